package app.collections

import androidx.navigation.NavDirections
import app.ui2.ActionGlobalToProductCollection
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

/** The "see all" route of a carousel: the collection's product page. */
fun createCollectionRoute(collection: ExploreCollection?): NavDirections =
    ActionGlobalToProductCollection(collection?.collectionId ?: "", false)
