package app.storefilter

/**
 * Moves a store name between the selected and unselected sets, so it is always in exactly one of
 * them. The adapter lists are then refreshed.
 */
class StoreToggleHandler(val filterDialog: StoreFilterDialogFragment) : (String) -> Unit {
    override fun invoke(storeName: String) {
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
