/*
 * Keeps an in-memory, most-recent-first list of viewed products in a StateFlow that callers
 * observe, and mirrors removals to the server. Each local edit replaces the whole list with a
 * fresh copy. update() reloads the list from the API through get(), and construction starts a
 * RecentlyViewedObserver on the main dispatcher in the given scope.
 */
package app.repository

import app.deals.mapping.getProductCodeOf
import app.graphql.DeleteRecentViewsMutation
import app.graphql3.RecentViewsQuery
import app.network.HoneyApi2
import app.network.Result
import app.store2.ProductDisplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecentlyViewedRepository(
    private val scope: CoroutineScope,
    private val honeyApi: HoneyApi2,
    val userRepository: UserRepository
) : ShoppingCache {

    private val itemsState = MutableStateFlow<MutableList<ProductDisplayFragment>>(ArrayList())
    val items = itemsState.asStateFlow()

    init {
        scope.launch(Dispatchers.Main) {
            RecentlyViewedObserver(this@RecentlyViewedRepository)(this)
        }
    }

    override fun removeUpdate(productId: String) {
        // Copying first matters: mutating the current list in place would keep the same instance,
        // and StateFlow would not emit.
        itemsState.value = itemsState.value.toMutableList().apply {
            removeAll { product -> getProductCodeOf(product) == productId }
        }

        scope.launch {
            // Without an email the server delete is skipped; the local removal has already
            // happened.
            val email = userRepository.observeEmail().value ?: return@launch
            honeyApi.mutate(Dispatchers.IO, DeleteRecentViewsMutation(email, productId))
        }
    }

    override fun addUpdate(item: ProductDisplayFragment) {
        itemsState.value = itemsState.value.toMutableList().apply {
            val productCodeToRemove = getProductCodeOf(item)
            // Drops entries whose productId equals the new item's product code, then inserts the
            // item at index 0 so the newest view comes first.
            removeAll { productDisplayFragment -> productDisplayFragment.fragments.productMinimalFragment.productId == productCodeToRemove }

            add(0, item)
        }
    }

    override fun observeCachedUpdates(): StateFlow<MutableList<ProductDisplayFragment>?> {
        return items
    }

    // make api request
    suspend fun get(): Result<List<ProductDisplayFragment>> {
        // Without an email no request is made and an empty success is returned.
        val email = userRepository.observeEmail().value ?: return Result.Success(emptyList())
        return when (val result = honeyApi.query(Dispatchers.IO, RecentViewsQuery(email))) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(
                result.value.recentViews.map { view -> view.fragments.productDisplayFragment }
            )
        }
    }

    suspend fun update() {
        // Whatever valueOrFirst yields becomes the list; null becomes an empty list.
        itemsState.value = get().valueOrFirst.orEmpty().toMutableList()
    }
}
