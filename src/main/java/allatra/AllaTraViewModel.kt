/*
 * Builds the ordered card list for the shopping-updates screen and turns card clicks into one-shot
 * navigation events. A debounced combination of user state, followed stores, cached recently
 * viewed items, updates and the ads setting drives the collector started in init. On each signal
 * it reads every source's current value and replaces the cards state flow in one assignment. Card
 * click lambdas emit into small buffered shared flows that the screen collects, and they send
 * analytics through SdataTracker. A separate mediator merges two boolean flags for the action bar,
 * and actionBarTitle derives its text from the user state.
 */
package allatra

import analytics.SdataTracker
import analytics2.EntityType
import analytics2.OfferEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.reward.ui.RewardIconSelector
import app.search.NotificationType as ShoppingUpdateType
import app.repository.SearchHistory
import app.repository.ShoppingCache
import app.repository.AllaTra
import app.repository.StoreDirectoryApi
import app.repository.UserPreferences
import app.repository.UserRepository
import app.allatra.AllaTraCardModel
import app.ui.common2.StringResourceModel
import app.ui.placeholder.PlaceholderItem
import header.ShoppingUpdatesHeaderItem as LoadingItem
import app.ui.allatra.StoreFollowedItem
import bits.CollectionUtils.formatPoints
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import rewards.carousel.RewardsCarouselViewModel
import shopping.recentlyviewed.RecentlyViewedSectionViewModel

