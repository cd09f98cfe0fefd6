/*
 * Click handler for the cashback all-stores card: it ignores the clicked store and opens the
 * directory for the carousel's collection recipe.
 */
package explore

import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class GoldDirectoryClick(
    private val carousel: CollectionCarouselView,
    private val collection: ExploreCollection
) :
    (Store) -> Unit {
    override fun invoke(store: Store) {
        carousel.navigateToDirectory(collection.collectionRecipe.collectionRecipeId)
    }
}
