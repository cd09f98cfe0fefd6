/*
 * Shows the category-selection onboarding step. onCreate records a screen view on the shared
 * tracker, onCreateView inflates the layout and binds the fragment's view model, and onViewCreated
 * marks the shared onboarding step, wires the action button and sets up the two-column list.
 * onViewCreated reads the binding and its view state, so it depends on onCreateView having run
 * first. Filling the list is left to setupRecyclerView, launched in the view lifecycle scope.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding.categorySelect

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import analytics.SdataTracker
import app.callbacks2.DispatchingClickListener
import onboarding.categories.OnboardingCategorySelectionViewModel
import onboarding.categories.setupRecyclerView
import category.CategoryItemState
import category.CategoryItemView
import app.databinding.ListLoadingBinding
import app.decoration.GridSpacingItemDecoration
import app.format.DensityUtils
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.updates.onboarding.UpdatesOnboardingViewModel
import java.util.Date

/**
 * Onboarding step that lists categories in a 2-span grid and reports the CATEGORY_SELECT step to
 * the shared onboarding view model.
 */
class OnboardingCategorySelectionFragment : Fragment() {

    /**
     * Scoped to this fragment, so each new instance of the fragment gets its own category state.
     */
    val categoryViewModel by viewModel<OnboardingCategorySelectionViewModel>()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and the step set
     * here is seen by the other onboarding steps.
     */
    private val analyticsViewModel: UpdatesOnboardingViewModel? by sharedViewModel<UpdatesOnboardingViewModel>()

    lateinit var binding: ListLoadingBinding
    var adapter: DelegateAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsViewModel?.setState(UpdatesOnboardingViewModel.OnboardingStep.CATEGORY_SELECT)
        // Takes a snapshot of the category ids known when the view is created; if the view state
        // or its categories are still null, the list stays empty, and nothing shown here refills
        // it later.
        var uiProperties = mutableListOf<Any?>().apply {
            // mViewState is the view model bound in onCreateView through setViewState.
            binding.mViewState?.categories?.value?.forEach {
                add(it.category.normalizedCategoryId)
            }
        }
        binding.actionButton.setOnClickListener {
            // The snapshot list is wrapped in an ObjectRef and passed with this fragment and the
            // code 5 to the shared listener, which is rebuilt on every tap.
            DispatchingClickListener(5, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = uiProperties }, this).onClick(it)
        }
        adapter = DelegateAdapter(
            listOf(
                ClassDelegate(CategoryItemState::class.java, CategoryItemView::class.java, viewLifecycleOwner),
            )
        )
        // Spacing of 8dp is converted to pixels and also applied on the outer edges of a 2-span
        // grid.
        binding.list.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = DensityUtils.dpToPx(8),
                includeEdge = true,
                spanCount = 2, headerCount = 0, edgeSpacing = 0,
            )
        )
        binding.list.adapter = adapter
        // Runs only while the view lifecycle is at least CREATED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            setupRecyclerView(this@OnboardingCategorySelectionFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen view only when the current screen changes
        val screenName = "onboarding_preferences_categories"
        // The tracker is fetched from Koin's global context, so every screen that uses it shares
        // the same current and previous screen state.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (screenName != tracker.currentScreen) {
            val date = Date()
            // The old screen must be copied to previousScreen before currentScreen is overwritten,
            // or the previous value would be lost.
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
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate<ListLoadingBinding>(inflater, R.layout.updates_category_selection_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewState(categoryViewModel)
        return binding.root
    }
}
