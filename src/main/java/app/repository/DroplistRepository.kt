/*
 * Wraps the droplist GraphQL calls behind the DataSource methods and keeps three pieces of local
 * state around them. The count flow goes up by one after each successful add, remove or collection
 * change, and observeState exposes it. The droplistUpdated live data is set to true when the
 * cached droplist state changes. The cache maps a key made by toKey to whether that item is
 * smart-droplisted and the product ids seen for it. refreshDropListCacheNoProduct rebuilds the
 * cache from paged results through saveSettings, while clearToken removes ids from it one at a
 * time.
 */
package app.repository

import app.graphql.AddToDroplistMutation
import app.graphql.MobileUpdateDroplistMutation
import app.graphql.RemoveDroplistMutation
import app.graphql3.DroplistByUserIdQuery
import app.graphql3.DroplistCollectionsQuery
import app.graphql3.DroplistNoProductQuery
import app.graphql3.MobileDroplistItemAndSuggestionsQuery
import app.graphql3.MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId
import logging.Logger2
import app.network.HoneyApi2
import app.network.Result
import app.search.CouponStatus
import app.search.DroplistAddInput
import app.search.DroplistFilterInput
import app.search.DroplistRemoveInput
import app.search.DroplistUpdateInput
import app.store2.DroplistCollectionFragment as DroplistCollectionFragment2
import app.store2.DroplistFragment
import app.storefront.model.DroplistItemCollectionChange
import app.util.toKey
import com.apollographql.apollo.api.Input
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import java.lang.Exception
import kotlin.coroutines.CoroutineContext

// How many active droplist items one request asks for; a shorter page is the last one.
private const val DROPLIST_PAGE_LIMIT = 100

