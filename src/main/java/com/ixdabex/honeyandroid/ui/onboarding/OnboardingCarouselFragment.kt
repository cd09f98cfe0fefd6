/*
 * Shows the onboarding value propositions as a three-page ViewPager2 carousel that advances by
 * itself and can also be paged with buttons. onCreate marks onboarding complete, and onCreateView
 * records the screen view and inflates the binding. onViewCreated then uses that binding to build
 * the page list, adapter, page indicator and click handlers. Auto-advance happens in two stages:
 * onResume posts advanceRunnable on the main handler, which starts a Timer whose background ticks
 * post nextPageRunnable back to the main thread. onPause stops both stages.
 */
package com.ixdabex.honeyandroid.ui.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ixdabex.honeyandroid.R

import app.repository.UserPreferences

import app.onboarding.CarouselPageChangeListener
import app.onboarding.ValuePropListAdapter

import app.storefront.model.OnboardingValueProp

import analytics.SdataTracker

import app.databinding.OnboardingPagerBinding

import app.dialog.ExclusionsDialogFragment

import app.reward.ui.RewardIconSelector

import app.util2.CrashLogger
import app.util2.LogLevel

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Timer

import kotlin.concurrent.schedule

class OnboardingCarouselFragment : Fragment() {
  companion object {}

  lateinit var binding: OnboardingPagerBinding

  lateinit var valuePropList: List<OnboardingValueProp>

  /**
   * Read by carouselKey. This field is separate from viewPager.currentItem and is not written
   * anywhere in this class.
   */
  @JvmField
  var currentPage: Int = 0

  var pageCount: Int = 0
  var previousPage: Int = 0
  lateinit var viewPager: ViewPager2

  /**
   * Create our timer-based carousel animation
   */
  var timer = Timer()
  val handler = Handler(Looper.getMainLooper())
  val advanceRunnable = Runnable { this@OnboardingCarouselFragment.advance2() }
  val nextPageRunnable = Runnable {
    // Wraps to the first page after the last one: with 3 pages, item 2 goes to (2 + 1) % 3 = 0. It
    // runs on the main thread because it is posted through handler.
    viewPager.setCurrentItem((viewPager.currentItem + 1) % pageCount, true)
  }
  val initialDelayMillis = 2000L
  val autoAdvanceIntervalMillis = 3000L

  override fun onPause() {
    // A cancelled Timer cannot schedule again, which is why advance2 replaces it with a new one on
    // each resume.
    timer.cancel()
    timer.purge()
    // Removing advanceRunnable covers a pause within the first initialDelayMillis, before the
    // Timer has been started.
    handler.removeCallbacks(advanceRunnable)

    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    handler.postDelayed(advanceRunnable, initialDelayMillis)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    this.valuePropList = mutableListOf<OnboardingValueProp>().apply {
      add(OnboardingValueProp(getString(R.string.onboarding_value_prop_message_one), R.drawable.onboarding_carousel_1, false))
      add(OnboardingValueProp(getString(R.string.onboarding_value_prop_message_two), R.drawable.onboarding_carousel_2, false))
      add(
        OnboardingValueProp(
          getString(
            dependency.pickByRegion(
              R.string.onboarding_value_prop_message_three,
              R.string.onboarding_value_prop_message_three_paypal_legal
            )
          ),
          dependency.pickByRegion(R.drawable.onboarding_carousel_3, R.drawable.onboarding_carousel_3_paypal_legal),
          true
        )
      )
    }.toList()

    // Set before the adapter, the indicator and nextPageRunnable's modulo use it; with the list
    // built above it is 3.
    this.pageCount = this.valuePropList.size
    this.viewPager = binding.pager
    this.viewPager.adapter =
      ValuePropListAdapter(
        this.valuePropList,
        infoDialogAction,
        this,
      )
    this.binding.pageIndicator.setCount(this.pageCount)

    viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

    // Adjust the inner RecyclerView's layout manager and turn off its view cache.
    (viewPager.getChildAt(0) as? RecyclerView)?.layoutManager?.isItemPrefetchEnabled = false
    ((viewPager.getChildAt(0) as? RecyclerView))?.setItemViewCacheSize(0)

    // Assign PageChangeListener.
    val onPageSelectedListener =
      CarouselPageChangeListener(
        this,
        WeakReference(this.binding.pageIndicator),
      )
    this.viewPager.registerOnPageChangeCallback(onPageSelectedListener)

    // Set onClickListeners.
    this.binding.previousButton.setOnClickListener(app.clicks3.ClickHandler(16, this))
    this.binding.nextButton.setOnClickListener(app.click.ClickHandler(15, this))
  }

