/*
 * Supplies Explore collections in two ways: a single banner collection drawn at random from a
 * stored pool of IDs, and a list of collections fetched by one of two GraphQL queries. The query
 * is chosen by the stored load mode. Full mode is paged and passes the shared seenCollectionIds
 * list to both the query and the cleaner's filter. Simple mode is keyed by the country code. Each
 * response is mapped into ExploreCollection models, and Success or Failure is preserved, so
 * callers can tell an error apart from an empty result.
 */
package app.repository

import analytics.SdataTracker
import app.deals.mapping.CouponUtils
import app.deals.mapping.toProduct
import app.explore.ExcludePartType
import app.graphql3.CollectionsByUserIdQuery
import app.graphql3.GetCollectionQuery
import app.graphql3.InternationalCollectionsQuery
import app.search.ContentType
import logging.Logger2 as CrashReporter
import app.mapping.toStoreDeal
import app.network.HoneyApi2
import app.network.Result
import app.repository.LocalUserPreferencesRepository.Country.AppType as LoadMode
import app.util2.CrashLogger
import app.util2.LogLevel
import com.apollographql.apollo.api.Input
import com.ixdabex.honeyandroid.api.honey.model.ExploreCollectionRecipe
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer
import com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers

/**
 * Depends on the cleaner for filtering and template checks, on the API client for queries, and on
 * the user and preference repositories for email, load mode, country and the persisted banner
 * pool.
 */
