/*
 * Fetches followable store categories and keeps an in-memory, insertion-ordered set of the
 * categories the user follows. getCategories maps each query row into a Category. insertCategory
 * updates the local set first and then, only if an email is known, sends a follow or unfollow
 * mutation. A failed mutation is only logged, and the local change is kept.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import app.graphql.UpdateUserFollowMutation
import app.graphql3.GetStoreCategoriesToFollowQuery
import logging.Logger2
import app.network.HoneyApi2
import app.network.Result
import app.search.FollowAction
import app.search.FollowType
import app.search.UserFollowInput
import com.apollographql.apollo.api.Input
import com.ixdabex.honeyandroid.api.honey.model.Category
import kotlinx.coroutines.Dispatchers

/**
 * Implements [CategoryRepository].
 */
class CategoryRepositoryImpl(
    private val honeyApi: HoneyApi2,
    private val userRepository: UserRepository,
) : CategoryRepository {

    /**
     * The set is edited in place through value?.add and value?.remove rather than being replaced.
     */
    private val mutableFollowedCategories = MutableLiveData<MutableSet<Category>>(LinkedHashSet())
    private val followedCategories: LiveData<MutableSet<Category>> = mutableFollowedCategories

    override suspend fun getCategories(): Result<List<Category>> {
        // The current email serves as the user id; when it is null, the query input is absent
        // rather than explicitly null.
        val userId = userRepository.observeEmail().value
        return when (val result = honeyApi.query(
            Dispatchers.IO,
            GetStoreCategoriesToFollowQuery(Input.presentIfNotNull(userId))
        )) {
            is Result.Failure -> {
                Logger2.error("Error fetching categories: ${result.throwable?.message}")
                // The throwable is rewrapped so the result type becomes Result<List<Category>>.
                Result.Failure(result.throwable)
            }

            is Result.Success -> {
                val data = result.value
                Result.Success(data.categories.map { category ->
                    Category(
                        normalizedCategoryId = category.normalizedCategoryId,
                        categoryValue = category.categoryValue,
                        imageUrl = category.imageUrl,
                        isLeaf = category.isLeaf,
                    )
                })
            }
        }
    }

    override fun getCachedCategories(): Set<Category> {
        // Returns the same set object that insertCategory edits, not a copy; an empty set is
        // returned only when the LiveData holds null.
        return followedCategories.value ?: emptySet()
    }

    override suspend fun insertCategory(category: Category, action: FollowAction) {
        // Any action other than FOLLOW removes the category.
        if (action == FollowAction.FOLLOW) {
            mutableFollowedCategories.value?.add(category)
        } else {
            mutableFollowedCategories.value?.remove(category)
        }
        // With no email, the change stays local and no mutation is sent.
        val userId = userRepository.observeEmail().value ?: return
        updateFollowedCategories(userId, action, category)
    }

    /**
     * Sends one mutation whose values list holds only this category's normalized id.
     */
    suspend fun updateFollowedCategories(userId: String, action: FollowAction, category: Category) {
        val result = honeyApi.mutate(
            Dispatchers.IO,
            UpdateUserFollowMutation(
                userId = userId,
                info = UserFollowInput(
                    action = Input.presentIfNotNull(action),
                    type = FollowType.STORE_CATEGORY,
                    values = Collections.singletonList(category.normalizedCategoryId)
                )
            )
        )
        if (result is Result.Failure) {
            Logger2.error("Error updating user category follow data: ${result.error}")
        }
    }
}
