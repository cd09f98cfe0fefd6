package app.iab

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import app.norbera.StoreService
import app.text.StringResourceModel
import app.adapter.Item

/**
 * ListItem that contains the iab tip text for a given store
 */
class StoreCopyTipItem(
    storeService: StoreService
): Item {

    /**
     * The tip text is derived from the store's androidFSEnabled flag through StoreCopyTipMapper.
     */
    val copyTip: LiveData<StringResourceModel> = storeService.store.map(StoreCopyTipMapper()::apply)

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = true
    /**
     * Any two StoreCopyTipItem instances count as the same item with equal contents.
     */
    override fun isSameItem(item: Item): Boolean = item is StoreCopyTipItem

}
