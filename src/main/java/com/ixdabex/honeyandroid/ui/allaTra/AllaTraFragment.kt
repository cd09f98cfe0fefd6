/*
 * Shows the updates tab as one RecyclerView whose DelegateAdapter picks a view class for each item
 * class, from the header and rewards carousel to followed stores, recently viewed items,
 * placeholders and cards. onCreateView builds the binding and list and starts
 * ObserveViewModelsCoroutine, and onViewCreated feeds actionBarTitle into points and starts
 * SetupCallbacksCoroutine, both tied to the view lifecycle. The base-class hooks clearSecureFlag
 * and onSetupActionBar record the screen view, refresh repositories and may open onboarding, all
 * through the shared view model.
 */
package com.ixdabex.honeyandroid.ui.allaTra

import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import analytics.SdataTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AllaTraView
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import databinding.ShoppingUpdatesBinding
import fragments.canModifyUi as isPluginEnabled
import header.ShoppingUpdatesHeaderItem
import header.ShoppingUpdatesHeaderView
import app.util2.CrashLogger
import app.util2.LogLevel
import app.ui.allatra.MyStoresSectionView
import app.ui.allatra.StoreFollowedItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.ui.placeholder.FullScreenPlaceholderView
import app.ui.placeholder.PlaceholderItem
import shopping.recentlyviewed.RecentlyViewedSectionView
import shopping.recentlyviewed.RecentlyViewedSectionViewModel
import rewards.carousel.RewardsCarouselView
import rewards.carousel.RewardsCarouselViewModel
import app.search.observers.SearchMenuItemClickListener
import allatra.ObserveViewModelsCoroutine
import allatra.SetupCallbacksCoroutine
import allatra.AllaTraScrollListener
import allatra.AllaTraViewModel
import app.allatra.AllaTraCardModel
import app.allatra.AllaTraCardView
import bits.CollectionUtils
import java.util.Date

class AllaTraFragment : BaseActionBarFragment() {
    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: ShoppingUpdatesBinding

    /**
     * Resolved lazily through Koin on first access, so the binding set up in onCreateView and the
     * later callbacks share one instance.
     */
    val viewModel by viewModel<AllaTraViewModel>()

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    var searchMenuItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        showAppBar = false
        binding = ShoppingUpdatesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        title = getString(R.string.updates_tab_title)
        showPointsPill = true
        animatePoints = true

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Each ClassDelegate pairs an item class with the view class that draws it and passes this
        // fragment along; the adapter is only built when the list has none.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = DelegateAdapter(
                    listOf(
                            ClassDelegate(ShoppingUpdatesHeaderItem::class.java, ShoppingUpdatesHeaderView::class.java, this),
                            ClassDelegate(RewardsCarouselViewModel::class.java, RewardsCarouselView::class.java, this),
                            ClassDelegate(StoreFollowedItem::class.java, MyStoresSectionView::class.java, this),
                            ClassDelegate(RecentlyViewedSectionViewModel::class.java, RecentlyViewedSectionView::class.java, this),
                            ClassDelegate(PlaceholderItem::class.java, FullScreenPlaceholderView::class.java, this),
                            ClassDelegate(AllaTraCardModel::class.java, AllaTraCardView::class.java, this)
                    )
            )
        }
        binding.recyclerView.addOnScrollListener(AllaTraScrollListener(this))
        // launchWhenStarted runs the coroutine only while the view is at least started, suspending
        // it below that and cancelling it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveViewModelsCoroutine(this))

        return binding.root
    }

    override fun clearSecureFlag() {
        super.clearSecureFlag()
        setHasOptionsMenu(true)
        // record the screen view unless this screen is already the current one
        val tracker = GlobalContext.get().get<SdataTracker>()
        // Example: with currentScreen "home", previousScreen becomes "home", currentScreen becomes
        // "shopping_updates" and one screen event is sent; a second call finds them equal and
        // sends nothing.
        if ("shopping_updates" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "shopping_updates"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("shopping_updates")
            CrashLogger.log("ScreenView: " + "shopping_updates", LogLevel.BREADCRUMB)
        }
        viewModel.userRepository.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new title value is copied into points, the field that setUpActionBar reads.
        viewModel.actionBarTitle.observe(viewLifecycleOwner) {
            points = it
        }

        // Inside the lambda this is the coroutine scope; the built object is invoked at once with
        // that scope and the fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { SetupCallbacksCoroutine(this, this@AllaTraFragment)() }
        binding.infoButton.setOnClickListener { openOnboardingIfNeeded() }
        SdataTracker.fillAndSend(AllaTraView())
    }

    /**
     * Opens the onboarding activity only for a logged-in user whose settings ask for it; with no
     * context attached nothing is started. Called from the info button and from onSetupActionBar.
     */
    fun openOnboardingIfNeeded() {
        if (!viewModel.userRepository.isLoggedIn()) return
        if (!viewModel.settingsRepository.shouldShowMvpOnboarding()) {
            return
        }
        context?.startActivity(Intent(context, UpdatesOnboardingActivity::class.java))
    }

    /** The action bar's points text. */
    var titleResource by ::points

    /** Shows [points] in the host's bar, or hides the pill without them. */
    fun setUpActionBar(activity: app.ui2.AppBarActivity) {
        // When points is null the pill is hidden with both flags false; otherwise the points are
        // shown, animated according to animatePoints.
        points?.let { activity.showPoints(it, animatePoints) } ?: activity.setPointsPillVisible(false, false)
    }

    override fun onSetupActionBar() {
        viewModel.updatesRepository.refresh()
        openOnboardingIfNeeded()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When canModifyUi reports false no menu is inflated and searchMenuItem keeps its previous
        // value, which is null at first.
        if (!this.isPluginEnabled()) {
            return
        }
        inflater.inflate(R.menu.explore_appbar_menu, menu)

        searchMenuItem = menu.findItem(R.id.explore_search)
        searchMenuItem?.setOnMenuItemClickListener(SearchMenuItemClickListener(this, 1))
    }
}
