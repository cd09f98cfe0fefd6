/*
 * Works out whether the current user, or the device's install id when no user id is known, may see
 * product offers, and activates offers through GraphQL mutations. The init block watches user
 * state for the life of the given scope, publishes eligibility through a StateFlow, and on each
 * emission with a user re-activates cached offers under that account. Offers that activate
 * successfully are cached per store in an in-memory map, which setStoreFollowed fills and prunes
 * and activateAllOffers replays.
 */
package app.repository

import com.apollographql.apollo.api.Input
import org.koin.core.context.GlobalContext
import app.flags.FeatureFlags
import app.graphql.ActivateProductOfferGuestMutation
import app.graphql.ActivateProductOfferMutation
import app.graphql3.EligibilityQuery
import app.graphql3.GuestEligibilityQuery
import logging.Logger2
import app.network.HoneyApi2 as ApiClient
import app.network.Result
import app.store2.ProductOfferFragment
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ProductOfferRepository(
    scope: CoroutineScope,
    private val honeyApi: ApiClient,
    private val userRepository: IUserRepository,
    settingsRepository: UserPreferences
) : FollowedStoresSource {
    /**
     * Install id sent as the guest id for guest eligibility and guest activation.
     */
    private val sdata = settingsRepository.getMobileInstallId()

    // Indicate if a user is eligible to offers, or a guest user with a sdata linked to an offer
    private val isEligibleFlow = MutableStateFlow(false)
    private val eligibilityFlow = isEligibleFlow.asStateFlow()
    /**
     * Keyed by store id; holds only offers whose activation succeeded and that were not dropped by
     * the expiry filter.
     */
    private val offersByStore = mutableMapOf<String, Set<ProductOfferFragment>>()

    init {
        scope.launch {
            // Each user-state emission recomputes eligibility, so a login or logout updates
            // observers.
            userRepository.observeUserState().asFlow().collect { user ->
                val isEligible = if (FeatureFlags.prefs?.getBoolean("productOffersEnabled", false) == true) {
                    true
                } else {
                    // A user with a userId gets the account query; a null user or null userId
                    // falls back to the install-id query.
                    user?.userId?.let { fetchIsUserEligible(userId = it) }
                            ?: fetchIsGuestEligible(guestId = sdata)
                }

                isEligibleFlow.value = isEligible

                // If logged in, activate offers which may have been followed obtained as a guest
                user?.let { userState ->
                    activateAllOffers(userId = userState.userId)
                }
            }
        }
    }

    override fun getFollowedStoreIds(storeId: String): Set<String> {
        // Returns the offerId values of the store's cached offers, or an empty set for an unknown
        // store.
        return offersByStore[storeId]?.map { it.offerId }?.toSet() ?: emptySet()
    }

    override suspend fun setStoreFollowed(
        userId: String?,
        storeId: String,
        offer: ProductOfferFragment
    ): Boolean {
        // A null userId picks the guest mutation, which sends the install id.
        val result = if (userId == null) activateOfferGuest(offerId = offer.offerId)
        else activateOfferAuthed(offerId = offer.offerId)

        // On failure the cache is left unchanged.
        if (result is Result.Failure) return false

        offersByStore[storeId] =
            (offersByStore[storeId]?.toMutableSet() ?: mutableSetOf()).apply { add(offer) }

        // Remove expired offers
        offersByStore[storeId]?.filter {
            runCatching {
                (it.endDate as? BigDecimal)?.longValueExact() ?: 0L
            }.getOrDefault(0L) > System.currentTimeMillis()
        }?.let {
            offersByStore[storeId] = it.toSet()
        }
        return true
    }

    override fun observeFollowedStores(): StateFlow<Boolean> {
        return eligibilityFlow
    }

    suspend fun activateOfferAuthed(offerId: String): Result<String> {
        val response = honeyApi.mutate(
            Dispatchers.IO,
            ActivateProductOfferMutation(offerId = offerId)
        )
        // Success yields the offer id echoed by the server; failure is logged and its throwable
        // passed on.
        return when (response) {
            is Result.Success -> Result.Success(response.value.activateProductOffer.offerId)
            is Result.Failure -> {
                Logger2.logError("Error activating authed user offer: ${response.throwable?.message}")
                Result.Failure(response.throwable)
            }
        }
    }

    suspend fun activateOfferGuest(offerId: String): Result<String> {
        val response = honeyApi.mutate(
            Dispatchers.IO,
            ActivateProductOfferGuestMutation(guestId = sdata, offerId = offerId)
        )
        return when (response) {
            is Result.Success -> Result.Success(response.value.activateOfferUnauthed.offerId)
            is Result.Failure -> {
                Logger2.logError("Error activating guest user offer: ${response.throwable?.message}")
                Result.Failure(response.throwable)
            }
        }
    }

    suspend fun fetchIsGuestEligible(guestId: String): Boolean {
        val response =
            honeyApi.query(
                Dispatchers.IO,
                GuestEligibilityQuery(
                    Input.optional("android-1"), guestId
                )
            )
        // A failed query is logged and reported as not eligible rather than thrown.
        return when (response) {
            is Result.Success -> response.value.eligibility.canSeeOffers
            is Result.Failure -> {
                Logger2.logError("Error fetching product offer eligibility: ${response.throwable?.message}")
                return false
            }
        }
    }

    suspend fun fetchIsUserEligible(userId: String): Boolean {
        val response =
            honeyApi.query(
                Dispatchers.IO,
                EligibilityQuery(
                    Input.optional("android-1"), userId
                )
            )
        return when (response) {
            is Result.Success -> response.value.eligibility.canSeeOffers
            is Result.Failure -> {
                Logger2.logError("Error fetching product offer eligibility: ${response.throwable?.message}")
                return false
            }
        }
    }

    /**
     * After logging-in, activate all offers which may have been followed obtained as a guest
     */
    private suspend fun activateAllOffers(userId: String?) {
        // Each cached offer goes through setStoreFollowed again; results are ignored, so failed
        // activations stay cached.
        offersByStore.forEach { (storeId, offers) ->
            offers.forEach { offer ->
                setStoreFollowed(userId, storeId, offer)
            }
        }
    }

    /**
     * Resolves FollowedStoresSource from Koin on first access and reuses it afterwards. Access
     * before Koin starts throws IllegalStateException.
     */
    object ProductOfferRepositoryProvider {
        val instance: FollowedStoresSource get() = lazyInstance.value

        private val lazyInstance = lazy<FollowedStoresSource> {
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            koin.get<FollowedStoresSource>()
        }
    }
}
