package app.storefilter

class StoreToggleHandler(
    private val activity: StoreFilterFragment
) : (String) -> Unit {
    override fun invoke(item: String) {
        // Moves the name between the two sets so it is never in both.
        if (!activity.selectedIds.contains(item)) {
            activity.selectedIds.add(item)
            activity.deselectedIds.remove(item)
        } else {
            activity.selectedIds.remove(item)
            activity.deselectedIds.add(item)
        }
        // Maps the selected names back to store ids for the settings. Names without a matching
        // store are skipped.
        var selectedIds = mutableSetOf<String>()
        activity.selectedIds.forEach { id ->
            activity.stores.find { it.name == id }?.let {
                selectedIds.add(it.storeId)
            }
        }
        activity.filterViewModel.setSettings(activity.filterViewModel.settingsData.value?.copy(selectedStores = selectedIds))
        // Runs after the settings update so the list reflects the new selection.
        activity.updateSelection()
    }
}
