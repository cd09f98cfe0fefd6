/*
 * Wraps a checkout service and a store service, exposes their state as LiveData and flows, moves a
 * bottom sheet between BottomBar and Full, and reports find-savings results and call-to-action
 * interactions to several analytics sinks. At construction it sets a result callback on the
 * checkout state, which turns each find-savings result into savings, cart, gold-bonus and coupon
 * data for the trackers. It also keeps the merged deals-and-store source observed forever. One-off
 * signals leave through SharedFlows with one extra buffer slot and no replay, so a value emitted
 * with no collector is lost. onCleared detaches the forever observer and the observers held by the
 * helper objects.
 */
package app.checkout.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.norbera.StoreService
import app.norbera.CheckoutViewModel
import app.norbera.FindSavingsViewModel
import app.data.CacheStore
import app.data.AuthStateHolder
import app.data.CreditPresentmentSource
import app.savings.analytics.AbstractAnalyticsTracker
import app.savings.analytics.AbstractAnalyticsTracker.InteractionType
import app.savings.analytics.AbstractAnalyticsTracker.VariantType
import app.savings.analytics.InteractionTracker as AnalyticsHookRepository
import app.savings.analytics.FindSavingsTracker
import app.savings.analytics.StoreEventsViewModel
import app.observers2.OneShotObserver
import app.observers2.DelegatingOnceObserver
import app.ui3.SavingsBannerState
import velsanex.VelsaNexViewModel
import velsanex.TorteZoToastViewModel
import app.storeui.StoreViewModel
import app.perf.log.AnalyticsContext
import analytics.Analytics
import app.lifecycle.mergeUnique
import app.coupons.CouponViewModel
import logging.Logger2

import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.AuthenticatedUser
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import com.ixdabex.honeyandroid.network.api.honey.models.User
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesClick
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesShow
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.CtaType
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.honeyandroid.inappbrowser.models.IABAuthenticatedUser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import sdata.SDataJsonHolder

/**
 * affiliateUrl and creditPresentmentRepository are plain parameters read only while the instance
 * is built; the other arguments stay reachable as properties.
 */
