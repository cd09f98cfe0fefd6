/*
 * Callbacks a collections list uses to report selection changes and closing.
 */
package droplist

interface CollectionCallbacks {
    fun onCollectionSelected(collectionName: String)
    fun onCollectionDeselected(collectionName: String)
    fun onClose()
}
