/*
 * Pulls ids, names, country, coupons, logo and cashback offers out of nested store fragments and
 * builds the Store model from a display fragment. Methods taking StoreFragment2 reach into its
 * storeDisplayFragment and reuse the display-fragment versions, so both shapes resolve ids and
 * names the same way. @JvmStatic lets Java call most of them as static methods; toStore lacks it
 * and is reached through CouponUtils.INSTANCE.
 */
package app.deals.mapping

import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreFragment2
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer

/** Store and coupon fields read off the GraphQL store fragments. */
object CouponUtils {

    @JvmStatic
    fun storeId(store: StoreDisplayFragment): String = store.fragments.storeMinimalFragment.storeId

    /**
     * getStoreId, storeIdOf and couponKey all return the same storeMinimalFragment id as storeId.
     */
    @JvmStatic
    fun getStoreId(store: StoreDisplayFragment): String = storeId(store)

    @JvmStatic
    fun storeIdOf(store: StoreDisplayFragment): String = storeId(store)

    @JvmStatic
    fun couponKey(store: StoreDisplayFragment): String = storeId(store)

    @JvmStatic
    fun storeName(store: StoreDisplayFragment): String = store.fragments.storeMinimalFragment.name

    /**
     * getStoreName and getStoreDisplayName both return the minimal fragment's name.
     */
    @JvmStatic
    fun getStoreName(store: StoreDisplayFragment): String = storeName(store)

    @JvmStatic
    fun getStoreDisplayName(store: StoreDisplayFragment): String = storeName(store)

    @JvmStatic
    fun getStoreName(store: StoreFragment2): String = storeName(store.fragments.storeDisplayFragment)

    @JvmStatic
    fun getStoreId(store: StoreFragment2): String = storeId(store.fragments.storeDisplayFragment)

    @JvmStatic
    fun countryCode(store: StoreFragment2): String = store.country

    /**
     * Maps each public coupon to its deal fragment, keeping order and size, so getCouponCount
     * equals the size of this list.
     */
    @JvmStatic
    fun getCoupons(store: StoreFragment2): List<StoreDealFragment> = store.publicCoupons.map { it.fragments.storeDealFragment }

    @JvmStatic
    fun getCouponCount(store: StoreFragment2): Int = store.publicCoupons.size

    /** Logo URL of the store. */
    @JvmStatic
    fun getLogoUrl(store: StoreFragment2): String? = store.fragments.storeDisplayFragment.fragments.storeMinimalFragment.logoUrl

    @JvmStatic
    fun findCashbackOffer(store: StoreFragment2): StoreCashbackOffer? = findCashbackOffer(store.fragments.storeDisplayFragment)

    /**
     * Returns null when there is no current offer or it lacks the response fragment; otherwise
     * copies its seven fields into a new StoreCashbackOffer.
     */
    @JvmStatic
    fun findCashbackOffer(store: StoreDisplayFragment): StoreCashbackOffer? =
        store.currentCashbackOffer?.fragments?.storesCashbackOfferResponseFragment?.let {
            StoreCashbackOffer(it.active, it.fixedRatePercent, it.isFlatFee, it.minPercent, it.maxPercent, it.minFlatFee, it.maxFlatFee)
        }

    /** The store model of a display fragment: id, name, label, url, cashback offer, coupon count, top coupon and coupon success level. */
    fun toStore(store: StoreDisplayFragment): Store = store.fragments.storeMinimalFragment.let {
        // checkoutState takes the enum constant whose name equals the raw value, or null if none
        // matches or the state is absent; publicCouponCount falls back to 0, and exploreTopCoupon
        // is always built, with a null code when there is no top coupon.
        Store(
            storeId = it.storeId,
            name = it.name,
            checkoutState = store.checkoutState?.let { state -> Store.CheckoutState.values().firstOrNull { it.name == state.rawValue } },
            currentCashbackOffer = findCashbackOffer(store),
            label = it.label,
            publicCouponCount = store.publicCouponCount ?: 0,
            returnInfo = store.returnInfo,
            exploreTopCoupon = Store.ExploreTopCoupon(store.exploreTopCoupon?.fragments?.storeDealFragment?.code),
            storeInsightsCouponSuccessLevel = store.insights.couponSuccessLevel,
            url = it.url
        )
    }
}
