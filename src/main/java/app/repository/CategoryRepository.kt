/*
 * Declares category access: a cached set, a suspending fetch returning Result, and insertion with
 * a FollowAction.
 */
package app.repository

import app.search.FollowAction
import com.ixdabex.honeyandroid.api.honey.model.Category
import app.network.Result

interface CategoryRepository {
	fun getCachedCategories(): Set<Category>
	suspend fun getCategories(): Result<List<Category>>
	suspend fun insertCategory(category: Category, action: FollowAction)
}
