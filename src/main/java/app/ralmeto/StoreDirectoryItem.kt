/*
 * Builds the display model for one store row in a store directory list, from a SearchStoreFragment
 * and the directory page it appears on. All fields except isFollowed are computed once, in
 * declaration order, when the item is constructed. Later fields read earlier ones: the gold,
 * coupon-success and sale descriptions decide the tag icon, displayStoreIcon and hasIcon.
 * isFollowed is live, mapped from the favorite-store stream of StoreDirectoryApi. Rows are matched
 * by storeId when the list compares items.
 */
package app.ralmeto

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.adapter.Item
import app.analytics.track
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.ralmeto.StoreDirectoryCategory as StoreDirectoryPage
import app.ralmeto.StoreDirectoryCategory.GOLD
import app.ralmeto.StoreDirectoryCategory.HCSR
import app.ralmeto.StoreDirectoryCategory.SALES
import app.ralmeto.StoreDirectoryCategory.STORES_FOLLOWED
import app.ralmeto.StoreDirectoryCategory.TRENDING
import app.store2.SearchStoreFragment
import app.stores.canDisplayStoreIcon
import app.stores.formatMaxFlatFee
import app.stores.formatMinFlatFee
import app.ui.common2.StringResourceModel
import app.util.formatDecimal
import app.util.formatWholeNumber
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * page is not kept as a property; it is read only by the initializers below, so changing the page
 * needs a new item.
 */
