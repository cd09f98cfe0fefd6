/*
 * Builds the ordered list of items shown in a savings sheet from a checkout view model's live
 * data, and keeps each coupon's state in step with testing progress. A switchMap on the coupon
 * list creates a MediatorLiveData that reruns buildViewModels whenever any of its sources emits,
 * and each run publishes one payload. Listeners registered with observeForever in init set coupons
 * to loading, success, failure or copy, and raise scrollToTopPending, which buildViewModels clears
 * once status reaches RESULTS. viewMoreRequested and scrollToTopPending are plain mutable fields
 * shared by these paths, and onCleared removes every listener that init adds.
 */
package coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import app.checkout.observers.FSRunMetadata
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel
import app.adapter.Item
import app.savings.analytics.AbstractAnalyticsTracker.SavingsAction
import app.checkout.CheckoutEmptyAttrs
import app.ui.common.SelectableListItem
import app.coupon2.CouponItem as CouponSection
import app.coupons.CouponViewModel
import app.cylavia.CodeCountItem
import coupon.AcceptAllFilter
import coupon.AnalyticsItem as ViewMoreCouponsItem
import app.iab.StoreCopyTipItem
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.CouponSource
import app.data.StoreRateCache
import app.norbera.FindSavingsViewModel.TestState
import iab.savings.SavingsSummaryViewModel
import app.welvalia.ApplyCouponsViewModel
import app.view.createStateFlow
import java.util.ArrayList
import java.util.Comparator

