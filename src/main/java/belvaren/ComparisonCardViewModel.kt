/*
 * Turns one comparison product into ready-to-bind card fields, all computed once in init. Cash
 * back picks a single offer kind in a fixed priority order and maps it to display, points and
 * disclaimer texts. Badge flags then combine that offer with the followed-stores value and two
 * feature caches. List diffing matches cards by productId, and trackClick sends one interaction
 * event per call.
 */
package belvaren

import androidx.databinding.BaseObservable
import com.ixdabex.honeyandroid.api.honey.model.CashBackType
import app.adapter.Item
import app.cashback.ComparisonCashBack
import app.deals.mapping.CouponUtils
import app.deals.mapping.getOriginalPrice
import app.deals.mapping.getStoreOffer
import app.pricing.formatPrice
import bits.CollectionUtils
import app.graphql3.ComparisonProductsQuery.GqlComparisonProduct
import app.search.ShippingBenefit
import app.store2.StoreDisplayFragment
import app.timing.CyriVikManager
import app.ui.common2.PluralResourceModel
import app.ui.common2.StringResourceModel
import app.productTile.KoinRepositoryProvider
import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction
import com.ixdabex.honeyandroid.R

/**
 * A null isPreferred is treated as not featured.
 */
class ComparisonCardViewModel(
    val onSeeMoreDetailsClick: (String) -> Unit,
    val onShopWebsiteButtonClick: (String, StoreDisplayFragment) -> Unit,

    val isPreferred: Boolean?,
    val canonicalId: String,

    comparisonProduct: GqlComparisonProduct
) : BaseObservable(), Item {
    /**
     * Kept so isSameItem and isSameContent can compare productIds.
     */
    val comparisonProduct: GqlComparisonProduct
    val productDetails: StoreDisplayFragment

    val productName: String?
    val storeName: String

    /**
     * Null when the product is neither stale nor marked unavailable.
     */
    val derankedLabel: StringResourceModel?
    val hasDerankedLabel: Boolean

    val priceText: String?

    val isFeatured: Boolean
    val isNotFeatured: Boolean

    val primaryOffer: StringResourceModel?
    val secondaryOffer: StringResourceModel?
    val tertiaryOffer: StringResourceModel?

    val hasSecondaryOffer: Boolean

    /**
     * Set in init from the cash back offer, the followed-stores value, a feature cache and the
     * store offer.
     */
    val showsPriceAlert: Boolean
    val showsCashBackBadge: Boolean
    val showsBadge: Boolean


    val couponLabel: PluralResourceModel?
    val hasCoupon: Boolean
    val shippingBenefit: StringResourceModel?
    val hasShippingBenefit: Boolean

    /**
     * Set from comparisonProduct.productId, not from a URL field.
     */
    val productUrl: String

    /**
     * True only for another comparison card with the same productId.
     */
    override fun isSameItem(item: Item): Boolean =
        item is ComparisonCardViewModel && this.comparisonProduct.productId == item.comparisonProduct.productId

    /**
     * check1 is ignored and the test equals isSameItem, so two cards with the same productId count
     * as same content even if prices or offers differ.
     */
    override fun isSameContent(item: Item, check1: Boolean): Boolean {
        return item is ComparisonCardViewModel && this.comparisonProduct.productId == item.comparisonProduct.productId
    }

    /**
     * Sends one "click" event with value as detail, tagged with canonicalId and isPreferred.
     */
    fun trackClick(value: String?) {
        SdataTracker.fillAndSend(
            AppProductInteraction(
                action = "click",
                eventDetail = value,
                canonicalClusterId = canonicalId,
                isTopPick = isPreferred
            )
        )
    }

    init {
        this.comparisonProduct = comparisonProduct

        val productFragment = comparisonProduct.product.fragments.productFragment
        productDetails = productFragment.store.fragments.storeDisplayFragment

        productName = productFragment.fragments.productDisplayFragment.fragments.productMinimalFragment.title

        // A store id of "1" or a null store name both give an empty store name.
        storeName = if (CouponUtils.getStoreId(productDetails) == "1") "" else productDetails.fragments.storeMinimalFragment.name ?: ""

        // Stale is checked first, so a stale and unavailable product gets the stale label. A null
        // availability is not treated as unavailable.
        derankedLabel = when {
            comparisonProduct.isStale -> StringResourceModel(R.string.shopping_comparison_card_deranked_stale_label)
            comparisonProduct.product.fragments.productFragment.availability == false -> StringResourceModel(R.string.shopping_comparison_card_deranked_unavailable_label)
            else -> null
        }

        hasDerankedLabel = derankedLabel != null

        // The original price in cents goes through price, so a null price leaves priceText null.
        priceText = price(
            getOriginalPrice(productFragment)
        )

        isFeatured = isPreferred ?: false
        isNotFeatured = !isFeatured

        val cashBack = comparisonProduct.cashBack
        // Null when cashBack is absent or when no offer kind has the fields checked below.
        val comparisonCashBack: ComparisonCashBack? = if (cashBack != null) {
            val cashFixed = cashBack.asCashFixed
            val pointsFixed = cashBack.asPointsFixed
            val percentFixed = cashBack.asPercentFixed
            val pointsRange = cashBack.asPointsRange
            val percentRange = cashBack.asPercentRange
            val cashFixedWithPoints = cashBack.asCashFixedWithPoints

            // the first offer kind that carries data decides the cash back type
            val cashBackType = when {
                cashFixed?.amount != null -> CashBackType.CASH_BACK_FIXED
                cashFixedWithPoints?.amount != null -> CashBackType.CASH_BACK_FIXED_WITH_POINTS
                percentFixed?.fixedPercent != null -> CashBackType.CASH_BACK_PERCENT_FIXED
                // Ranges need both bounds. With cashFixed.amount and pointsFixed.amount both set,
                // CASH_BACK_FIXED wins because it is checked first.
                percentRange?.minPercent != null && percentRange?.maxPercent != null -> CashBackType.CASH_BACK_PERCENT_RANGE
                pointsRange?.min != null && pointsRange?.max != null -> CashBackType.CASH_BACK_POINTS_RANGE
                pointsFixed?.amount != null -> CashBackType.CASH_BACK_FIXED_POINTS
                else -> null
            }

            when (cashBackType) {
                // Only this branch and the next pass isProductOffer = true, which showsPriceAlert
                // requires.
                CashBackType.CASH_BACK_FIXED -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_fixed,
                        price(cashFixed?.amount)
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_product_offer
                    ),
                    isProductOffer = true
                )
                // The same amount feeds both the price text and the points text. This is the only
                // branch that passes points, which become secondaryOffer.
                CashBackType.CASH_BACK_FIXED_WITH_POINTS -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_fixed,
                        price(cashFixedWithPoints?.amount)
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_product_offer
                    ),
                    points = StringResourceModel(
                        R.string.shopping_comparison_cash_back_fixed_points_disclaimer,
                        points(cashFixedWithPoints?.amount)
                    ),
                    isProductOffer = true
                )
                // percent divides by 100 before formatting, so a fixedPercent of 5.0 is formatted
                // from 0.05.
                CashBackType.CASH_BACK_PERCENT_FIXED -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_fixed_with_dagger,
                        percentFixed?.let { percent(it.fixedPercent) }
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_store_wide_offer
                    )
                )
                CashBackType.CASH_BACK_PERCENT_RANGE -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_percent_range,
                        percentRange?.let { percent(it.minPercent) },
                        percentRange?.let { percent(it.maxPercent) }
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_store_wide_offer
                    )
                )
                CashBackType.CASH_BACK_POINTS_RANGE -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_point_range,
                        points(pointsRange?.min),
                        points(pointsRange?.max)
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_store_wide_offer
                    )
                )
                CashBackType.CASH_BACK_FIXED_POINTS -> ComparisonCashBack(
                    display = StringResourceModel(
                        R.string.shopping_comparison_cash_back_fixed_points,
                        points(pointsFixed?.amount)
                    ),
                    disclaimer = StringResourceModel(
                        R.string.shopping_comparison_card_cash_back_store_wide_offer
                    )
                )
                null -> null
            }
        } else null

        primaryOffer = comparisonCashBack?.display
        secondaryOffer = comparisonCashBack?.points
        tertiaryOffer = comparisonCashBack?.disclaimer

        hasSecondaryOffer = secondaryOffer != null

        // a missing store id does not block the price alert
        showsPriceAlert = primaryOffer != null &&
            comparisonCashBack?.isProductOffer == true &&
            KoinRepositoryProvider().value.observeFollowedStores().value &&
            (CouponUtils.getStoreId(productDetails)?.let { CyriVikManager.instance.offersCache.isFeatureEnabled(it) } ?: true) &&
            getStoreOffer(productFragment) != null

        // Requires showsPriceAlert to be false, so at most one of the two badges is true.
        showsCashBackBadge = showsPriceAlert.not() && primaryOffer != null &&
            CyriVikManager.instance.goldCache.isFeatureEnabled(CouponUtils.getStoreId(productDetails))

        showsBadge = showsPriceAlert || showsCashBackBadge

        // Read only when potentialSavings is of the coupon-count kind; otherwise it is null.
        val numCoupons = comparisonProduct.potentialSavings?.asNumCoupons?.numCoupons

        // A null or zero count hides the label and leaves hasCoupon false.
        couponLabel = numCoupons?.takeIf { it > 0 }?.let { PluralResourceModel(R.plurals.coupon_count, it) }

        hasCoupon = couponLabel != null

        // Only the first additional benefit is checked, and only FREE_SHIPPING gives a label; any
        // other type or an empty list gives null.
        shippingBenefit = comparisonProduct.additionalBenefits.firstOrNull()?.asBenefitBase?.benefitType?.let { benefitType ->
            if (benefitType == ShippingBenefit.FREE_SHIPPING) {
                StringResourceModel(R.string.shopping_comparison_additional_benefit_free_shipping)
            } else null
        }

        hasShippingBenefit = shippingBenefit != null

        productUrl = comparisonProduct.productId
    }
}

/**
 * Null cents give null, which leaves the field empty.
 */
private fun price(cents: Int?) = cents?.formatPrice()
private fun points(points: Int?) = points?.let(CollectionUtils::formatPoints)
/**
 * Example: 12.5 becomes 0.125 before CollectionUtils.formatPercent.
 */
private fun percent(percent: Double?) = percent?.let { CollectionUtils.formatPercent(it / 100) }