class StoreDirectoryItem(
    val isCompact: Boolean,
    val store: SearchStoreFragment,
    val onShopStoreClick: (String, String) -> Unit,
    val followUpdateListener: (SearchStoreFragment, Int, Boolean) -> Unit,
    val position: Int,
    page: StoreDirectoryPage,
    val label: String?
) : BaseObservable(), Item,  KoinComponent {

    private val iconSelector: RewardIconSelector by inject()
    /**
     * The isFollowed initializer reads this during construction, so Koin must already be able to
     * resolve StoreDirectoryApi when the item is built.
     */
    val storeDirectoryApi: StoreDirectoryApi by inject()

    val nameData = MutableLiveData(store.name)
    val logoUrlData = MutableLiveData(store.logoUrl)

    private val couponSuccessLevel: String? = store.couponSuccessLevel
    /**
     * Matching is exact and case-sensitive, so a null level or any other string counts as neither
     * High nor Very High.
     */
    private val isHigh = couponSuccessLevel == "High"
    private var isHighOrVeryHigh = isHigh || couponSuccessLevel == "Very High"

    private val hcsr = page == HCSR
    private val gold = page == GOLD
    private val sale =
        page == SALES
    private val trendingOrStoresFollowed =
        page == TRENDING ||
                page == STORES_FOLLOWED
    /**
     * On the trending and followed pages, a High or Very High coupon level alone turns on the
     * coupon-success tag.
     */
    private val displayIconTagOverHigh: Boolean = trendingOrStoresFollowed && isHighOrVeryHigh
    private val smartSearchStoreHoneyGoldBonusFragment =
        store.honeyGoldBonus?.fragments?.searchHoneyGoldBonusFragment
    /**
     * On the same two pages, an active gold bonus turns on the gold tag.
     */
    private val displayIconTagGold: Boolean =
        trendingOrStoresFollowed &&
                smartSearchStoreHoneyGoldBonusFragment?.active == true

    private val saleGraphQlModel = store.sale?.fragments?.searchStoreSaleFragment
    val isOnSale = saleGraphQlModel?.onSale == true
    /**
     * Rounds the discount down to a multiple of 5, for example 37.9 becomes 37 and then 37 - 2 =
     * 35. A missing sale or percent gives 0.
     */
    val discount = saleGraphQlModel?.let {
        val discount = it.modeDiscountPercent?.toInt() ?: 0
        formatWholeNumber(discount - discount % 5)
    }?: formatWholeNumber(0)

    // follow/favorite stores
    val isFollowed = storeDirectoryApi.observeFavoriteStores().asLiveData().map { stores ->
         stores.any { it.storeId == store.storeId }
    }


    /**
     * Null unless the gold bonus is active. A fixedRatePercent above 0 picks the percent text.
     * Otherwise flatFee == true picks the flat-fee range text, and anything else picks the
     * reward-range text. For example, fixedRatePercent 0.0 with flatFee true gives the flat-fee
     * range.
     */
    private val goldItem =
        smartSearchStoreHoneyGoldBonusFragment?.takeIf { it.active == true }?.let { honeyGold ->
            if (honeyGold.fixedRatePercent != null &&
                (honeyGold.fixedRatePercent ?: 0.0) > 0.0
            ) {
                // US builds use one fixed string here; other regions let pickByRegion choose
                // between two resources.
                val resId: Int = if (get<RewardIconSelector>().isUnitedStates()) {
                    R.string.store_directory_honey_gold_page_flat_percent_item_description
                } else {
                    get<RewardIconSelector>().pickByRegion(
                        R.string.intl_store_directory_honey_gold_page_flat_percent_item_description,
                        R.string.intl_store_directory_honey_gold_page_flat_percent_item_description_paypal_legal
                    )
                }

                StringResourceModel(resId, honeyGold.fixedRatePercent?.formatDecimal() ?: formatWholeNumber(0))
            } else if (honeyGold.flatFee == true) {
                val resId: Int = if (get<RewardIconSelector>().isUnitedStates()) {
                    get<RewardIconSelector>().pickByRegion(
                        R.string.store_directory_honey_gold_page_flat_fee_reward_range_item_description,
                        R.string.store_directory_honey_gold_page_flat_fee_reward_range_item_description_paypal_legal
                    )
                } else {
                    get<RewardIconSelector>().pickByRegion(
                        R.string.intl_store_directory_honey_gold_page_flat_fee_reward_range_item_description,
                        R.string.intl_store_directory_honey_gold_page_flat_fee_reward_range_item_description_paypal_legal
                    )
                }
                StringResourceModel(
                    resId,
                    honeyGold.formatMinFlatFee,
                    honeyGold.formatMaxFlatFee
                )
            } else {
                val resId: Int = if (get<RewardIconSelector>().isUnitedStates()) {
                    R.string.store_directory_honey_gold_page_reward_range_item_description
                } else {
                    get<RewardIconSelector>().pickByRegion(
                        R.string.intl_store_directory_honey_gold_page_reward_range_item_description,
                        R.string.intl_store_directory_honey_gold_page_reward_range_item_description_paypal_legal
                    )
                }
                StringResourceModel(
                    resId,
                    honeyGold.formatMinFlatFee,
                    honeyGold.formatMaxFlatFee
                )
            }
        }


    private val salesItem =
        if (isOnSale)
            StringResourceModel(
                R.string.store_directory_sales_page_store_item_description,
                discount
            )
        else
            null

    /**
     * Holds the coupon-success line, whatever the page; it is shown only through
     * secondaryItemDescription.
     */
    private val hasCouponSuccess =
        if (isHigh)
            StringResourceModel(R.string.store_directory_high_coupon_success_store_item_description_high_success)
        else if (couponSuccessLevel == "Very High")
            StringResourceModel(R.string.store_directory_high_coupon_success_store_item_description_very_high_success)
        else
            null


    /**
     * Gold text appears on the GOLD page, or where the gold tag applies on the trending and
     * followed pages.
     */
    val goldItemDescription =
        if (gold || displayIconTagGold) goldItem
        else null

    /**
     * Coupon success outranks sale. A Medium-level store on the HCSR page gets null here, not the
     * sale text, because the HCSR branch is taken first and hasCouponSuccess is null.
     */
    val secondaryItemDescription =
        if (hcsr || displayIconTagOverHigh) hasCouponSuccess
        else if (sale) salesItem
        else null

    /**
     * Follows the same precedence as the descriptions: the coupon tag wins over the gold icon.
     */
    val iconLogoId = if (hcsr || displayIconTagOverHigh)
        R.drawable.ic_high_coupon_success_tag_icon
    else if (gold || displayIconTagGold)
        iconSelector.pickByRegion(
            R.drawable.ic_gold_store_logo_icon,
            R.drawable.ic_trophy_rewards_circle_border
        )
    else null

    /**
     * The when has no else branch, so a new StoreDirectoryCategory value needs its own branch
     * here.
     */
    val screenName: String =
        when (page) {
            GOLD -> {
                "store_directory_honeygold"
            }
            SALES -> {
                "store_directory_stores_on_sale"
            }
            HCSR -> {
                "store_directory_high_coupon_success_rate"
            }
            TRENDING -> {
                "store_directory_shop_by_store"
            }
            STORES_FOLLOWED -> {
                "store_directory_followed_stores"
            }
        }

    /**
     * True only when gold text is the sole description and the store permits its icon.
     */
    val displayStoreIcon = goldItemDescription != null && secondaryItemDescription == null &&
            store.canDisplayStoreIcon()

    val hasSecondaryItem = secondaryItemDescription != null

    /**
     * Gold text without the store icon does not count as an item here.
     */
    val hasAnyItem = displayStoreIcon || hasSecondaryItem

    val hasIcon = iconLogoId != null &&  hasAnyItem

    /**
     * Exposed to data binding for the row's highlighted state.
     */
    @get:Bindable
    var highlighted = false

    /**
     * Reports the action under this page's screenName, using store.label rather than the
     * constructor's label as the category.
     */
    fun trackInteraction(action: String) {
        val subCategory = store.label
        val engMethod = AppMobileInteraction(action)
        track(
            interactionId = engMethod,
            categoryName = subCategory,
            screenName = screenName
        )
    }

    /**
     * Identity is the storeId alone, so two rows for one store count as the same item even when
     * their page or position differ.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is StoreDirectoryItem && store.storeId == item.store.storeId
    }

    override fun isSameContent(item: Item, sameVisualContent: Boolean): Boolean {
        // Always returns true, whatever the arguments, so content is never reported as changed
        // once isSameItem matches.
        return true
    }
}
