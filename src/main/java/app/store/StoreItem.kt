/*
 * Adapter list item wrapping a Store, with header state and follow/unfollow labels derived from
 * the checkout view model.
 */
package app.store

import app.adapter.Item
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel
import app.store.cashback.buildHeader
import app.livedata.map
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store

class StoreItem(
    private val store: Store,
    val viewModel: WebViewCheckoutViewModel
) : Item {

    val name = store.name
    val logoUrl = store.logoUrl

    init {
        store.affiliateRestrictions
    }

    val headerState = store.buildHeader(viewModel.activatedDoubleGold)
    /**
     * Both labels follow couponsEnabledLive through the singleton mappers.
     */
    val followingLabel = viewModel.couponsEnabledLive.map(FollowingLabelMapper.instance::invoke)
    val unfollowLabel = viewModel.couponsEnabledLive.map(UnfollowLabelMapper.instance::invoke)

    override fun isSameItem(that: Item): Boolean = when (that) {
        is StoreItem -> store.storeId == that.store.storeId
        else -> false
    }

    /**
     * Only name and logoUrl decide content equality; isList is ignored, and changes to the header
     * or labels don't count.
     */
    override fun isSameContent(that: Item, isList: Boolean): Boolean = (that is StoreItem) &&
        name == that.name &&
        logoUrl == that.logoUrl
}
