/*
 * Declares suspending lookups for explore collections: a page of a given size, the featured one,
 * or one by slug.
 */
package app.repository

import app.network.Result
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

interface ExploreRepository {
	suspend fun getCollections(pageSize: Int): Result<List<ExploreCollection>>
	suspend fun getFeaturedCollection(): Result<ExploreCollection>
	suspend fun getCollection(slug: String): Result<ExploreCollection>
}