class FindSavingsViewModel(
  webViewCheckoutViewModel: WebViewCheckoutViewModel,
  val showPageDetection: Boolean,
  val hideCouponSection: Boolean,
  couponRepository: CouponSource,
  val findSavingsRepository: StoreRateCache,
) : ViewModel() {

  /**
   * scrollToTop is true for at most one build per pending request, because buildViewModels clears
   * scrollToTopPending when it returns true.
   */
  data class ViewModelsPayload(
    val viewModels: List<Item>,
    val scrollToTop: Boolean,
  )

  data class Params(
    val webViewCheckoutViewModel: WebViewCheckoutViewModel,
    val inlineCopyTip: Boolean,
    val progressiveLoadingView: Boolean,
  )

  val checkoutViewModel = webViewCheckoutViewModel
  val storeLiveData: LiveData<Store> = webViewCheckoutViewModel.getStore()
  val loadingLiveData: LiveData<Boolean> = webViewCheckoutViewModel.webViewCheckoutService.hasOffers
  val couponsLiveData: LiveData<List<CouponViewModel>> = webViewCheckoutViewModel.dealsAndStore.value
  val viewMoreEvent = MutableLiveData<Unit>()

  /**
   * Set only by the view-more item's click and never reset here, so every later build shows all
   * coupons.
   */
  var viewMoreRequested = false
  /**
   * Raised by checkoutListener and refreshListener, and cleared only by buildViewModels.
   */
  var scrollToTopPending = false
  val stateFlow = createStateFlow<Unit>()

  internal val paymentSummary = CheckoutEmptyAttrs(webViewCheckoutViewModel.getStore())

  // Rebuilds the payload whenever the sheet status, the "view more" request,
  // the expanded state or the page detection changes.
  val viewModelsLiveData = couponsLiveData.switchMap {
    // switchMap makes a fresh mediator for each coupon list emission and drops the previous one,
    // so the old sources stop triggering builds.
    val result = MediatorLiveData<ViewModelsPayload>()

    result.addSource(checkoutViewModel.checkoutFlags.status()) { buildViewModels(result, this) }
    result.addSource(viewMoreEvent) { buildViewModels(result, this) }
    val pageDetectionState = checkoutViewModel.isExpanded()
    val nonNullPageDetectionState = nonNull(pageDetectionState)
    // Expanded-state values pass through only while canApply() is false, so expanding or
    // collapsing while coupons can be applied causes no rebuild from this source.
    val pageDetection = MediatorLiveData<Boolean>().apply {
      addSource(nonNullPageDetectionState) {
        if (!checkoutViewModel.canApply()) {
          this.postValue(it)
        }
      }
    }

    result.addSource(pageDetection) { buildViewModels(result, this) }

    // Reduced to whether the page is a find savings page that is not compatible;
    // distinctUntilChanged rebuilds only when that boolean flips, and nonNull drops null values.
    result.addSource(
      nonNull(
        checkoutViewModel.webViewCheckoutService.pageDetectionState.map {
            it.isFindSavingsPage && !it.findSavingsCompatible
          }.distinctUntilChanged()
      )
    ) {
      buildViewModels(result, this)
    }
    result
  }

  val applyCoupons = ApplyCouponsViewModel(webViewCheckoutViewModel, ::onFindSavingsForceStopped)

  val couponSection = CouponSection(couponRepository, webViewCheckoutViewModel.savingsSession)

  /**
   * The list always starts with SelectableListItem and ends with AcceptAllFilter, with the
   * summary, coupon section or copy tip, apply item and coupons in between. Assigning result.value
   * must happen on the main thread, as LiveData.setValue requires.
   */
  fun buildViewModels(result: MediatorLiveData<ViewModelsPayload>, vm: FindSavingsViewModel) {
    val viewModels = ArrayList<Item>().apply {
      add(SelectableListItem())
      val savingsResultViewState = vm.checkoutViewModel.checkoutFlags.result().value as FindSavingsResultModel?
      val checkoutViewModel = vm.checkoutViewModel
      val state = checkoutViewModel.checkoutFlags.status()
      savingsResultViewState?.let {
        it.result?.let {
          // The summary appears only when a result has a best coupon and testing is not running.
          if (state.value != TestState.TESTING && it.bestCoupon != null) {
            SavingsSummaryViewModel(
              checkoutViewModel.savingsSession,
              it,
              checkoutViewModel.isExpanded(),
              checkoutViewModel.analyticsContext,
              vm.findSavingsRepository,
              { vm.onContinue() },
              { vm.onRetry(it) }
            ).let { add(it) }
          }
        }
      }
      // True only when a store is loaded and androidFSEnabled is true; a null store or a false
      // flag takes the else branch.
      val storeEmpty = vm.storeLiveData.value?.let { it.androidFSEnabled }
      val applyCoupons = vm.applyCoupons
      if (storeEmpty == true) {
        vm.addCouponSection(this)
        // Unless coupons are hidden, the apply item is added when there are no valid savings or
        // when checkout is enabled.
        if (!vm.hideCouponSection && (!applyCoupons.hasValidSavings() || checkoutViewModel.isCheckoutEnabled())) {
          add(applyCoupons)
        }
      } else {
        if (vm.showPageDetection) {
          val pageDetectionState = checkoutViewModel.webViewCheckoutService.pageDetectionState
          // With no detection result yet the tip is shown; with a result, it is shown only away
          // from the find savings page.
          if (pageDetectionState.value != null) {
            val currentPageDetection = pageDetectionState.value as PageDetectionResult?
            // The copy tip is only shown outside the find savings page.
            if (currentPageDetection != null && !currentPageDetection.isFindSavingsPage) {
              add(StoreCopyTipItem(checkoutViewModel.savingsSession))
            }
          } else {
            add(StoreCopyTipItem(checkoutViewModel.savingsSession))
          }
        }
        vm.addCouponSection(this)
      }

      val canApply = checkoutViewModel.canApply()
      var couponsViewModels = vm.couponsLiveData.value ?: emptyList()

      // If the store has androidFSEnabled false, hidden coupons are dropped. Otherwise, including
      // when there is no store, visible coupons come first, since false sorts before true, and
      // then higher rank comes first. For example, ranks 2 (hidden), 5 and 3 come out as 5, 3, 2.
      if (!checkoutViewModel.canApply()) {
        val store = vm.storeLiveData.value
        couponsViewModels = if (store != null && !store.androidFSEnabled) {
          couponsViewModels.filter { !it.hidden }
        } else {
          couponsViewModels.sortedWith(
            Comparator<CouponViewModel> { o1, o2 ->
              compareValues(o1.hidden, o2.hidden)
            }.thenComparator { o1, o2 ->
              compareValues(o2.rank.toDouble(), o1.rank.toDouble())
            }
          )
        }
      }
      val baseVisibleCoupons = couponsViewModels.filter { !it.hidden }
      // This is zero after the filter branch, so no count item is added then.
      val hiddenCount = couponsViewModels.count { it.hidden }
      // Any of these shows the whole list: a view-more click, the expanded state being true, or
      // apply coupons loading.
      val showAllCoupons = vm.viewMoreRequested || checkoutViewModel.isExpanded().value.let { it == true } || applyCoupons.loadingState.value == true
      // When coupons can be applied, the unfiltered list, hidden coupons included, is capped at
      // the store's siteCodeMax, or at 10 when no store is loaded.
      if (canApply) {
        val store = checkoutViewModel.store().value as Store?
        addAll(couponsViewModels.take(store?.siteCodeMax ?: 10))
      } else {
        // Collapsed example: 5 visible and 2 hidden coupons give 3 coupons, a count item of 2, and
        // a view-more item because 5 > 3.
        if (!showAllCoupons) {
          addAll(baseVisibleCoupons.take(3))
          if (hiddenCount != 0){
            add(CodeCountItem(hiddenCount))
          }
          if (baseVisibleCoupons.size > 3) {
            add(
              ViewMoreCouponsItem(checkoutViewModel.store(), checkoutViewModel.analyticsContext) {
                // The flag is set before the event fires because the event triggers the rebuild
                // that reads it.
                vm.viewMoreRequested = true
                vm.viewMoreEvent.value = Unit
                checkoutViewModel.analyticsHookRepository.trackSavingsInteraction(SavingsAction.VIEW_MORE_COUPONS)
              }
            )
          }
        } else {
          addAll(baseVisibleCoupons)
          if (hiddenCount != 0) {
            add(CodeCountItem(hiddenCount))
          }
        }
      }
      add(AcceptAllFilter())
      val checkoutState = checkoutViewModel.checkoutFlags.status()
      // The scroll request is consumed only once results are in; while testing runs it stays
      // pending.
      val scrollToTop = if (checkoutState.value == TestState.RESULTS && vm.scrollToTopPending) {
        vm.scrollToTopPending = false
        true
      } else {
        false
      }
      result.value = ViewModelsPayload(this, scrollToTop)
    }
  }

  val checkoutListener = Observer<Boolean> { if (it) scrollToTopPending = true }

  /**
   * Passed to ApplyCouponsViewModel as its stop callback; it puts every coupon back to COPY.
   */
  private fun onFindSavingsForceStopped() {
    couponsLiveData.value?.forEach {
      it.setState(CouponViewModel.CouponState.COPY)
    }
  }

  private fun onContinue() {
    checkoutViewModel.setSheetState(WebViewCheckoutViewModel.SheetState.BottomBar)
    checkoutViewModel.analyticsHookRepository.trackSavingsInteraction(SavingsAction.CLICK_RETURN_TO_CHECKOUT)
  }

  /**
   * The run metadata and retry flag are stored on the shared flags before testing restarts.
   */
  private fun onRetry(runMetadata: FSRunMetadata) {
    checkoutViewModel.analyticsHookRepository.trackSavingsInteraction(SavingsAction.CLICK_RERUN_APPLY_COUPONS)
    val flags = checkoutViewModel.checkoutFlags
    flags.runMetadata = runMetadata
    flags.isRetry = true
    checkoutViewModel.webViewCheckoutService.startTesting(null)
  }

  /**
   * While testing, every coupon is set to LOADING. For any other status, each coupon gets its
   * terminalState, or COPY if that is null.
   */
  val statusListener = Observer<TestState?> { state -> couponsLiveData.value.orEmpty().forEach { it.setState(if (state == TestState.TESTING) CouponViewModel.CouponState.LOADING else it.terminalState ?: CouponViewModel.CouponState.COPY) } }

  /**
   * Progress results are matched to coupons by code. A coupon succeeds only if its total is below
   * the start price, for example 45 against 50. A missing total counts as Float.MAX_VALUE and a
   * missing start price as 0, so either one gives FAILURE.
   */
  val cartListener = Observer<FindSavingsProgress> { p -> p.results?.forEach { r -> couponsLiveData.value?.find { it.storeDeal.code == r.code }?.setState(if ((r.total ?: Float.MAX_VALUE) < (p.startPrice ?: 0f)) CouponViewModel.CouponState.SUCCESS else CouponViewModel.CouponState.FAILURE) } }

  val refreshListener = Observer<FindSavingsResultModel?> { if (it?.result?.bestCoupon != null) scrollToTopPending = true }

  fun addCouponSection(list: ArrayList<Item>) {
    // The section is skipped only when loading is explicitly false, not null, and coupons can be
    // applied.
    val skipSection = loadingLiveData.value == false && checkoutViewModel.canApply()
    if (skipSection) {
      return
    }
    list.add(couponSection)
  }

  val inverseLoadingLiveData = loadingLiveData.map {
    !it
  }

  /**
   * observeForever is not bound to a lifecycle, so onCleared must remove each of these four
   * observers.
   */
  init {
    checkoutViewModel.fullSheetEvent.observeForever(checkoutListener)
    val checkoutFlags = checkoutViewModel.checkoutFlags

    checkoutFlags.progress.observeForever(cartListener)

    checkoutFlags.status().observeForever(statusListener)
    checkoutFlags.result().observeForever(refreshListener)
  }

  override fun onCleared() {
    checkoutViewModel.fullSheetEvent.removeObserver(checkoutListener)
    val checkoutFlags = checkoutViewModel.checkoutFlags
    checkoutFlags.progress.removeObserver(cartListener)
    checkoutFlags.status().removeObserver(statusListener)

    checkoutFlags.result().removeObserver(refreshListener)
  }

  /**
   * Relays only non-null values, so a null emission leaves the last value in place and triggers
   * nothing downstream.
   */
  private fun <T> nonNull(source: LiveData<T>): LiveData<T> =
    MediatorLiveData<T>().apply { addSource(source) { if (it != null) value = it } }
}
