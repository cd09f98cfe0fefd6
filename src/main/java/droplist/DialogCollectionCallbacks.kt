/*
 * Forwards collection selections and deselections to the dialog's view model as
 * updateDroplistItem(name, true or false). On close it tells the listener that collections
 * changed, then dismisses the dialog.
 */
package droplist

/**
 * Communicates operations performed on Collections from the bottom sheet.
 */
class DialogCollectionCallbacks(
    private val dialog: DroplistItemCollectionsDialog
) : CollectionCallbacks {
    override fun onCollectionSelected(collectionName: String) {
        dialog.viewModel.updateDroplistItem(collectionName, true)
    }

    override fun onCollectionDeselected(collectionName: String) {
        dialog.viewModel.updateDroplistItem(collectionName, false)
    }

    override fun onClose() {
        // The listener is held weakly and may be absent, so the notification can be skipped while
        // the dismiss still runs.
        dialog.listener?.get()?.onCollectionsChanged()
        dialog.dismiss()
    }
}
