package app.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.AddToDroplistMutation
import app.graphql3.MobileDroplistItemAndSuggestionsQuery
import app.network.Result
import app.store2.DroplistCollectionFragment2
import app.store2.DroplistFragment
import app.storefront.model.DroplistItemCollectionChange
import com.google.common.cache.Cache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Most suspend calls wrap their outcome in Result, so failures arrive as values rather than
 * exceptions.
 */
interface DataSource {
    /**
     * Values are stored as Any under String keys, so readers must cast to the type they expect.
     */
    val cache: Cache<String, Any>

    fun startSync(scope: CoroutineScope)

    fun observeLoading(): MutableLiveData<Boolean>

    fun observeState(): kotlinx.coroutines.flow.StateFlow<Boolean>

    suspend fun isRegistered(username: String, password: String): Boolean
    suspend fun fetchUsers(username: String, dispatcher: CoroutineDispatcher): Result<List<DroplistFragment>>
    suspend fun loadUser(username: String, password: String, dispatcher: CoroutineDispatcher): Result<DroplistFragment>
    suspend fun fetchItem(id: String, token: String): Result<MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId>
    suspend fun fetchHistory(id: String, dispatcher: CoroutineDispatcher): Result<List<DroplistCollectionFragment2>>

    suspend fun updateUser(model: DroplistFragment, id: String, dispatcher: CoroutineDispatcher): Result<DroplistItemCollectionChange>
    suspend fun saveUser(model: DroplistFragment, id: String, dispatcher: CoroutineDispatcher): Result<DroplistItemCollectionChange>
    suspend fun postForm(request: DroplistRepository.AddToDroplistModel): Result<AddToDroplistMutation.Data>

    /**
     * Unlike the other calls, removeItem returns a plain Boolean, so no failure detail reaches the
     * caller.
     */
    suspend fun removeItem(item: MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId, id: String, dispatcher: CoroutineDispatcher): Boolean

    fun clearToken(value: String)

    fun saveSettings(key: String, value: Boolean, enabled: Boolean)
}
