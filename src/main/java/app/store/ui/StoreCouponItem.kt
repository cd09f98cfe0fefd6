package app.store.ui

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.Store
import explore.StoreCashbackItem

/** For displaying an item with a store coupon. */
class StoreCouponItem(
		store: Store,
		collectionId: String,
		position: Int,
		onStoreClick: (Store) -> Unit
) : StoreCashbackItem(store, collectionId, position, onStoreClick) {

	/** If `true`, the store has an active cashback offer. */
	val hasCashbackOffer: Boolean = store != Store.ALL && cashbackOffer?.active == true

	/**
	 * The value is 1 when there is an active cashback offer and 2 otherwise.
	 */
	val layoutVariant: MutableLiveData<Int> = MutableLiveData(if (hasCashbackOffer) 1 else 2)

	init {
		store.publicCoupons?.filter { !it.hidden }
	}

	val couponCode: String? = store.exploreTopCoupon?.code

	/**
	 * An empty code counts as no code.
	 */
	val hasCouponCode = !couponCode.isNullOrEmpty()

	// Items are the same when they are for the same store.
	override fun isSameItem(item: Item): Boolean {
		return item is StoreCouponItem && item.store.storeId == this.store.storeId
	}

	// Compare the whole store, coupon code included, so that an item is rebound once its code
	// becomes available or other store details change.
	override fun isSameContent(item: Item, flag: Boolean): Boolean {
		// The flag is ignored.
		return item is StoreCouponItem && item.store == this.store
	}

}
