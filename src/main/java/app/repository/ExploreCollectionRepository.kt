package app.repository

import app.network.Result
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

/** The explore page's collections: the banner, a page of the feed, one collection. */
interface ExploreCollectionRepository {
    suspend fun getCurrentCollection(): Result<ExploreCollection?>
    suspend fun loadCollectionsByUserId(page: Int): Result<List<ExploreCollection>?>
    suspend fun getCollectionById(collectionId: String?): Result<ExploreCollection?>
}
