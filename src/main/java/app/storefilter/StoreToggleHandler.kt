/*
 * Acts as the click callback that flips one store name between selected and unselected, either in
 * a StoreFilterFragment or in a StoreFilterDialogFragment. For the fragment, it also turns the
 * selected names into store ids, writes them into the filter view model's settings and refreshes
 * the fragment. For the dialog, it only updates the dialog's sets and resubmits them.
 */
package app.storefilter

class StoreToggleHandler(
    val filterDialog: StoreFilterDialogFragment?,
    private val activity: StoreFilterFragment? = null
) : (String) -> Unit {
    constructor(activity: StoreFilterFragment) : this(null, activity)

    override fun invoke(storeName: String) {
        // The fragment wins when both are set; with neither, the !! throws.
        val activity = activity ?: return toggleInDialog(filterDialog!!, storeName)
        val item = storeName
        if (!activity.selectedIds.contains(item)) {
            activity.selectedIds.add(item)
            activity.deselectedIds.remove(item)
        } else {
            activity.selectedIds.remove(item)
            activity.deselectedIds.add(item)
        }
        // Names without a matching store are left out of the id set.
        var selectedIds = mutableSetOf<String>()
        activity.selectedIds.forEach { id ->
            activity.stores.find { it.name == id }?.let {
                selectedIds.add(it.storeId)
            }
        }
        // If settingsData has no value yet, setSettings receives null.
        activity.filterViewModel.setSettings(activity.filterViewModel.settingsData.value?.copy(selectedStores = selectedIds))
        activity.updateSelection()
    }

    private fun toggleInDialog(filterDialog: StoreFilterDialogFragment, storeName: String) {
        if (!filterDialog.selectedIds.contains(storeName)) {
            filterDialog.selectedIds.add(storeName)
            filterDialog.unselectedIds.remove(storeName)
        } else {
            filterDialog.selectedIds.remove(storeName)
            filterDialog.unselectedIds.add(storeName)
        }
        filterDialog.submitSelection()
    }
}