class DroplistRepository(
    private val honeyApi: HoneyApi2,
    private val userRepository: UserRepository
) : DataSource {

    data class AddToDroplistModel(
        val userId: String,
        val productId: String,
        val parentId: String?,
        val priceWhenDroplisted: Int,
        val tags: List<String>?
    )

    data class SmartListAndVariants(
        val isSmartDroplisted: Boolean,
        val variants: MutableList<String>
    )

    /**
     * Counts successful changes rather than items: it starts at 0 and is never reset or
     * decremented here.
     */
    private val count = MutableStateFlow(0)

    /**
     * Only ever set to true in this class, by saveSettings with notify and by clearToken when it
     * drops an entry.
     */
    private val droplistUpdated: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds at most 1000 keys, and the size bound lets the cache evict entries. Each value's
     * variants list is mutated in place by saveSettings and clearToken.
     */
    private val cache: Cache<String, SmartListAndVariants> = CacheBuilder.newBuilder()
        .maximumSize(1000)
        .build()

    override suspend fun loadDroplistCollectionSuggestions(
        userId: String,
        productId: String
    ): Result<GetDroplistByUserId?> {
        /**
         * A null or empty getDroplistByUserId list becomes a Failure. Otherwise only the first
         * entry is returned.
         */
        return when (val result = honeyApi.execute(Dispatchers.IO, MobileDroplistItemAndSuggestionsQuery(userId, productId))) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                val items = result.value.getDroplistByUserId
                if (items.isNullOrEmpty()) {
                    Result.Failure(Exception("Item not found"))
                } else {
                    Result.Success(items.firstOrNull())
                }
            }
        }

    }

    override suspend fun addToDroplist(model: AddToDroplistModel): Result<AddToDroplistMutation.AddToDroplistData> {
        // Only one item is sent per call. The nullable parentId and tags are passed through
        // Input.optional as they are.
        val addItem = DroplistAddInput(
            parentId = Input.optional(model.parentId),
            priceWhenDroplisted = Input.optional(model.priceWhenDroplisted),
            productId = Input.optional(model.productId),
            tags = Input.optional(model.tags),
        )
        // The count goes up only on Success, and the result is returned unchanged either way.
        val result = honeyApi.execute(Dispatchers.IO, AddToDroplistMutation(model.userId, listOf(addItem)))
        if (result is Result.Success) {
            incrementCount()
        }
        return result
    }

    override suspend fun loadDroplistItem(
        userId: String,
        productId: String,
        context: CoroutineContext
    ): Result<DroplistFragment?> {
        // Filters on this one product id and active status. Only the first matching fragment is
        // kept, so a Success can still carry null when nothing matched.
        val result = honeyApi.execute(
            context,
            DroplistByUserIdQuery(
                Input.optional(
                    DroplistFilterInput(
                        productIds = Input.optional(listOf(productId)),
                        status = Input.optional(CouponStatus.ACTIVE),
                        limit = Input.optional(52),
                    )
                ),
                userId
            )
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                val item = result.value.droplists?.firstOrNull()?.fragments?.droplistFragment
                Result.Success(item)
            }
        }
    }

    override suspend fun removeFromDroplist(userId: String, productId: String): Boolean {
        val removedResult = honeyApi
            .execute(
                Dispatchers.IO,
                RemoveDroplistMutation(
                    listOf(DroplistRemoveInput(productId = Input.optional(productId))),
                    userId
                )
            )
        // A failure is reduced to false, and its throwable is not passed on.
        return if (removedResult is Result.Success) {
            incrementCount()
            true
        } else {
            false
        }
    }

    override fun observeState(): MutableStateFlow<Int> = count

    override fun saveSettings(productId: String, isRegistered: Boolean, notify: Boolean) {
        // If toKey yields null, nothing is cached and no notification is sent.
        toKey(productId)
            ?.let { cacheKey ->
                val cachedValue = this.cache.getIfPresent(cacheKey)

                if (cachedValue != null) {
                    // An existing entry only gains another id. Its isSmartDroplisted flag stays as
                    // first stored, and an id already in the list is appended again.
                    cachedValue.variants.add(productId)
                } else {
                    this.cache.put(
                        cacheKey,
                        SmartListAndVariants(isSmartDroplisted = isRegistered, variants = mutableListOf(productId))
                    )
                }

                // notify is false during the bulk rebuild in refreshDropListCacheNoProduct, so
                // rebuilt entries raise no signal.
                if (notify) {
                    this.droplistUpdated.value = true
                }
            }
        
    }

    override suspend fun updateUser(
        item: DroplistFragment,
        collectionId: String,
        context: CoroutineContext
    ): Result<DroplistItemCollectionChange> {
        // Removes only the first occurrence of collectionId. The remaining tags are sent as the
        // item's full new tag list.
        val newCollection: MutableList<String> = item.tags?.toMutableList() ?: mutableListOf()
        newCollection.remove(collectionId)
        return updateDroplistItem(item, newCollection, collectionId, false, context)
    }

    override fun observeLoading(): MutableLiveData<Boolean> = droplistUpdated

    override suspend fun loadUserDroplist(userId: String, context: CoroutineContext): Result<List<DroplistFragment>> {
        // Both the wrapping block and each request run on the caller's context.
        return withContext(context) {
            // The set drops equal fragments that come back on more than one page. The final log
            // compares the raw offset with the set size.
            val fetchedDroplistItems = mutableSetOf<DroplistFragment>()
            var offset  = 0
            do {
                val droplistResult = honeyApi
                    .execute(
                        context,
                        DroplistByUserIdQuery(
                            Input.optional(
                                DroplistFilterInput(
                                    offset = Input.optional(offset),
                                    status = Input.optional(CouponStatus.ACTIVE),
                                    limit = Input.optional(52),
                                )
                            ),
                            userId
                        )
                    )

                when (droplistResult) {
                    is Result.Success -> {
                        val droplistElements =
                            droplistResult.value.droplists?.mapNotNull { droplist -> droplist?.fragments?.droplistFragment } ?: listOf()

                        // offset counts the items received so far. For example, pages of 52, 52
                        // and 30 give 52, 104 and then 134. Since 134 % 52 = 30, the loop stops
                        // after three requests.
                        offset += droplistElements.size
                        fetchedDroplistItems.addAll(droplistElements)

                        // A short or empty page is the last one
                        if(offset %  52 != 0 || droplistElements.isEmpty()) break
                    }
                    is Result.Failure -> {
                        // A failure on any page discards the pages already fetched.
                        return@withContext Result.Failure(droplistResult.throwable)
                    }
                }
            } while (true)

            Logger2.log("getDroplistByUserId fetched count: $offset, set count: ${fetchedDroplistItems.size}")
            Result.Success(fetchedDroplistItems.toList())
        }
    }

    override fun refreshDropListCacheNoProduct(scope: CoroutineScope) {
        // Only refresh when a user is signed in
        val userId = userRepository.observeEmail().value ?: return
        scope.launch {
            val droplistItems = mutableListOf<DroplistNoProductQuery.Droplist>()
            var offset = 0
            do {
                val droplistResult = fetchDroplistPage(Dispatchers.IO, offset)
                // Any failed page ends the launch before the cache is touched.
                if (droplistResult !is Result.Success) return@launch
                // A null page is treated as empty, so its size of 0 ends the loop.
                val page = droplistResult.value.orEmpty()
                droplistItems.addAll(page)
                // For example, pages of 100, 100 and 37 give offsets 100, 200 and 237. The loop
                // stops on the 37-item page.
                offset += page.size
            } while (page.size == DROPLIST_PAGE_LIMIT)
            // The old cache is cleared only after a successful fetch, so a failed request
            // keeps the previous entries. Pages of up to 100 items are read until a short page,
            // and together they rebuild the whole cache.
            this@DroplistRepository.cache.invalidateAll()
            droplistItems.forEach {
                // Entries that share a key merge into one SmartListAndVariants holding each of
                // their product ids.
                this@DroplistRepository.saveSettings(it.productId, it.isSmartDroplisted, false)
            }
        }
    }

    override suspend fun loadDroplistCollections(
        userId: String,
        context: CoroutineContext
    ): Result<List<DroplistCollectionFragment2>> {
        val result = honeyApi
            .execute(
                context,
                DroplistCollectionsQuery(userId = userId)
            )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.collections.map { collection -> collection.fragments.droplistCollectionFragment })
        }
    }

    override suspend fun addToCollection(
        item: GetDroplistByUserId,
        collectionId: String,
        context: CoroutineContext
    ): Boolean {
        // Appends without checking for an existing tag, so the same collectionId can appear twice
        // in the list that is sent.
        val newCollection: MutableList<String> = item.tags?.toMutableList() ?: mutableListOf()
        newCollection.add(collectionId)
        // Uses the user id carried on the item instead of the signed-in email that
        // updateDroplistItem reads.
        val updated = postCollectionUpdate(item.userId, item.productId, newCollection, context) is Result.Success
        if (updated) {
            incrementCount()
        }
        return updated
    }

    override fun getCache(): Cache<String, SmartListAndVariants> {
        // Returns the live cache, so callers can read and change the same entries this class uses.
        return this@DroplistRepository.cache
    }

    override suspend fun saveUser(
        item: DroplistFragment,
        collectionId: String,
        context: CoroutineContext
    ): Result<DroplistItemCollectionChange> {
        // Mirrors updateUser with an append and add set to true.
        val newCollection = item.tags?.toMutableList() ?: mutableListOf()
        newCollection.add(collectionId)
        return updateDroplistItem(item, newCollection, collectionId, true, context)
    }

    override fun clearToken(productId: String) {
        toKey(productId)
            ?.let { key ->
                val cachedValue = this.cache
                    .getIfPresent(key)

                // The whole entry is dropped whenever it holds exactly one id, without comparing
                // that id to productId. Only this branch notifies observers.
                if (cachedValue != null && cachedValue.variants.size == 1) {
                    this.cache
                        .invalidate(key)

                    this.droplistUpdated.value = true
                } else if (cachedValue != null) {
                    // With two or more ids, only the first matching id is removed, and no
                    // notification is sent.
                    cachedValue
                        .variants
                        .remove(productId)
                }
            }

    }

    /**
     * Reads one page of active items of at most DROPLIST_PAGE_LIMIT, starting at offset, through
     * the viewer field. A missing viewer gives Success(null).
     */
    suspend fun fetchDroplistPage(context: CoroutineContext, offset: Int): Result<List<DroplistNoProductQuery.Droplist>?> {
        val result = honeyApi
            .execute(
                context,
                DroplistNoProductQuery(
                    Input.optional(
                        DroplistFilterInput(
                            offset = Input.optional(offset),
                            status = Input.optional(CouponStatus.ACTIVE),
                            limit = Input.optional(DROPLIST_PAGE_LIMIT),
                        )
                    )
                )
            )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.viewer?.droplist)
        }
    }

    fun incrementCount() {
        count.value += 1
    }

    /**
     * Sends the complete tag list as the item's tags rather than a single change. The result type
     * is widened to Result<Any>, so callers only test for Success.
     */
    suspend fun postCollectionUpdate(
        userId: String,
        productId: String,
        newCollection: MutableList<String>,
        context: CoroutineContext
    ): Result<Any> = honeyApi
        .execute(
            context,
            MobileUpdateDroplistMutation(
                listOf(
                    DroplistUpdateInput(
                        productId = productId,
                        tags = Input.optional(newCollection),
                    )
                ),
                userId = userId
            )
        )

    suspend fun updateDroplistItem(
        item: DroplistFragment,
        newCollection: MutableList<String>,
        collectionId: String,
        add: Boolean,
        context: CoroutineContext
    ): Result<DroplistItemCollectionChange> {
        // The signed-in email serves as the user id. Without it, no request is made.
        val userId = userRepository.observeEmail().value
            ?: return Result.Failure(Throwable("No UserId"))
        val result = postCollectionUpdate(
            userId,
            item.productId,
            newCollection,
            context
        )
        return when (result) {
            is Result.Success -> {
                incrementCount()
                // The change records the direction, as "add" or "remove", together with the single
                // collectionId and the item as it was passed in, before its tags were updated.
                Result.Success(DroplistItemCollectionChange(if (add) "add" else "remove", listOf(collectionId), item))
            }
            is Result.Failure -> Result.Failure(result.throwable)
        }
    }

}