class StoreCheckoutViewModel(
  val storeId: String,
  val productId: String?,
  affiliateUrl: String?,
  val customUrl: String?,
  val activatedProductOfferIds: Set<String>?,
  val activatedDoubleGold: Boolean,
  val storeService: StoreService,
  val webViewCheckoutService: CheckoutViewModel,
  private val vimRepository: CacheStore,
  val userRepository: AuthStateHolder,
  creditPresentmentRepository: CreditPresentmentSource,
  val analyticsHookRepository: AnalyticsHookRepository,
  val honeyAnalyticsHookService: FindSavingsTracker,
  val payPalAnalyticsHookService: StoreEventsViewModel,
) : ViewModel() {
  /**
   * True only while the checkout state's value equals TestState.TESTING; like any map result it
   * computes nothing until observed.
   */
  val isTestingMode: LiveData<Boolean> =
    webViewCheckoutService
      .checkoutState
      .state
      .map { it == FindSavingsViewModel.TestState.TESTING }

  val applyCodesStore = UrlTraceStore()
  val checkoutStatus =
    webViewCheckoutService.touchpointData

  /**
   * Built on first access, which init performs, so the mapped deal list exists from construction;
   * MelreTixMapper receives this view model.
   */
  val dealsAndStore: Lazy<LiveData<List<CouponViewModel>>> =
    lazy {
      getMelreTix().mergeUnique(getStore()).map(
        MelreTixMapper(this),
      )
    }

  /**
   * Set when the sheet goes Full and not cleared anywhere in this class, so it records whether
   * Full was ever reached.
   */
  var fullSheetOpened = false

  /**
   * Only ever receives true, assigned synchronously in setSheetState, so that method must run on
   * the main thread.
   */
  private val _fullSheetEvent = MutableLiveData<Boolean>()
  val fullSheetEvent: LiveData<Boolean> = _fullSheetEvent
  var hasPendingUpdate = false

  /**
   * The mutable flow is not kept, so this StateFlow holds the constructor's affiliateUrl for the
   * whole lifetime.
   */
  val affiliateUrlFlow = MutableStateFlow(affiliateUrl).asStateFlow()
  /**
   * With no replay and one extra buffer slot, tryEmit succeeds while the slot is free, and a value
   * emitted while no collector is subscribed is lost; eventState is the read-only view for
   * collectors.
   */
  val eventFlow = MutableSharedFlow<StoreDeal>(extraBufferCapacity = 1)
  val eventState = eventFlow.asSharedFlow()

  enum class SheetState { Full, BottomBar }
  enum class HeaderKind { Savings }
  enum class ActivationScope { NONE, STORE }

  /**
   * Starts at 0 and becomes 23 once the postValue from init reaches the main thread.
   */
  val sheetPeekHeight = MutableLiveData(0)
  val sheetPeekHeightLive: LiveData<Int> = sheetPeekHeight

  val sheetState = MutableLiveData(SheetState.BottomBar)
  val sheetStateLive: LiveData<SheetState> = sheetState

  val headerState = MutableLiveData(HeaderState(HeaderKind.Savings))

  val scrollProgress = MutableLiveData(0f)
  val scrollProgressLive: LiveData<Float> = scrollProgress

  val activationScope = MutableLiveData(ActivationScope.NONE)
  val activationScopeLive: LiveData<ActivationScope> = activationScope

  val goldEnabled = MutableLiveData(false)

  val couponsEnabled = MutableLiveData(false)
  val couponsEnabledLive: LiveData<Boolean> = couponsEnabled

  val applyCodesClickFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
  val applyCodesClickState = applyCodesClickFlow.asSharedFlow()

  /**
   * Fires from the result callback when savings are positive; like the flows beside it, it keeps
   * nothing for collectors that subscribe later.
   */
  private val _savingsFoundFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val savingsFoundState = _savingsFoundFlow.asSharedFlow()

  /**
   * Emitted only by requestLogin, always with true.
   */
  private val _checkoutEventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
  val checkoutEventState = _checkoutEventFlow.asSharedFlow()

  /** Asks the browser to start the login (the rewards tab's sign-up row); the activity collects [checkoutEventState]. */
  fun requestLogin() = _checkoutEventFlow.tryEmit(true)

  /**
   * Fed only by pushCashbackSnapshot.
   */
  private val _storeSnapshotFlow = MutableSharedFlow<JalbeRiaData>(extraBufferCapacity = 1)
  val storeSnapshotState = _storeSnapshotFlow.asSharedFlow()

  /**
   * Progress 0f gives false and 0.01f gives true; negative values also give false.
   */
  val scrollActive: LiveData<Boolean> =
    scrollProgressLive.map { it > 0f }


  /**
   * Each helper holds observers that onCleared removes, so any observer a helper adds must also be
   * detached there.
   */
  private val _savingsObservers = VelsaNexViewModel(this)

  private val _creditObservers =
    TorteZoToastViewModel(
      this,
      repository = creditPresentmentRepository,
    )

  private val _goldObservers = SavingsBannerState(this)

  /**
   * creditObservers and touchpointEvents return the same object; storeEvents, analyticsContext and
   * couponPressedEvents all return the StoreEventsViewModel service.
   */
  val savingsObservers: VelsaNexViewModel get() = _savingsObservers
  val creditObservers: TorteZoToastViewModel get() = _creditObservers
  val touchpointEvents get() = _creditObservers
  val storeEvents get() = payPalAnalyticsHookService
  val checkoutViewModel get() = storeFlagLoader
  val analytics get() = honeyAnalyticsHookService
  val couponPressedEvents: StoreEventsViewModel? get() = payPalAnalyticsHookService
  val entryPointViewModel by lazy { EntryPointViewModel(this, _goldObservers) }
  /** The find-savings run state of the checkout service, with the flags of the next run. */
  val checkoutFlags get() = webViewCheckoutService.checkoutState
  private val expanded: LiveData<Boolean> = sheetStateLive.map { it == SheetState.Full }
  /** True while the savings drawer is open full screen. */
  fun isExpanded(): LiveData<Boolean> = expanded
  /** Names the drawer's coupon list uses: coupons can be applied while a find-savings run is on. */
  fun canApply() = isCheckoutEnabled()
  fun store() = getStore()
  val savingsSession get() = storeService
  val analyticsContext get() = payPalAnalyticsHookService
  /** The bottom bar's alias (shown while the page can go back) and store clicks. */
  val bottomBarState by lazy { BottomBarState(storeFlagLoader.canGoBack) }
  val storeSelection by lazy { StoreSelection(storeService) }

  /**
   * activatedDoubleGold is passed as isOffline; bottomBarState and checkoutViewModel reach this
   * object lazily or through a getter.
   */
  val storeFlagLoader =
    StoreViewModel(
      storeService = storeService,
      isOffline = activatedDoubleGold,
    )

  /**
   * Holds the removal for the forever observer from init; onCleared invokes it.
   */
  private var removeDealsObserver: (() -> Unit)? = null

  init {
    // Posts the starting peek height of 23.
    updateSheetPeekHeight(true)
    // Runs for each find-savings result the checkout state delivers.
    webViewCheckoutService
      .checkoutState
      .resultCallback =
      { fsResult ->
        val savings = computeSavings(fsResult.result)
        if (savings > 0.0f) {
          // Emitted only for positive savings; computeSavings never returns below 0, so zero
          // covers both no savings and a price increase.
          _savingsFoundFlow.tryEmit(Unit)
        }
        val bestCoupon = fsResult.result.bestCoupon
        if (bestCoupon != null) {
          val savingsAmount = computeSavings(fsResult.result)
          // Because computeSavings clamps at 0, != 0f here means the same as > 0f.
          val savingsDetected = savingsAmount != 0f
          // A best coupon with no total is reported as a discount total of 0.
          val discountTotal = bestCoupon.total ?: 0f
          val storeData = payPalAnalyticsHookService.currentStoreData()
          // Without current store data the banner event is skipped, but the results analytics
          // below still run.
          if (storeData != null) {
            payPalAnalyticsHookService.bannerShownEvents.tryEmit(
              StoreEventsViewModel.CouponAppliedData(
                savingsAmount,
                savingsDetected,
                discountTotal,
                storeData,
              ),
            )
          }
          // Cart, gold bonus and coupon list are built in every case, then dropped if the tracker
          // has no current store.
          val webCart = toWebViewCart(fsResult)
          val goldBonus = buildGoldBonus()
          val webCoupons = toWebViewCoupons(fsResult.result)
          val store = honeyAnalyticsHookService.currentStore()
          if (store != null) {
            // A null cart or bonus stays null rather than becoming an empty wrapper.
            val cart =
              webCart?.let {
                FindSavingsTracker.AnalyticsCart(
                  it,
                )
              }
            val bonus =
              goldBonus?.let {
                FindSavingsTracker.AnalyticsGoldBonus(
                  it,
                )
              }
            honeyAnalyticsHookService.results.tryEmit(
              FindSavingsTracker.AnalyticsResultData(
                result =
                  FindSavingsTracker.AnalyticsFindSavingsResultModel(
                    fsResult,
                  ),
                cart = cart,
                goldBonus = bonus,
                coupons =
                  webCoupons.map {
                    FindSavingsTracker.AnalyticsCoupon(
                      it,
                    )
                  },
                store = store,
              ),
            )
          }
        }
      }
    // Reading the lazy property forces its creation here, at construction.
    val dealsLiveData = dealsAndStore.value as LiveData<Any?>
    val observer = OneShotObserver(dealsLiveData)
    val onceObserver = DelegatingOnceObserver(dealsLiveData, observer)
    // observeForever keeps the source active with no lifecycle owner, so the lambda saved next is
    // the only way to stop it.
    dealsLiveData.observeForever(onceObserver)
    removeDealsObserver = { dealsLiveData.removeObserver(onceObserver) }
  }

  /**
   * coupons counts every deal in the list, while couponsTested is capped by the store's
   * siteCodeMax; 8 deals with siteCodeMax 5 give 8 and 5.
   */
  fun onApplyCodesClicked(buttonText: String, nav: Boolean) {
    val event =
      AppWebViewCheckoutApplyCodesClick(
        webviewClientVersion = AnalyticsContext.clientFrameworkVersion,
        goldBonus = buildGoldBonus(),
        coupons = getMelreTix().value?.size ?: 0,
        couponsTested = getVisibleDealCount(),
        cta = buildCta(buttonText),
        dac = isDacAvailable(),
        userInitiated = nav,
        store = NetworkSDataEvent.SdataStore(storeId),
        browser =
          SdataBrowser(
            "Android System WebView",
            AnalyticsContext.androidWebView,
          ),
      )
    val sdata = Analytics.sdataRepository()

    // If enrichment or Moshi serialization throws, the error is logged and the empty fallback text
    // is still handed to enqueueEvent.
    val json =
      try {
        sdata.enrichEvent(event)

        SDataJsonHolder.moshi
          .adapter(AppWebViewCheckoutApplyCodesClick::class.java)
          .toJson(event)
      } catch (ex: Throwable) {
        Logger2.error(ex)
        ""
      }
    sdata.enqueueEvent(json)
  }

  /**
   * Same event shape as the click, but ok carries hasOffers (false while unknown) and
   * userInitiated is always false.
   */
  fun onApplyCodesShown(ctaText: String) {
    val event =
      AppWebViewCheckoutApplyCodesShow(
        webviewClientVersion = AnalyticsContext.clientFrameworkVersion,
        goldBonus = buildGoldBonus(),
        ok = webViewCheckoutService.hasOffers.value ?: false,
        coupons = getMelreTix().value?.size ?: 0,
        couponsTested = getVisibleDealCount(),
        cta =
          buildCta(
            ctaText,
          ),
        dac = isDacAvailable(),
        userInitiated = false,
        store =
          NetworkSDataEvent.SdataStore(
            storeId,
          ),
        browser =
          SdataBrowser(
            "Android System WebView",
            AnalyticsContext.androidWebView,
          ),
      )
    val sdata = Analytics.sdataRepository()

    val json =
      try {
        sdata.enrichEvent(event)

        SDataJsonHolder.moshi
          .adapter(AppWebViewCheckoutApplyCodesShow::class.java)
          .toJson(event)
      } catch (ex: Throwable) {
        Logger2.error(ex)
        ""
      }
    sdata.enqueueEvent(json)

    // After queuing the shown event, this also records a click interaction for ExperimentVariant
    // and emits cartEvents through trackCtaClick.
    trackCtaClick(VariantType.ExperimentVariant, ctaText)
  }

  fun trackCtaEvent(
    ctaText: String,
    withHidden: Boolean,
    variantType: VariantType,
    interactionType: InteractionType,
  ) {
    // Returns silently when the store or the deal list has no value yet, so nothing is tracked
    // before both have loaded.
    val store = getStore().value ?: return
    val getStoreCouponsValue = getMelreTix().value ?: return
    val visibleCount = getStoreCouponsValue.size
    // Caps the count at siteCodeMax: siteCodeMax 5 with 3 deals gives 3, and with 8 deals gives 5.
    val number =
      if (store.siteCodeMax <= visibleCount) store.siteCodeMax else visibleCount
    val cashbackOffer = store.currentCashbackOffer
    // Each bound prefers the percent value and falls back to the flat fee; the flag is true
    // whenever maxFlatFee is set, even if percent values were used.
    val webViewGoldBonus =
      WebViewGoldBonus(
        cashbackOffer?.minPercent ?: cashbackOffer?.minFlatFee,
        cashbackOffer?.maxPercent ?: cashbackOffer?.maxFlatFee,
        cashbackOffer?.maxFlatFee != null,
      )
    val tracker = analyticsHookRepository
    val goldFlag = getGoldFlag().value == true

    val hasOffers = webViewCheckoutService.hasOffers.value

    // hasOffers is compared with true and false explicitly, so a null hasOffers always lands in
    // NoCta, as does a null gold value combined with offers.
    val ctaType =
      when {
        goldFlag && hasOffers == true -> AbstractAnalyticsTracker.CtaType.TermsCta
        getGoldFlag().value == true &&
          hasOffers == false -> AbstractAnalyticsTracker.CtaType.LearnMoreCta

        getGoldFlag().value == false &&
          hasOffers == true -> AbstractAnalyticsTracker.CtaType.ApplyCta

        else -> AbstractAnalyticsTracker.CtaType.NoCta
      }

    // withHidden becomes userInitiated; maxCoupons gets the capped count and couponCount the full
    // list size.
    tracker.trackToastInteraction(
      bonus = webViewGoldBonus,
      interactionType = interactionType,
      variantType = variantType,
      body = ctaText,
      ctaType = ctaType,
      dac = isDacAvailable(),
      userInitiated = withHidden,
      maxCoupons = number,
      couponCount = visibleCount,
    )
  }

  /**
   * Click path: ClickInteraction with userInitiated false, then cartEvents; without current store
   * data only the tracker call happens.
   */
  fun trackCtaClick(variantType: VariantType, ctaText: String) {
    trackCtaEvent(ctaText, false, variantType, InteractionType.ClickInteraction)
    val storeData = payPalAnalyticsHookService.currentStoreData() ?: return
    payPalAnalyticsHookService.cartEvents.tryEmit(
      StoreEventsViewModel.IncentiveData(
        infoMessage = ctaText,
        store = storeData,
      ),
    )
  }

  /**
   * Mirrors trackCtaClick but uses ViewInteraction with userInitiated true, and emits to
   * checkoutEvents.
   */
  fun trackAltCtaClick(variantType: VariantType, ctaText: String) {
    trackCtaEvent(ctaText, true, variantType, InteractionType.ViewInteraction)
    val storeData = payPalAnalyticsHookService.currentStoreData() ?: return
    payPalAnalyticsHookService.checkoutEvents.tryEmit(
      StoreEventsViewModel.IncentiveData(
        infoMessage = ctaText,
        store = storeData,
      ),
    )
  }

  /**
   * Reads the checkout service's couponState afresh on every call.
   */
  fun getMelreTix(): LiveData<List<StoreDeal>> = webViewCheckoutService.couponState.value

  /**
   * Returns the smaller of the deal count and siteCodeMax; it returns 0 when the store is not
   * loaded or the deals have no value.
   */
  fun getVisibleDealCount(): Int {
    val store = getStore().value ?: return 0
    val maxCount = store.siteCodeMax
    val coupons = getMelreTix().value
    val visibleCount = coupons?.size ?: 0
    return if (visibleCount < maxCount) visibleCount else maxCount
  }

  /**
   * Uses the same decision table as the analytics CTA type: gold with offers gives COUPONS_GOLD,
   * gold without offers NO_COUPONS_GOLD, offers without gold COUPONS_NO_GOLD, and any unknown
   * value NO_COUPONS_NO_GOLD.
   */
  fun buildCta(text: String): WebViewCta {
    val goldFlag = getGoldFlag().value == true
    val hasOffers = webViewCheckoutService.hasOffers.value
    val webViewCtaType =
      when {
        goldFlag && hasOffers == true -> CtaType.COUPONS_GOLD
        getGoldFlag().value == true && hasOffers == false -> CtaType.NO_COUPONS_GOLD
        getGoldFlag().value == false && hasOffers == true -> CtaType.COUPONS_NO_GOLD
        else -> CtaType.NO_COUPONS_NO_GOLD
      }
    return WebViewCta(text, webViewCtaType)
  }

  /**
   * canApply goes through this, so both answer with the service's isTesting.
   */
  fun isCheckoutEnabled(): Boolean = webViewCheckoutService.isTesting()

  /**
   * A store flagged disableDac turns it off; otherwise, including before the store loads, the
   * answer is whether the cache store contains storeId.
   */
  fun isDacAvailable(): Boolean {
    val store = getStore().value
    if (store?.disableDac == true) return false
    return vimRepository.contains(
      storeId,
    )
  }

  fun getAllCouponsLive(): LiveData<Boolean> = webViewCheckoutService.creditEligible.value

  /**
   * Percent wins over flat fee when both are flagged, and a missing minimum becomes 0f, so a
   * percent offer with min null and max 10 gives (0, 10, false); the result is null when the
   * store, the offer or both flags are missing.
   */
  fun buildGoldBonus(): WebViewGoldBonus? {
    val store = getStore().value ?: return null
    val cashbackOffer = store.currentCashbackOffer ?: return null
    return when {
      cashbackOffer.hasPercent -> WebViewGoldBonus(
        cashbackOffer.minPercent ?: 0f,
        cashbackOffer.maxPercent,
        false,
      )

      cashbackOffer.hasFlatFee -> WebViewGoldBonus(
        cashbackOffer.minFlatFee ?: 0f,
        cashbackOffer.maxFlatFee,
        true,
      )

      else -> null
    }
  }

  /**
   * Without showGold, each call returns a new LiveData fixed at false, so an observer of one
   * result never sees a change.
   */
  fun getGoldFlag(): LiveData<Boolean> =
    when {
      AnalyticsContext.showGold -> webViewCheckoutService.cartSource
      else -> MutableLiveData<Boolean>(false)
    }

  fun getStore(): LiveData<Store> = storeService.store

  /**
   * A null user is passed through, so setUser receives null.
   */
  fun onUserAuthenticated(user: IABAuthenticatedUser?) {
    val authenticatedUser =
      user?.let {
        AuthenticatedUser(
          it.refreshToken,
          it.accessToken,
          User(
            it.userId,
          ),
        )
      }
    userRepository.setUser(authenticatedUser)
  }

  /**
   * Nothing is emitted until the store has loaded; with no cashback offer, every rate field in the
   * payload is null.
   */
  fun pushCashbackSnapshot() {
    val store = getStore().value ?: return
    val cashbackOffer = store.currentCashbackOffer
    val payload =
      JalbeRiaData(
        storeId = store.storeId,
        storeName = store.name,
        affiliateRestrictions = store.affiliateRestrictions,
        fixedPercent = cashbackOffer?.fixedRatePercent,
        minPercent = cashbackOffer?.minPercent,
        maxPercent = cashbackOffer?.maxPercent,
        minFlatFee = cashbackOffer?.minFlatFee,
        maxFlatFee = cashbackOffer?.maxFlatFee,
        isFlatFee = cashbackOffer?.isFlatFee,
      )

    _storeSnapshotFlow.tryEmit(payload)
  }

  /**
   * Equal states return early, so only a real change emits fullSheetEvent or resets. Only a move
   * to BottomBar reaches either reset call: the else branch covers BottomBar, and the second check
   * needs a current state of Full, which a move to Full cannot have.
   */
  fun setSheetState(newState: SheetState) {
    if (newState == sheetState.value) return
    when (newState) {
      SheetState.Full -> {
        _fullSheetEvent.value = true
        fullSheetOpened = true
      }

      else ->
        if (isCheckoutEnabled()) {
          webViewCheckoutService.reset()
        }
    }
    if (sheetState.value == SheetState.Full && isCheckoutEnabled()) {
      webViewCheckoutService.reset()
    }
    // The new state is stored last, so the checks above still see the previous state.
    sheetState.value = newState
  }

  /**
   * postValue lets this run from any thread; the value lands later on the main thread, and when
   * two posts come before that, only the last survives.
   */
  fun updateSheetPeekHeight(hasCash: Boolean) {
    if (hasCash) {
      sheetPeekHeight.postValue(23)
    } else {
      sheetPeekHeight.postValue(16)
    }
  }

  /**
   * Mirrors the first six constructor parameters.
   */
  data class Params(
    val storeId: String,
    val productId: String?,
    val affiliateUrl: String?,
    val customUrl: String?,
    val activatedProductOfferIds: Set<String>?,
    val activatedDoubleGold: Boolean,
  )

  companion object {
    /**
     * Initial 50 with a best total of 42.5 gives 7.5, and a total of 55 gives 0; with no best
     * coupon the total counts as 0, so savings equal the full initial price.
     */
    fun computeSavings(result: FindSavingsResult?): Float {
      val total = result?.bestCoupon?.total ?: 0f
      val initial = result?.initialPrice ?: 0f
      val savings = initial - total
      return if (savings < 0f) 0f else savings
    }

    /**
     * Null input gives null; the duration becomes seconds, so 2500 ms gives 2.5.
     */
    fun toWebViewCart(result: FindSavingsResultModel?): WebViewCart? {
      result ?: return null
      val cart = result.result.cart
      val bestCoupon = result.result.bestCoupon
      return WebViewCart(
        result.result.initialPrice,
        cart?.startPrice,
        bestCoupon?.total,
        bestCoupon?.code,
        result.durationInMilliseconds / 1000f,
        cart?.currency,
      )
    }

    /**
     * Each coupon's savings are measured against the result's initialPrice and clamped at 0; null
     * results give an empty list, and a coupon without a total gets savings equal to the initial
     * price while its raw total stays null.
     */
    fun toWebViewCoupons(result: FindSavingsResult?): List<WebViewCoupon> {
      result ?: return emptyList()
      return (result.results ?: ArrayList<StoreDealFS>()).map { coupon ->
        val total = coupon.total ?: 0f
        val initial = result.initialPrice ?: 0f
        var savings = initial - total
        if (savings < 0f) {
          savings = 0f
        }
        WebViewCoupon(
          coupon.dealId,
          coupon.code,
          savings,
          coupon.accurate,
          coupon.ugc,
          coupon.source,
          coupon.applyCodeAdvanceMethod,
          coupon.applyCodeStatusCode,
          coupon.applyCodeStartTs,
          coupon.applyCodeEndTs,
          coupon.getPriceTs,
          coupon.total,
          coupon.removeCodeAdvanceMethod,
          coupon.removeCodeStatusCode,
          coupon.removeCodeStartTs,
          coupon.removeCodeEndTs,
        )
      }
    }
  }

  /**
   * Removes the forever deals observer, then each helper observer that is non-null from the source
   * named in its branch, so none outlives the view model.
   */
  override fun onCleared() {
    removeDealsObserver?.invoke()
    _savingsObservers
      .couponObserver
      ?.let {
        _savingsObservers
          .viewModel
          .getAllCouponsLive()
          .removeObserver(it)
      }
    _savingsObservers
      .cartObserver
      ?.let {
        _savingsObservers
          .viewModel
          .sheetStateLive
          .removeObserver(it)
      }
    _creditObservers
      .touchpointObserver
      ?.let {
        _creditObservers
          .viewModel
          .checkoutStatus
          .removeObserver(it)
      }
    _creditObservers
      .cartObserver
      ?.let {
        _creditObservers
          .viewModel
          .sheetStateLive
          .removeObserver(it)
      }
    _goldObservers
      .observer
      ?.let {
        _goldObservers
          .mediator
          .value
          .removeObserver(it)
      }
  }
}
