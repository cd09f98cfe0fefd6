/*
 * Category step of the sort and filter flow, showing a category list whose taps update both the
 * activity-wide sort and filter settings and a per-fragment subcategory search. onCreate hands the
 * shared filter state to SortFilterCategoryViewModel, onStart sets the host's title and
 * navigation, and onViewCreated wires the adapter and observes subcategories. The title and
 * navigation calls go to whichever parent fragment or host context implements SortFilterListener.
 */
package app.category.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ListBinding3
import app.productsort.ProductSortFilterViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.fragment.app.createViewModelLazy
import java.lang.ref.WeakReference
import java.util.Date

class SortFilterCategoryFragment : Fragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity's ViewModelStore, so it is shared with other fragments of the same
     * activity and outlives this fragment.
     */
    private val viewModel: ProductSortFilterViewModel by createViewModelLazy(
        ProductSortFilterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private var listenerRef: WeakReference<SortFilterListener>? = null
    val categoryViewModel: SortFilterCategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SortFilterCategoryViewModel>()
    }
    val createdAtMillis = System.currentTimeMillis()
    private lateinit var binding: ListBinding3

    override fun onAttach(context: Context) = super.onAttach(context).also {
        listenerRef = when {
            parentFragment is SortFilterListener -> WeakReference(parentFragment as SortFilterListener)
            getContext() is SortFilterListener -> WeakReference(getContext() as SortFilterListener)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated posts a path, since the subcategory block reads
        // initialSettings as each path arrives; a null filter state means no request is made.
        categoryViewModel.initialSettings = viewModel.filterState
        setHasOptionsMenu(true)
    }

    /**
     * Repeated on every start, so the host's title and navigation are restored when returning to
     * this step.
     */
    override fun onStart() = super.onStart().also {
        listenerRef?.get()?.showTitle(getString(R.string.product_sort_filter_main_filters_categories_toolbar_title))
        listenerRef?.get()?.setNavigationVisible(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Records the screen view only when the current screen changes
        val koinApplication = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.koin.get<SdataTracker>()
        val screenName = "filter_modal_categories"
        // Same screen-view guard as the dialog: nothing is recorded if this screen name is already
        // current.
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        binding = ListBinding3.inflate(inflater, container, false)
        // Bound to the view lifecycle, so bindings stop observing once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each tapped category is written into a copy of the shared settings and then posted as
        // the new path, which starts a subcategory request.
        val adapter = CategoryFilterAdapter(
            initialCategory = viewModel.searchQuery,
            callback = {
                viewModel.setSettings(viewModel.settingsData.value?.copy(selectedCategory = it))
                categoryViewModel.pathChangeListener(it)
            },
            isAllCategory = viewModel.filterData?.multipleTopLevelCategories ?: false
        )
        binding.recyclerView.adapter = adapter

        // A blank or missing selected category shows the suggested categories at once, marking the
        // suggested path; otherwise the stored category is posted and the list waits for its
        // subcategory response.
        if (viewModel.filterState?.productSortFilterSettings?.selectedCategory.isNullOrBlank()) {
            val suggestedCategories = viewModel.filterData?.suggestedCategories
            adapter.updateCategories(
                allCategoriesString = getString(R.string.product_sort_filter_main_filters_all_categories_text),
                suggestedCategories = suggestedCategories,
                oldCategory = suggestedCategories?.path
            )
        } else {
            categoryViewModel.pathChangeListener(viewModel.filterState?.productSortFilterSettings?.selectedCategory)
        }

        // Successful responses replace the list and pass no old category, so none is marked.
        categoryViewModel.subcategories.observe(viewLifecycleOwner) {
            adapter.updateCategories(getString(R.string.product_sort_filter_main_filters_all_categories_text), it.meta?.suggestedCategories, null)
        }
    }

    interface SortFilterListener {
        fun showTitle(title: String)
        fun setNavigationVisible(visible: Boolean)
    }
}
