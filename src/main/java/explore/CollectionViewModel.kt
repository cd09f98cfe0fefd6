/*
 * Holds what one collection carousel binds to: the collection in live data, a title resource, and,
 * for some recipes, a terms item. The recipe id is read once from the collection passed in. The
 * title and terms are derived from it at construction, so values posted to collectionLiveData
 * later change neither. onCollectionClick receives every navigation the carousel starts.
 */
package explore

import app.adapter.Item
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import app.dialog.ExclusionsTextItem
import app.ui.explore.ExploreSectionId
import logging.Logger2
import app.reward.ui.RewardIconSelector

class CollectionViewModel(
    collection: ExploreCollection,
    val onCollectionClick: (NavDirections) -> Unit,
    showTermsProvider: ((String?) -> Unit)?
) : BaseObservable(), Item {
    val collectionLiveData = MutableLiveData(collection)
    /**
     * Fixed at construction; the carousel's see-all click uses this value.
     */
    val recipeId = collection.collectionRecipe.collectionRecipeId
    var jalbeRia: ExclusionsTextItem? = null
    @JvmField val termsText = MutableLiveData<String?>(null)
    /**
     * Must stay declared after recipeId: property initializers run in declaration order, and
     * getTitleResId reads recipeId.
     */
    @JvmField val titleResId = ObservableInt().apply { set(getTitleResId()) }
    @JvmField var hasTerms = false

    /**
     * HONEY_GOLD, HIGH_COUPON_SUCCESS_STORES and DOUBLE_GOLD each get their own title, and any
     * other recipe gets the trending-stores title.
     */
    private fun getTitleResId(): Int = when (recipeId) {
        ExploreSectionId.HONEY_GOLD.id -> R.string.explore_store_gold_title
        ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> R.string.explore_store_coupon_title
        ExploreSectionId.DOUBLE_GOLD.id -> R.string.explore_store_double_gold_title
        else -> R.string.explore_trending_stores
    }

    init {
        // Delegated to KoinConfigProvider, so the selector is looked up from Koin only when read
        // below. The lookup fails if Koin has not been started.
        val regionModel: RewardIconSelector by KoinConfigProvider()
        // Without a terms callback nothing is set: hasTerms stays false and jalbeRia stays null.
        // With a callback, only HONEY_GOLD gets a terms item, chosen between two strings by
        // region, and other ids are only logged.
        if (showTermsProvider != null) when (recipeId) {
            ExploreSectionId.HONEY_GOLD.id -> {
                hasTerms = true
                jalbeRia = when(recipeId) {
                    ExploreSectionId.HONEY_GOLD.id -> ExclusionsTextItem(
                        titleResId = regionModel.pickByRegion(
                            R.string.explore_store_gold_terms,
                            R.string.explore_store_gold_terms_paypal_legal
                        ),
                        onClick = showTermsProvider
                    )
                    else -> null
                }
            }
            else -> Logger2.log("Unhandled RecipeId  $recipeId")
        }
    }

    /**
     * Content compares title while identity compares collectionId. Two view models with no
     * collection compare equal on both.
     */
    override fun isSameContent(other: Item, samePosition: Boolean): Boolean {
        return if (other is CollectionViewModel) {
            collectionLiveData.value?.title == other.collectionLiveData.value?.title
        } else false
    }

    override fun isSameItem(other: Item): Boolean {
        return if (other is CollectionViewModel) {
            collectionLiveData.value?.collectionId == other.collectionLiveData.value?.collectionId
        } else false
    }
}
