/*
 * Adapts a Store into a list item and converts a Store into the StoreFragment2 model. StoreItem
 * keeps the store in LiveData and compares items by that value's name for identity and by its
 * storeId for content. toStoreFragment copies store fields into nested fragment objects, replacing
 * nulls with empty strings or empty lists.
 */
package explore

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.search.AvailabilityStatus
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreFragment2
import app.store2.StoreMinimalFragment
import app.store2.StoreTagFragment
import app.store2.StoresCashbackOfferResponseFragment
import com.ixdabex.honeyandroid.api.honey.model.Store

/**
 * position, collectionId and onStoreClick are only stored here; the constructor's store seeds
 * every LiveData field.
 */
open class StoreItem(
    val store: Store,
    val collectionId: String,
    val position: Int,
    val onStoreClick: (Store) -> Unit
) : androidx.databinding.BaseObservable(), Item {
    /**
     * Starts true only when store equals Store.ALL, so that entry begins selected and every other
     * store begins false.
     */
    val isSelected = MutableLiveData(store == Store.ALL)
    val storeLiveData = MutableLiveData(store)

    private val storeLiveDataIRL = MutableLiveData(store.toStoreFragment())

    /**
     * Returns false for any other Item type; two items whose stored values are both null compare
     * equal, because null == null.
     */
    override fun isSameItem(other: Item): Boolean {
        return other is StoreItem && storeLiveData.value?.name == other.storeLiveData.value?.name
    }

    /**
     * Same content means equal storeId, so two stores that share a storeId but differ in name
     * count as different items with the same content.
     */
    override fun isSameContent(other: Item, contentsIsTheSame: Boolean): Boolean {
        return other is StoreItem && storeLiveData.value?.storeId == other.storeLiveData.value?.storeId
    }
}

/**
 * checkoutState is turned into text and parsed by AvailabilityStatus.fromRawValue twice, once for
 * the top level and once for the display fragment, so both hold the same status. A null
 * publicCoupons or tags gives an empty list. Each coupon's nested store comes from the deal's own
 * store, with its name used for both label and name and missing ids turned into empty strings. A
 * null currentCashbackOffer stays null. For example, a store with a null label and the name "Shop"
 * gets label "Shop" and name "Shop".
 */
fun Store.toStoreFragment(): StoreFragment2 {
    // Fields with no source here get fixed values: hiddenCouponCount 0, savings 0.0, and the deal
    // store's url "". The display label prefers label over name, while name keeps the raw name.
    return StoreFragment2(
        __typename = "Store",
        affiliateRestrictions = affiliateRestrictions,
        checkoutState = AvailabilityStatus.fromRawValue(checkoutState.toString()),
        country = country ?: "",
        metadata = metadata,
        publicCoupons = publicCoupons?.map { deal ->
            StoreFragment2.PublicCoupon(
                __typename = "StoreDeal",
                fragments = StoreFragment2.PublicCoupon.Fragments(
                    StoreDealFragment(
                        __typename = "StoreDeal",
                        appliedLastTs = deal.appliedLastTs,
                        code = deal.code,
                        dealId = deal.dealId ?: "",
                        description = deal.description ?: "",
                        hidden = deal.hidden,
                        rank = deal.rank,
                        store = StoreDealFragment.Store(
                            __typename = "Store",
                            fragments = StoreDealFragment.Store.Fragments(
                                StoreMinimalFragment(
                                    __typename = "Store",
                                    label = deal.store?.name ?: "",
                                    logoUrl = deal.store?.logoUrl,
                                    name = deal.store?.name ?: "",
                                    storeId = deal.store?.storeId ?: "",
                                    url = "",
                                )
                            )
                        )
                    )
                )
            )
        } ?: listOf(),
        tags = tags?.map { tag ->
            StoreFragment2.Tag(
                __typename = "StoreTag",
                fragments = StoreFragment2.Tag.Fragments(
                    StoreTagFragment(
                        __typename = "StoreTag",
                        storeTag = tag.storeTag ?: "",
                        storeTagType = tag.storeTagType ?: ""
                    )
                )
            )
        } ?: listOf(),
        fragments = StoreFragment2.Fragments(
            StoreDisplayFragment(
                checkoutState = AvailabilityStatus.fromRawValue(checkoutState.toString()),
                currentCashbackOffer = currentCashbackOffer?.let { offer ->
                    StoreDisplayFragment.CurrentCashbackOffer(
                        StoreDisplayFragment.CurrentCashbackOffer.Fragments(
                            StoresCashbackOfferResponseFragment(
                                active = offer.active,
                                fixedRatePercent = offer.fixedRatePercent,
                                isFlatFee = offer.isFlatFee,
                                maxFlatFee = offer.maxFlatFee,
                                maxPercent = offer.maxPercent,
                                minFlatFee = offer.minFlatFee,
                                minPercent = offer.minPercent,
                            )
                        )
                    )
                },
                hiddenCouponCount = 0,
                insights = StoreDisplayFragment.Insights(
                    couponSuccessLevel = storeInsightsCouponSuccessLevel,
                    findSavingsStats = StoreDisplayFragment.FindSavingsStats(0.0)
                ),
                publicCouponCount = publicCouponCount,
                returnInfo = returnInfo,
                fragments = StoreDisplayFragment.Fragments(
                    StoreMinimalFragment(
                        __typename = "Store",
                        label = label ?: name,
                        logoUrl = logoUrl,
                        name = name,
                        storeId = storeId,
                        url = url
                    ))
            )
        )
    )
}
