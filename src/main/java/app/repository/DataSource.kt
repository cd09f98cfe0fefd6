/*
 * Declares the droplist operations a repository relies on: loading items and collections, adding,
 * removing, moving items between collections and reading the shared cache. Most loads and writes
 * suspend and wrap their outcome in Result, and several run in a CoroutineContext the caller
 * passes in. State is exposed as mutable holders, a StateFlow of Int and a LiveData of Boolean, so
 * whoever gets them can both read and write the values.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.AddToDroplistMutation
import app.graphql3.MobileDroplistItemAndSuggestionsQuery
import app.repository.DroplistRepository.SmartListAndVariants
import app.network.Result
import app.store2.DroplistCollectionFragment as DroplistCollectionFragment2
import app.store2.DroplistFragment
import app.storefront.model.DroplistItemCollectionChange
import com.google.common.cache.Cache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

interface DataSource {
    suspend fun loadDroplistCollectionSuggestions(userId: String, productId: String): Result<MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId?>
    suspend fun addToDroplist(model: DroplistRepository.AddToDroplistModel): Result<AddToDroplistMutation.AddToDroplistData>
    suspend fun loadDroplistItem(userId: String, productId: String, context: CoroutineContext): Result<DroplistFragment?>

    /**
     * Unlike the other calls, this returns a plain Boolean, so no failure detail reaches the
     * caller.
     */
    suspend fun removeFromDroplist(userId: String, productId: String): Boolean

    fun observeState(): MutableStateFlow<Int>

    fun saveSettings(productId: String, isRegistered: Boolean, notify: Boolean)
    suspend fun updateUser(item: DroplistFragment, collectionId: String, context: CoroutineContext): Result<DroplistItemCollectionChange>

    fun observeLoading(): MutableLiveData<Boolean>

    suspend fun loadUserDroplist(userId: String, context: CoroutineContext): Result<List<DroplistFragment>>
    /**
     * Unlike the loaders, this does not suspend and takes the caller's CoroutineScope instead of a
     * context.
     */
    fun refreshDropListCacheNoProduct(scope: CoroutineScope)
    suspend fun loadDroplistCollections(userId: String, context: CoroutineContext): Result<List<DroplistCollectionFragment2>>
    /**
     * Takes the query item type and returns a plain Boolean, while saveUser and updateUser take a
     * DroplistFragment and return a Result of the change.
     */
    suspend fun addToCollection(item: MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId, collectionId: String, context: CoroutineContext): Boolean

    /**
     * Keyed by toKey(productId), so readers get the entry that all variants of a product share.
     */
    fun getCache(): Cache<String, DroplistRepository.SmartListAndVariants>

    suspend fun saveUser(item: DroplistFragment, collectionId: String, context: CoroutineContext): Result<DroplistItemCollectionChange>

    fun clearToken(productId: String)
}