  private fun advance2() {
    timer = Timer()
    // The first page change comes autoAdvanceIntervalMillis after this call, which is 5 seconds
    // after onResume, and then every 3 seconds. The task runs on the Timer's own thread, so it
    // only posts to the main-thread handler.
    timer.schedule(autoAdvanceIntervalMillis, autoAdvanceIntervalMillis) {
      handler.post(nextPageRunnable)
    }
  }

  /**
   * Passed to the page adapter. Shows ExclusionsDialogFragment for the given exclusion type in the
   * child fragment manager.
   */
  val infoDialogAction: (String?) -> Unit = { exclusionType ->
    val dialog = ExclusionsDialogFragment.Factory.newInstance(exclusionType)
    dialog.show(childFragmentManager, "")
  }

  private fun setCurrentPage(pageNumber: Int) {
    // Ignores out-of-range pages, so -1 or pageCount does nothing.
    if (pageNumber in 0 until pageCount) {
      viewPager.setCurrentItem(pageNumber, true)
    }
  }

  private fun getCurrentPage(): Int = viewPager.currentItem

  private fun goPrevious(): Boolean {
    val currentPage = this.getCurrentPage()
    // From page 0 nothing moves and false is returned. From page 2 it moves to page 1 and returns
    // true.
    if (currentPage in 1..pageCount) {
      setCurrentPage(currentPage - 1)
      return true
    } else {
      return false
    }
  }

  private fun goNext(): Boolean {
    val currentPage = this.getCurrentPage()
    // With 3 pages, page 2 is the last: nothing moves and false is returned. From page 0 or 1 it
    // moves forward and returns true.
    val lastPageIsAhead = currentPage < pageCount - 1
    if (lastPageIsAhead) {
      this.setCurrentPage(currentPage + 1)
    }

    return lastPageIsAhead
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs each time the fragment is created, so onboarding counts as complete as soon as this
    // screen starts, not when the last page is reached.
    this.userPreferencesRepository.markOnboardingComplete()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val screenTracker = get<SdataTracker>()
    // Records the view only when the tracker's current screen differs. previousScreen must be
    // copied before currentScreen is overwritten.
    if ("onboarding_carousel" != screenTracker.currentScreen) {
      val now = Date()
      screenTracker.previousScreen = screenTracker.currentScreen
      screenTracker.currentScreen = "onboarding_carousel"
      screenTracker.currentScreenStart = now
      screenTracker.networkSDataRepository.trackScreen("onboarding_carousel")
      CrashLogger.log("ScreenView: " + "onboarding_carousel", LogLevel.BREADCRUMB)
    }

    this.binding =
      DataBindingUtil.inflate<OnboardingPagerBinding>(inflater, R.layout.onboarding_carousel_fragment, container, false)
        .apply { this.lifecycleOwner = this@OnboardingCarouselFragment.viewLifecycleOwner }

    return binding.root
  }

  fun carouselKey(): String? {
    // Maps pages 0 to 2 to their key strings and any other value to null.
    return when (this.currentPage) {
      0 -> "onboarding_carousel_1"
      1 -> "onboarding_carousel_2"
      2 -> "onboarding_carousel_3"
      else -> null
    }
  }

  /**
   * Both are resolved lazily by Koin on first access, which happens in onViewCreated and onCreate
   * respectively.
   */
  val dependency: RewardIconSelector by inject()
  val userPreferencesRepository: UserPreferences by inject()
}
