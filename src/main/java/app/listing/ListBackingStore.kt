package app.listing

import app.model.SDataModel

abstract class ListBackingStore {

    abstract val count: Int

    abstract fun setItems(items: List<SDataModel>)

    abstract fun addItem(item: SDataModel)

    abstract fun getItems(): ArrayList<SDataModel>

    /**
     * drainItems also calls this, after the current items have been read.
     */
    abstract fun clearItems()

    /** Returns the current items and then clears the store. */
    open val drainItems: List<SDataModel> get() = getItems().also { clearItems() }

}