/** Provides shopping updates data from several sources. */
class AllaTraViewModel
constructor(
  val userRepository: UserRepository,
  private val storeRepository: StoreDirectoryApi,
  private val recentlyViewedRepository: ShoppingCache,
  val settingsRepository: UserPreferences,
  private val localUserPreferencesRepository: SearchHistory,
  val updatesRepository: AllaTra,
  legalResourceProvider: RewardIconSelector
) : ViewModel() {

  // Set only when a rebuild adds preferenceCard, to that card's position in the new list; a later
  // list without the card leaves the old index in place.
  var prefCardIndex: Int? = null

  // Holds the last StoreFollowedItem that was built, so a rebuild can add that same instance
  // instead of creating a new one.
  private var cachedPreferenceCard: StoreFollowedItem? = null

  /** Observe whether the user is logged in or not. */
  @JvmField
  val userIdLiveData: LiveData<Boolean> =
    userRepository.observeEmail().map { it == null }.distinctUntilChanged()

  private val adsEnabledLiveData = MutableLiveData(false)

  /** The followed store that was selected by the user. */
  private val selectedPreferenceFlow =
    MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
  // Carries (label, storeId) from sale cards and (storeName, storeId) from followed-store clicks.
  // With no replay, tryEmit drops the value when nobody is collecting; the one-slot buffer lets it
  // succeed while a collector lags by one event.
  val selectedPreference: SharedFlow<Pair<String, String>> = selectedPreferenceFlow.asSharedFlow()

  // Emitted by both cashback card types when clicked.
  private val profileTabFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val profileTabClicks: SharedFlow<Unit> = profileTabFlow.asSharedFlow()

  /** Emits when the preferences card is clicked. */
  private val cardClickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  // Only the opt-in preferences card emits here.
  val cardClickEvent: SharedFlow<Unit> = cardClickFlow.asSharedFlow()

  // Fed by the followed-stores card's onAction callback.
  private val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val refreshTrigger: SharedFlow<Unit> = refreshFlow.asSharedFlow()

  // Starts as a single placeholder so the screen has content before the first debounced rebuild; a
  // null user state puts this same shape back.
  private val cardsState = MutableStateFlow<List<Any>>(listOf(PlaceholderItem()))
  val cards: StateFlow<List<Any>> = cardsState.asStateFlow()

  // Fed both by price-drop card clicks and by item clicks inside preferenceCard.
  private val selectedProductId = MutableSharedFlow<String>(extraBufferCapacity = 1)
  val productIdFlow: SharedFlow<String> = selectedProductId.asSharedFlow()

  // When true, the hide flag wins over the show flag in actionBarState.
  val hideFlagLiveData = MutableLiveData(false)
  val showFlagLiveData = MutableLiveData(false)

  /** True while the show flag is set and the hide flag is not. */
  val actionBarState by lazy {
    // Starts at false so observers see a value before either source emits.
    val mediator = MediatorLiveData<Boolean>()
    mediator.value = false
    // Recomputes from both current values whichever source fired, with null read as false. For
    // example, hide=false and show=true gives true, and then setting hide=true gives false.
    fun update() {
      val hidden = hideFlagLiveData.value ?: false
      val shown = showFlagLiveData.value ?: false
      mediator.value = !hidden && shown
    }
    mediator.addSource(hideFlagLiveData) { update() }
    mediator.addSource(showFlagLiveData) { update() }
    mediator
  }

  // Because this initializer reads actionBarState, the lazy mediator is created during
  // construction, not on first outside access.
  val prefCardVisibleFlow = actionBarState.asFlow()

  // One instance is kept for the ViewModel's lifetime and re-added to each rebuilt list.
  val preferenceCard =
    RecentlyViewedSectionViewModel(recentlyViewedRepository) {
      selectedProductId.tryEmit(it.productId)
    }

  // Also a single instance, placed after the update cards in every list built for a non-null user.
  val allaTraCard =
    RewardsCarouselViewModel(storeRepository, userRepository, legalResourceProvider)

  /** Emits whenever one of the card sources changes. */
  private val stateLazy: Flow<Unit> by lazy {
    // flatMapLatest restarts collection of the favorite-stores flow on each distinct user state
    // and cancels the previous collection.
    val favoriteStores = storeRepository.observeFavoriteStores()
    val userStateWithStoreFollows =
      userRepository.observeUserState().distinctUntilChanged().asFlow().flatMapLatest {
        favoriteStores
      }

    // The combine lambdas discard their values, so only timing matters. Nothing is emitted until
    // each of the four sources has produced at least once, and updates must be non-null.
    // debounce(300) collapses a burst, so three changes within 300 ms lead to one rebuild.
    userStateWithStoreFollows
      .combine(recentlyViewedRepository.observeCachedUpdates()) { _, _ -> }
      .combine(updatesRepository.observeUpdates().filterNotNull()) { _, _ -> }
      .combine(settingsRepository.observeAdsEnabled()) { _, _ -> }
      .debounce(300)
  }

  /** Rebuilds the card list whenever one of the sources changes. */
  init {
    viewModelScope.launch {
      stateLazy.collect {
        // Reads current values rather than the combined ones, so each list reflects state at the
        // moment the rebuild runs.
        val userState = userRepository.observeUserState().value
        if (userState == null) {
          cardsState.value = mutableListOf<Any>(PlaceholderItem())
        } else {
          val list = mutableListOf<Any>()
          // The opt-in card is added first when present; its dismiss writes the ads setting rather
          // than the opt-in flag.
          if (settingsRepository.isOptedIn) {
            val adsEntityType = EntityType.ACCOUNT
            val adsTemplate = OfferEvent.ADD_PREFERENCES
            // The preferences card always reports position 0 in its analytics events.
            val adsViewEvent = NotificationCard.View(adsEntityType, adsTemplate, 0)
            val adsClickEvent = NotificationCard.Click(adsEntityType, adsTemplate, 0)

            val prefCard =
              AllaTraCardModel(
                cardId = "prefCard",
                imageUrl = null,
                title = StringResourceModel(R.string.shopping_updates_preferences_title),
                body = StringResourceModel(R.string.shopping_updates_preferences_body),
                buttonLabel = StringResourceModel(R.string.shopping_updates_preferences_action),
                dismiss = { settingsRepository.setAdsEnabled(false) },
                click = {
                  cardClickFlow.tryEmit(Unit)
                  SdataTracker.fillAndSend(adsClickEvent)
                },
                view = { logEventStatic(adsViewEvent) }
              )
            list.add(prefCard)
          }
          val updates = updatesRepository.observeUpdates().value
          // index is the position within the updates list, not the final card list, and skipped
          // types still use up an index. For [STORESALE, unknown, DROPLISTPRICEDROP], the sale
          // card logs 0 and the price-drop card logs 2.
          updates?.forEachIndexed { index, scoredCard ->
            val model =
              when (scoredCard.type) {
                ShoppingUpdateType.DROPLISTPRICEDROP -> {
                  val productEntityType = EntityType.PRODUCT
                  val productTemplate = OfferEvent.PRICE_DROP
                  val productViewEvent =
                    NotificationCard.View(productEntityType, productTemplate, index)
                  val productClickEvent =
                    NotificationCard.Click(productEntityType, productTemplate, index)

                  val data = scoredCard.data
                  // A missing product still yields a card with no image; its click then only
                  // dismisses and logs.
                  val product = data.product?.fragments?.productMinimalFragment
                  AllaTraCardModel(
                    cardId = scoredCard.cardId,
                    imageUrl = product?.imageUrlPrimary,
                    title = StringResourceModel(R.string.shopping_updates_price_drop_alert),
                    body = StringResourceModel(R.string.shopping_updates_price_drop_alert_heads_up),
                    buttonLabel = StringResourceModel(R.string.shopping_updates_view_deal),
                    dismiss = { dismissNotification(scoredCard.cardId) },
                    click = {
                      product?.let { selectedProductId.tryEmit(it.productId) }
                      dismissNotification(scoredCard.cardId)
                      SdataTracker.fillAndSend(productClickEvent)
                    },
                    view = { logEventStatic(productViewEvent) }
                  )
                }
                ShoppingUpdateType.STORESALE -> {
                  val saleEntityType = EntityType.STORE
                  val saleTemplate = OfferEvent.NEW_SALE
                  val saleViewEvent = NotificationCard.View(saleEntityType, saleTemplate, index)
                  val saleClickEvent = NotificationCard.Click(saleEntityType, saleTemplate, index)
                  val data = scoredCard.data
                  // With no store, the body gets an empty string and the click emits nothing to
                  // selectedPreferenceFlow.
                  val store = data.store?.fragments?.storeMinimalFragment
                  AllaTraCardModel(
                    cardId = scoredCard.cardId,
                    imageUrl = store?.logoUrl,
                    title = StringResourceModel(R.string.shopping_updates_sale_alert),
                    body =
                      StringResourceModel(
                        R.string.shopping_updates_sale_alert_body,
                        store?.url ?: ""
                      ),
                    buttonLabel = StringResourceModel(R.string.shopping_updates_view_deal),
                    dismiss = { dismissNotification(scoredCard.cardId) },
                    click = {
                      store?.let { selectedPreferenceFlow.tryEmit(Pair(it.label, it.storeId)) }
                      dismissNotification(scoredCard.cardId)
                      SdataTracker.fillAndSend(saleClickEvent)
                    },
                    view = { logEventStatic(saleViewEvent) }
                  )
                }
                // Uses the cashback-locked strings; the body takes the transaction value as text
                // and the store url, each falling back to an empty string.
                ShoppingUpdateType.GOLDLOCKED -> {
                  val cashbackPendingEntityType = EntityType.ACCOUNT
                  val cashbackPendingTemplate = OfferEvent.CASHBACK
                  val cashbackPendingViewEvent =
                    NotificationCard.View(
                      cashbackPendingEntityType,
                      cashbackPendingTemplate,
                      index
                    )
                  val cashbackPendingClickEvent =
                    NotificationCard.Click(
                      cashbackPendingEntityType,
                      cashbackPendingTemplate,
                      index
                    )
                  val data = scoredCard.data

                  AllaTraCardModel(
                    cardId = scoredCard.cardId,
                    imageUrl = null,
                    title = StringResourceModel(R.string.shopping_updates_cashback_locked_title),
                    body =
                      StringResourceModel(
                        R.string.shopping_updates_cashback_locked,
                        data.transaction?.value?.toString() ?: "",
                        data.store?.fragments?.storeMinimalFragment?.url ?: ""
                      ),
                    buttonLabel = StringResourceModel(R.string.shopping_updates_view_profile),
                    imageId = R.drawable.coiny_money,
                    dismiss = { dismissNotification(scoredCard.cardId) },
                    click = {
                      profileTabFlow.tryEmit(Unit)
                      dismissNotification(scoredCard.cardId)
                      SdataTracker.fillAndSend(cashbackPendingClickEvent)
                    },
                    view = { logEventStatic(cashbackPendingViewEvent) }
                  )
                }
                // Shares the ACCOUNT/CASHBACK pair with the locked case, so the analytics events
                // of the two cashback types differ only by index.
                ShoppingUpdateType.GOLDPENDING -> {
                  val cashbackPaidEntityType = EntityType.ACCOUNT
                  val cashbackPaidTemplate = OfferEvent.CASHBACK
                  val cashbackPaidViewEvent =
                    NotificationCard.View(cashbackPaidEntityType, cashbackPaidTemplate, index)
                  val cashbackPaidClickEvent =
                    NotificationCard.Click(cashbackPaidEntityType, cashbackPaidTemplate, index)
                  val data = scoredCard.data
                  AllaTraCardModel(
                    cardId = scoredCard.cardId,
                    imageUrl = null,
                    title = StringResourceModel(R.string.shopping_updates_cashback_processing_title),
                    body =
                      StringResourceModel(
                        R.string.shopping_updates_cashback_processing,
                        data.store?.fragments?.storeMinimalFragment?.url ?: "",
                        "11/01/21"
                      ),
                    buttonLabel = StringResourceModel(R.string.shopping_updates_view_profile),
                    imageId = R.drawable.coiny_bag,
                    dismiss = { dismissNotification(scoredCard.cardId) },
                    click = {
                      profileTabFlow.tryEmit(Unit)
                      dismissNotification(scoredCard.cardId)
                      SdataTracker.fillAndSend(cashbackPaidClickEvent)
                    },
                    view = { logEventStatic(cashbackPaidViewEvent) }
                  )
                }
                else -> null
              }
            // Types without a branch map to null and produce no card.
            if (model != null) list.add(model)
          }

          list.add(allaTraCard)

          val preferences = storeRepository.observeFavoriteStores().value
          // An empty followed-stores list adds no store card and leaves the cache untouched.
          if (preferences.isNotEmpty()) {
            val cachedCard = cachedPreferenceCard
            val cachedStores = cachedCard?.stores ?: emptyList()
            // Reuse the cached card while the first followed store and the count are unchanged.
            if (
              cachedCard != null &&
                preferences.firstOrNull()?.storeId == cachedStores.firstOrNull()?.storeId &&
                preferences.size == cachedStores.size
            ) {
              // Re-adding the same instance keeps its identity across rebuilds.
              list.add(cachedCard)
            } else {
              val storeFollowedItem =
                StoreFollowedItem(
                  stores = preferences,
                  onStoreClick = { selectedPreferenceFlow.tryEmit(Pair(it.storeName, it.storeId)) },
                  onAction = { refreshFlow.tryEmit(Unit) }
                )
              // The cache is replaced only when a new card is built.
              cachedPreferenceCard = storeFollowedItem
              list.add(storeFollowedItem)
            }
          }
          val cachedData = recentlyViewedRepository.observeCachedUpdates().value
          // The recently viewed card appears only when the cached data is non-null and non-empty.
          if (!cachedData.isNullOrEmpty()) {
            list.add(preferenceCard)
            prefCardIndex = list.indexOf(preferenceCard)
          }
          // A fresh LoadingItem always closes a non-null-user list.
          list.add(LoadingItem())
          // StateFlow skips the update when the new list equals the current one element by
          // element.
          cardsState.value = list
        }
      }
    }
  }

  /** Action bar text: the user's points when available, otherwise an invitation to earn rewards. */
  val actionBarTitle =
    userRepository.observeUserState().distinctUntilChanged().map {
      // Reads the repository's current value rather than the mapped item. With FULL selection plus
      // a user and points, it shows the points text; with FULL only, the earn-rewards text;
      // otherwise null.
      val user = userRepository.observeUserState().value
      val rewardsEnabled = localUserPreferencesRepository.getSelection() == app.repository.LocalUserPreferencesRepository.Country.AppType.FULL
      val points = user?.points?.fragments?.usersPointsFragment?.pointsAvailable
      if (rewardsEnabled && user != null && points != null) {
        StringResourceModel(R.string.action_bar_gold_points_text, formatPoints(points))
      } else if (rewardsEnabled) {
        StringResourceModel(R.string.action_bar_earn_rewards)
      } else {
        null
      }
    }

  // Every shown call passes a card's cardId here, and all card types use it the same way.
  fun dismissNotification(productId: String) {
    updatesRepository.markViewed(productId)
  }

  // Does the same as the direct fillAndSend calls in the click lambdas.
  private fun logEventStatic(event: SdataEvent) {
    SdataTracker.fillAndSend(event)
  }

  /** The action-bar flag as an observer recomputes it: shown and not hidden (a null flag is false). */
  object CombinedFlagLiveDataFactory {
    @JvmStatic
    fun updateCombinedFlag(viewModel: AllaTraViewModel, mediator: MediatorLiveData<Boolean>) {
      // Uses the same formula as actionBarState's update, but writes into a mediator the caller
      // supplies; LiveData requires this setter to run on the main thread.
      mediator.value = !(viewModel.hideFlagLiveData.value ?: false) && (viewModel.showFlagLiveData.value ?: false)
    }
  }
}
