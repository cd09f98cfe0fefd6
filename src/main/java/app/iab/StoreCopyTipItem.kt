package app.iab

import bits.map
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
    val copyTip: LiveData<StringResourceModel> = storeService.store.map(StoreCopyTipMapper())

    override fun areContentsTheSame(item: Item): Boolean = true
    /**
     * Any two StoreCopyTipItem instances count as the same item with equal contents.
     */
    override fun areItemsTheSame(item: Item, payloadsAllowed: Boolean): Boolean = item is StoreCopyTipItem

}
