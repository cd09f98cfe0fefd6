/*
 * Shows the follow-stores onboarding step. onCreate records a screen view on the shared tracker,
 * onCreateView repeats that check, then inflates the layout and binds the view model.
 * onViewCreated marks the shared step, sets up a two-column grid and its click handlers, and
 * streams store items into the adapter. The stream is collected only while the view is resumed.
 * Each emitted list is pushed to the adapter, so the grid shows the latest autocomplete results.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding.storeSelect

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter.ClassDelegate
import app.clicks2.ClickDispatcher
import app.adapter.DelegateAdapter
import analytics.SdataTracker
import app.databinding.LoadingActionsBinding
import app.decoration.GridSpacingItemDecoration
import app.format.DensityUtils
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.onboarding.store.OnboardingStoreItemView as StoreItemView
import app.onboarding.store.StoreItemViewModel
import app.onboarding.stores.OnboardingFollowStoresViewModel
import app.updates.onboarding.UpdatesOnboardingViewModel
import java.util.Date

/**
 * Onboarding step that lists stores to follow in a 2-span grid and reports the STORE_SELECT step
 * to the shared onboarding view model.
 */
class OnboardingFollowStoresFragment : Fragment() {

    val followStoresViewModel by viewModel<OnboardingFollowStoresViewModel>()
    /**
     * Activity-scoped through Koin's sharedViewModel, so the STORE_SELECT step is visible to the
     * whole onboarding flow.
     */
    private val analyticsViewModel: UpdatesOnboardingViewModel? by sharedViewModel<UpdatesOnboardingViewModel>()

    lateinit var binding: LoadingActionsBinding
    var adapter: DelegateAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsViewModel?.setState(UpdatesOnboardingViewModel.OnboardingStep.STORE_SELECT)

        // Converts 8dp to pixels and applies it between cells and on the outer edges of the
        // two-span grid.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = DensityUtils.dpToPx(8),
                includeEdge = true,
                spanCount = 2, headerCount = 0, edgeSpacing = 0,
            )
        )
        adapter = DelegateAdapter(
            listOf(
                ClassDelegate(StoreItemViewModel::class.java, StoreItemView::class.java, viewLifecycleOwner)
            )
        )
        binding.recyclerView.adapter = adapter
        // Tapping the loading view clears the current query in the view model.
        binding.loadingView.setOnClickListener { followStoresViewModel.clearQueryAction() }
        // A single dispatcher built with the code 24 and this fragment handles taps on the button.
        binding.button.setOnClickListener(ClickDispatcher(24, this))
        // Collection is suspended whenever the view drops below RESUMED and is cancelled with the
        // view lifecycle, so updates arrive only while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The null-safe call skips an emission if the adapter is ever null.
            followStoresViewModel.autocompleteViewModels.collect { adapter?.submitItems(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen view only when the current screen changes
        val screenName = "onboarding_preferences_stores"
        // Uses the same Koin-held tracker as the other screens, so the comparison sees whichever
        // screen was recorded last.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (screenName != tracker.currentScreen) {
            val date = Date()
            // previousScreen is updated before currentScreen so it keeps the screen being left.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the same check as in onCreate. Because onCreate has already set currentScreen to
        // this name, it records again only if another screen changed currentScreen in the
        // meantime.
        val screenName = "onboarding_preferences_stores"
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        // Inflated without attaching; the returned root is attached by the fragment manager.
        binding = DataBindingUtil.inflate<LoadingActionsBinding>(inflater, R.layout.updates_follow_stores_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Binds the view model to the layout's selection variable, and the binding observes it
        // through the view lifecycle owner set above.
        binding.setSelection(followStoresViewModel)
        return binding.root
    }
}