class CollectionRepository(
    private val collectionCleaner: ExcludePartType,
    private val honeyApi: HoneyApi2,
    private val userRepository: UserRepository,
    private val localUserPreferencesRepository: LocalUserPreferencesRepository,
    private val settingsRepository: UserPreferences
) : ExploreCollectionRepository {

    //  Identifiers of the collections already seen by the current user
    private val seenCollectionIds = Collections.synchronizedList(ArrayList<String>())

    //  Default collection identifiers used to fill the banner rotation
    private val defaultCollectionIds = listOf(
        "gs5yEBtP2_8155eb5",
        "gs5yEBtP2_80c1a91",
        "gs5yEBtP2_afbc684",
        "gs5yEBtP2_89ac110",
        "gs5yEBtP2_5838d00",
        "gs5yEBtP2_1fd2e2b",
        "gs5yEBtP2_d984f8d",
        "gs5yEBtP2_b859928",
        "gs5yEBtP2_47f0caa"
    )

    /**
     * Each call takes one ID out of the persisted pool and saves what remains, so repeated calls
     * walk through the pool without repeats. For example, with pool {a, b, c} and draw b, the
     * saved pool becomes {a, c}. Once the last ID has been drawn, the saved set is empty and the
     * next call refills it with the nine defaults.
     */
    override suspend fun getCurrentCollection(): Result<ExploreCollection?> {
        //  If there are no dismissed banners, they are filled from the list
        //  defined above (defaultCollectionIds).
        val isDismissedBannersEmpty = settingsRepository.dismissedBanners.isNullOrEmpty()
        val defaultCollectionIds: Collection<String> = defaultCollectionIds

        if (isDismissedBannersEmpty) {
            with(settingsRepository) {
                // The pool is read again inside the block, so it is only overwritten if it is
                // still empty at this point.
                if (dismissedBanners.isNullOrEmpty()) {
                    dismissedBanners = defaultCollectionIds.toSet()
                }
            }
        }

        val dismissedBannerIds: Set<String>? = settingsRepository.dismissedBanners
        var randomBannerId: String?

        if (dismissedBannerIds.isNullOrEmpty()) {
            // This fallback is used only when the stored pool still reads back null or empty after
            // the refill. Both sources are non-empty here, so random() does not throw.
            randomBannerId = defaultCollectionIds.random()
        } else {
            randomBannerId = dismissedBannerIds.random()
        }
        // If the stored pool reads back null, this stays null and null is stored. Otherwise the
        // drawn ID is removed from the set.
        val newDismissedIds: Set<String>? =
            dismissedBannerIds?.toMutableList()?.filter { it != randomBannerId }?.toSet()

        settingsRepository.dismissedBanners = newDismissedIds
        // The drawn ID is not put back if loading fails, so a failed collection is skipped for the
        // rest of this rotation.
        return getCollectionById(randomBannerId)
    }

    /**
     * The page number is used only in full mode; simple mode always returns its whole list.
     */
    override suspend fun loadCollectionsByUserId(page: Int): Result<List<ExploreCollection>?> {
        // This is a snapshot of the current email value, which may be null, for example for a
        // signed-out user.
        val email = userRepository.observeEmail().value

        //  Retrieve the user preferences
        val loaderMode = localUserPreferencesRepository.getSelection()
        val useFullLoad = loaderMode == LoadMode.FULL

        val result = if (useFullLoad) {
            getFullAppCollections(email, page)
        } else {
            getSimpleAppCollections(email);
        }

        // The country string is passed to the filter and also used to tag the log messages below.
        val requestedCountry = localUserPreferencesRepository.getCurrent().toString()

        //  Process the result
        var newResult: Result<List<ExploreCollection>?>  = result

        // A Failure is logged and reported as an analytics event, then returned unchanged. A
        // Success is replaced by its filtered copy.
        when (result) {
            is Result.Success -> {
                // Any exception thrown while filtering is logged and returned as a Failure, so the
                // caller can tell it apart from having no collections.
                newResult = try {
                    Result.Success(
                        collectionCleaner.filterCollections(
                            result.value,
                            country = requestedCountry,
                            useFullLoad = useFullLoad,
                            seenCollectionIds = seenCollectionIds,
                            onCollectionInvalid = ::sendWarning
                        )
                    )
                } catch (e: Exception) {
                    CrashLogger.log(
                        "Explore: $requestedCountry: Filtering Explore collections failed. ${e.message}",
                        LogLevel.ERROR
                    )
                    Result.Failure(e)
                }
            }
            is Result.Failure -> {
                CrashLogger.log(
                    "Explore: $requestedCountry: Api returned an error getting Explore collections. ${result.error}",
                    LogLevel.ERROR
                )
                // This fires once for each failed API load, separately from the crash log entry.
                SdataTracker.fillAndSend(AppMobileInteraction("explore_api_error"))
            }
        }

        return newResult
    }

    /**
     * Passed to filterCollections as its invalid-collection callback. It sends the warning as an
     * analytics event and logs it at ERROR level with the country.
     */
    private fun sendWarning(warning: String, country: String) {
        SdataTracker.fillAndSend(AppMobileInteraction(warning))

        CrashLogger.log(
            "Explore ($country): API called returned successfully, $warning",
            LogLevel.ERROR
        )
    }

    /**
     * A null ID is sent as an empty string, and at most 12 products are requested. The collection
     * is returned only if the cleaner recognises its template after normalisation.
     */
    override suspend fun getCollectionById(collectionId: String?): Result<ExploreCollection?> {
        val email = userRepository.observeEmail().value
        val result = honeyApi.execute(
            Dispatchers.IO,
            GetCollectionQuery(Input.optional(email), collectionId.orEmpty(), productsLimit = Input.optional(12))
        )

        return when (result) {
            is Result.Failure -> {
                CrashReporter.log("Error loading collection: ${result.error?.message}")

                //  Signal that an error occurred
                Result.Failure(result.error)
            }
            is Result.Success -> {
                val collection = ExploreCollection(
                    collectionId = result.value.getCollection.collectionId,
                    collectionRecipe = ExploreCollectionRecipe(result.value.getCollection.collectionRecipe.fragments.collectionRecipeFragment),
                    imageUrl = result.value.getCollection.imageUrl,
                    products = result.value.getCollection.products?.map { toProduct(it.fragments.productDisplayFragment) }
                        ?: emptyList(),
                    stores = result.value.getCollection.stores?.map { CouponUtils.toStore(it.fragments.storeDisplayFragment) },
                    deals = result.value.getCollection.deals?.map {
                        it.fragments.storeDealFragment.toStoreDeal()
                    },
                    title = result.value.getCollection.title,
                    heroImageUrl = result.value.getCollection.heroImageUrl,
                    template = result.value.getCollection.template,
                    preface = result.value.getCollection.preface
                )
                // The return value is ignored, so any normalisation has to change the collection
                // object itself before the template check on the next line reads it.
                collectionCleaner.normalizeCollectionType(collection)

                if (collectionCleaner.isKnownCollectionType(collection)) {
                    Result.Success(collection)
                } else {
                    CrashReporter.log("Invalid collection template ${collection.template}")
                    // An unknown template becomes a Failure, so getCurrentCollection reports an
                    // error instead of showing an unsupported layout.
                    Result.Failure(Throwable("Invalid collection template ${collection.template}"))
                }
            }
        }
    }

    /**
     * Pages start at 1 with a fixed size of 10: page 1 gives offset 0 and page 3 gives offset 20.
     * The seen list is cleared whenever an email is known, so the query starts without exclusions
     * for that user.
     */
    suspend fun getFullAppCollections(email: String?, page: Int): Result<List<ExploreCollection>?> {
        if (email != null) seenCollectionIds.clear()

        val result = honeyApi.execute(
            Dispatchers.IO,
            CollectionsByUserIdQuery(
                userId = Input.optional(email),
                offset = Input.optional((page - 1) * 10),
                limit = Input.optional(10),
                seenCollectionIds = Input.optional(seenCollectionIds),
                objectTypes = Input.optional(listOf(
                    ContentType.PRODUCTS,
                    ContentType.STORES,
                    ContentType.COLLECTIONS,
                    ContentType.PERS_GOLD
                ))
            )
        )

        // Data that is present is mapped and wrapped in Success. Without data, an API Failure has
        // its error forwarded, and any other case becomes a Failure carrying an
        // IllegalStateException.
        return result.valueOrFirst?.getCollectionsByUserId
            ?.map {
                // The link is set on the built object after construction rather than as a
                // constructor argument.
                ExploreCollection(
                    it.collectionId,
                    ExploreCollectionRecipe(it.collectionRecipe.fragments.collectionRecipeFragment),
                    title = it.title,
                    imageUrl = it.imageUrl,
                    heroImageUrl = it.heroImageUrl,
                    preface = it.preface,
                    products = it.products?.map { productItem ->
                        toProduct(productItem.fragments.productDisplayFragment)
                    }
                        ?: listOf(),
                    stores = it.stores?.map { item ->
                        val displayFragment = item.fragments.storeDisplayFragment

                        // When the store has no cashback offer this is null and
                        // currentCashbackOffer stays null. Otherwise each field is copied across
                        // one by one.
                        val currentOffer = item.fragments.storeDisplayFragment.currentCashbackOffer?.fragments?.storesCashbackOfferResponseFragment

                        // A missing public coupon count becomes 0. The top coupon code is taken
                        // from the deal fragment and may be null.
                        Store(
                            storeId = CouponUtils.getStoreId(displayFragment),
                            name = CouponUtils.getStoreName(displayFragment),
                            publicCouponCount = displayFragment.publicCouponCount ?: 0,
                            currentCashbackOffer = currentOffer?.let { co ->
                                StoreCashbackOffer(
                                    active = co.active,
                                    minPercent = co.minPercent,
                                    maxPercent = co.maxPercent,
                                    fixedRatePercent = co.fixedRatePercent,
                                    minFlatFee = co.minFlatFee,
                                    maxFlatFee = co.maxFlatFee
                                )
                            },
                            doubleGold = item.doubleGold.fragments.doubleGoldFragment.let {
                                // expires and start are converted only when they arrive as
                                // BigDecimal, and any other type yields null. longValueExact
                                // throws ArithmeticException for a fractional value or one outside
                                // the Long range, which would abort the whole mapping.
                                StoreDoubleGold(
                                    expires = (it.expires as? BigDecimal)?.longValueExact(),
                                    start = (it.start as? BigDecimal)?.longValueExact(),
                                    active = it.active
                                )
                            },
                            exploreTopCoupon = Store.ExploreTopCoupon(
                                code = displayFragment.exploreTopCoupon?.fragments?.storeDealFragment?.code
                            ),
                            url = ""
                        )
                    },
                    template = it.template
                ).apply { link = it.link }
            }?.let { Result.Success(it) }
            ?: if (result is Result.Failure) {
                Result.Failure(result.error)
            } else {
                Result.Failure(IllegalStateException("Result is not error or has data"))
            }
    }

    /**
     * There is no paging, and the query is keyed by the current country code. Products are left
     * null here, whereas the other two mapping paths use an empty list.
     */
    suspend fun getSimpleAppCollections(email: String?): Result<List<ExploreCollection>?> {
        val response = honeyApi.execute(
            Dispatchers.IO,
            InternationalCollectionsQuery(Input.optional(email), localUserPreferencesRepository.getCurrent().code)
        )

        val valueOrFirst = response.valueOrFirst
        // This is null when the response has no data, and the outcome is then decided from the
        // response type below.
        val result = valueOrFirst?.getInternationalCollections
            ?.map {
                val recipe = it.collectionRecipe.fragments.collectionRecipeFragment

                ExploreCollection(
                    it.collectionId,
                    ExploreCollectionRecipe(recipe),
                    title = it.title,
                    imageUrl = it.imageUrl,
                    heroImageUrl = it.heroImageUrl,
                    preface = it.preface,
                    products = null,
                    deals = it.deals?.map { item -> item.fragments.storeDealFragment.toStoreDeal() },
                    stores = it.stores?.map { item -> CouponUtils.toStore(item.fragments.storeDisplayFragment) },
                    template = it.template
                )
            }

        // Like the full path: mapped data is a Success, an API error is forwarded, and anything
        // else becomes an IllegalStateException Failure.
        return if (result != null) {
            Result.Success(result)
        } else if (response is Result.Failure) {
            Result.Failure(response.error)
        } else {
            Result.Failure(IllegalStateException("Results is not error or has data"))
        }
    }
}
