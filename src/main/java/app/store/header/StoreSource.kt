package app.store.header

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.deals.mapping.CouponUtils
import app.store2.StoreFragment2

/** The store coupons header row: its store, and what its store link and follow button do. */
class StoreSource(
    val store: StoreFragment2,
    private val onOpenStore: (Context) -> Unit,
    @JvmField val selectedState: LiveData<Boolean>,
    @JvmField val onSelectionChange: (Boolean, StoreSource) -> Unit,
) : ButtonState(), Item {

    /** The header row itself, as the follow callback receives it. */
    @JvmField val item = this

    init {
        title = CouponUtils.getStoreName(store)
        imageUrl = CouponUtils.getLogoUrl(store)
        // The header always offers its store link and follow button.
        primaryButtonVisible = MutableLiveData(true)
        secondaryButtonVisible = MutableLiveData(true)
    }

    fun openStore(context: Context) = onOpenStore(context)

    fun toggleFollow() = onSelectionChange(selectedState.value == true, this)

    override fun isSameItem(item: Item): Boolean = item is StoreSource && CouponUtils.getStoreId(store) == CouponUtils.getStoreId(item.store)

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item is StoreSource && store == item.store
}
