/*
 * Wraps one explore collection as a list item and works out everything about its section once, in
 * init, from the collection's recipe id: the span count, the title resource, an optional terms
 * item and, for double gold, an offer-ends message. The LiveData and observable fields then carry
 * these results to data binding. Recipe ids other than coupon success and double gold are logged
 * and flagged invalid.
 */
package app.store.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.adapter.Item
import app.dialog.ExclusionsTextItem
import logging.Logger2
import app.reward.ui.RewardIconSelector
import app.text.asFormatArg
import app.ui.common2.StringResourceModel
import app.ui.explore.ExploreSectionId
import app.util.isActive
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import java.util.Date
import kotlin.math.ceil
import kotlin.math.floor

class ExploreCollectionItem(
    collection: ExploreCollection,
    navigate: (NavDirections) -> Unit,
    searchQuery: (String?) -> Unit
) : BaseObservable(), Item {
    val onNavigate: (NavDirections) -> Unit = navigate

    private val termsResources = explore.KoinConfigProvider()

    /**
     * Kept in LiveData so observers see later replacements; init reads its value to build the
     * double-gold message.
     */
    val collection = MutableLiveData<ExploreCollection>(collection)

    val recipeId: String = collection.collectionRecipe.collectionRecipeId

    /**
     * Double gold is laid out as a 3-column grid, and every other recipe uses 2 columns.
     */
    val spanCount: Int = if(recipeId == ExploreSectionId.DOUBLE_GOLD.id) GRID_SPAN_COUNT else LIST_SPAN_COUNT

    /**
     * Init clears this when the recipe id is neither coupon success nor double gold.
     */
    @JvmField
    internal var isValid = true

    /**
     * Turns true only after the double-gold message has been computed; other recipes leave it
     * false.
     */
    @JvmField
    internal val isLoaded = MutableLiveData(false)

    @JvmField
    val offerEndsMessage = MutableLiveData<StringResourceModel?>(null)

    /**
     * Double gold switches this off, and every other recipe keeps it true.
     */
    @JvmField
    var showGoldOffers = true

    @JvmField
    val titleObservable = ObservableInt()

    var termsItem: ExclusionsTextItem? = null

    init {
        // Each of these two recipes gets a terms item wired to the search callback. Any other id,
        // HONEY_GOLD included, is logged and marks the item invalid, and termsItem stays null.
        if(recipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id){
            termsItem = createTermsItem(recipeId, searchQuery)
        } else if(recipeId == ExploreSectionId.DOUBLE_GOLD.id){
            showGoldOffers = false
            termsItem = createTermsItem(recipeId, searchQuery)
        } else {
            Logger2.instance.log("Unhandled RecipeId  $recipeId")
            isValid = false
        }

        // The title is chosen apart from validity, so an unhandled recipe still gets a title;
        // unknown ids fall back to the trending title.
        titleObservable.set(when (recipeId) {
            ExploreSectionId.HONEY_GOLD.id -> R.string.explore_store_gold_title
            ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> R.string.explore_store_coupon_title
            ExploreSectionId.DOUBLE_GOLD.id -> R.string.explore_store_double_gold_title
            else -> R.string.explore_trending_stores
        })

        if(recipeId == ExploreSectionId.DOUBLE_GOLD.id){
            // Uses the first store whose double-gold offer is active. If there is none, or that
            // offer has no expiry, the message stays null.
            offerEndsMessage.setValue(this@ExploreCollectionItem.collection.value?.stores?.filter { it.doubleGold.isActive() }?.firstOrNull()?.doubleGold?.let{goldOffer->
                goldOffer.expires?.let{ endDate->
                    if(goldOffer.isActive()) {
                        // Date Calculations
                        val millisToEnd = endDate - (Date().time)
                        // Example: 90,000,000 ms left gives daysTo 1 and hourTo 1 (the remainder
                        // is 3,600,000), and minutes is 0.
                        val daysTo = floor(millisToEnd / 86400000.0).toInt() // 1 day  -> 86400000.0 mils
                        val hourTo = floor((millisToEnd % 86400000) / 3600000.0).toInt() // 1 hour -> 3600000 mils
                        // Minutes round up, so 241,000 ms left (4.02 minutes) shows as 5.
                        val minutes = ceil((millisToEnd % 3600000) / 60000.0).toInt()
                        // Any whole day picks the days-and-hours text. Under an hour, 5 minutes or
                        // fewer use the less-minutes text (240,000 ms gives 4). Otherwise the
                        // hours-and-minutes text is used.
                        when {
                            daysTo > 0 -> StringResourceModel(R.string.explore_offer_ends_days_and_hours, daysTo.asFormatArg(), hourTo.asFormatArg())
                            hourTo == 0 && minutes <= 5 -> StringResourceModel(R.string.explore_offer_ends_less_minutes, minutes.asFormatArg())
                            hourTo == 0 && minutes > 5 -> StringResourceModel(R.string.explore_offer_ends_minutes, minutes.asFormatArg())
                            else -> StringResourceModel(R.string.explore_offer_ends_hours_and_minutes, hourTo.asFormatArg(), minutes.asFormatArg())
                        }
                    } else null
                }
            })
            // Set after the message, so an observer of isLoaded can already read the message.
            isLoaded.setValue(true)
        } 
    }

    /**
     * If neither collection LiveData holds a value, both ids are null and the two items match.
     */
    override fun isSameItem(item: Item): Boolean {
        // Identity is the collection id.
        return item is ExploreCollectionItem && collection.value?.collectionId == item.collection.value?.collectionId
    }

    /**
     * The flag is ignored; content equality compares titles only.
     */
    override fun isSameContent(item: Item, flag: Boolean): Boolean {
        return item is ExploreCollectionItem && collection.value?.title == item.collection.value?.title
    }

    /**
     * The text resource is picked by region, and the US choice is the legal variant. Any other
     * recipe id gets null. The config provider's value is cast to RewardIconSelector, so any other
     * type throws ClassCastException.
     */
    fun createTermsItem(
        recipeId: String, handler: (String?) -> Unit
    ): ExclusionsTextItem? {
        return if (recipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id) {
            ExclusionsTextItem(
                titleResId = (termsResources.value as RewardIconSelector).pickByRegion(
                    default = R.string.explore_store_reward_ranges_terms,
                    usValue = R.string.explore_store_reward_ranges_terms_paypal_legal
                ),
                onClick = handler
            )
        } else if(recipeId == ExploreSectionId.DOUBLE_GOLD.id){
            ExclusionsTextItem(
                titleResId = (termsResources.value as RewardIconSelector).pickByRegion(
                    default = R.string.explore_store_double_gold_terms,
                    usValue = R.string.explore_store_double_gold_terms_paypal_legal
                ),
                onClick = handler
            )
        }
        else {
            null
        }
    }

    companion object {
        private const val GRID_SPAN_COUNT = 3
        private const val LIST_SPAN_COUNT = 2
    }
}
