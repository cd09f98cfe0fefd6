/*
 * Hosts a full-screen, cancelable dialog that leads the user through a stack of filter pages shown
 * in a ViewPager2 that cannot be swiped, starting from a main filter page. Child pages call back
 * into this fragment through the listener interfaces it implements, and each request pushes a new
 * page right after the current one through showPage, dropping any pages that were beyond it.
 * Settings and filter data live in an activity-scoped ProductSortFilterViewModel, which is seeded
 * from the arguments built by Factory. Apply passes the view model's current settings to the
 * FilterResultListener found in onAttach, while cancel and the toolbar navigation report a
 * dismissal instead.
 */
package app.productsort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.SdataTracker
import app.category.filter.SortFilterCategoryFragment
import app.databinding.NavDrawerBinding
import app.productsearch.ProductSearchMetadata
import app.productsearch.ProductSearchSettings
import app.sizefilter.SizeFilterNavFragment
import app.sizefilter.SizeFilterSelectionFragment
import app.storefilter.StoreFilterFragment
import app.ui.common2.BindingViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import brands.filter.BrandFilterFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import androidx.core.view.children
import androidx.core.view.ViewCompat
import org.koin.core.context.GlobalContext
import ui.RoleDescriptionDelegate
import ui.dialog.ColorFilterFragment as RetailersFilterFragment
import java.lang.ref.WeakReference
import java.util.Date

/**
 * A full-screen dialog which allows user to input search filters for products,
 * and when done, passes the chosen settings to its [FilterResultListener].
 */
class SortAndFilterDialogFragment : DialogFragment(), MainFilterFragment.MainFilterListener,
    SortFilterCategoryFragment.SortFilterListener, RetailersFilterFragment.ColorFilterListener,
    SizeFilterNavFragment.NavigationListener,
    SizeFilterSelectionFragment.SelectionListener,
    BrandFilterFragment.BrandFilterFragmentCallback,
    StoreFilterFragment.StoreFilterListener {

    /**
     * Receives the outcome of the dialog. At most one of the two methods is called per close, and
     * neither is called if the listener reference is null or has been cleared.
     */
    interface FilterResultListener {
        fun onFilterApplied(filterSettings: ProductSortFilterSettings)
        fun onFilterDismissed()
    }

    /**
     * Scoped to the activity, so the settings outlive this dialog's own lifecycle and are shared
     * with anything else that uses the same activity-scoped model.
     */
    private val viewModel: ProductSortFilterViewModel by activityViewModels()

    /**
     * Held weakly so the dialog never keeps its parent fragment or activity alive. It is null when
     * neither of them implements FilterResultListener.
     */
    private var filterListenerRef: WeakReference<FilterResultListener>? = null
    lateinit var binding: NavDrawerBinding
    lateinit var viewPager: ViewPager2
    /**
     * Index of the page now showing. It is kept in step by the page-change callback and is the
     * anchor for both showPage and the back button.
     */
    var currentPage: Int = DEFAULT_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        isCancelable = true

        // The view model is re-seeded from the arguments on every onCreate. Missing settings fall
        // back to a default ProductSortFilterSettings, and the other three fields may end up null.
        val args = arguments
        val initialFilterSettings: ProductSortFilterSettings =
            args?.getParcelable(ARGS_INITIAL_FILTER_SETTINGS) ?: ProductSortFilterSettings()
        viewModel.setSettings(initialFilterSettings)
        viewModel.filterState = args?.getParcelable(ARGS_INITIAL_SEARCH_STATE)
        viewModel.searchQuery = args?.getString(ARGS_SEARCH_QUERY)
        viewModel.filterData = args?.getParcelable(ARGS_FILTER_DATA)
    }

    override fun onCreateView(inflater: LayoutInflater,
                      container: ViewGroup?, savedState: Bundle?): View {
        // The tracker is pulled from the global Koin container rather than injected, so a
        // definition for SdataTracker must be registered before this view is created.
        val tracker: SdataTracker = GlobalContext.get().get()
        // record the screen change only when it differs from the current one
        if ("explore_filter" != tracker.currentScreen) {
            // The old screen is moved to previousScreen before being overwritten, so the two
            // fields always describe one transition.
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "explore_filter"
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen("explore_filter")
            CrashLogger.log("ScreenView: " + "explore_filter", LogLevel.BREADCRUMB)
        }

        binding = NavDrawerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The two callbacks differ: onCancel reports a dismissal, while onApply reports the
        // current settings. Both close the dialog.
        binding.navDrawer.setStyle(object : BindingViewModel {
            override fun onCancel() {
                filterListenerRef?.get()?.onFilterDismissed()
                dismiss()
            }

            override fun onApply() {
                // If settingsData holds no value yet, nothing is reported, but the dialog is still
                // dismissed.
                viewModel.settingsData.value?.let { settings ->
                    filterListenerRef?.get()?.onFilterApplied(settings)
                }
                dismiss()
            }
        })
        viewPager = binding.pager
        val pagerAdapter = ScreenSlidePagerAdapter(fragment = this)
        viewPager.adapter = pagerAdapter
        // Swiping is turned off, so the page changes only through showPage and the back button.
        viewPager.isUserInputEnabled = false

        val mainFragment = MainFilterFragment()
        // currentPage is still DEFAULT_POSITION (0) here, so addFragment's position-0 branch
        // replaces the page list with just the main page. itemCount - 1 is then 0.
        pagerAdapter.addFragment(currentPage, mainFragment)
        viewPager.currentItem = pagerAdapter.itemCount - 1
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        binding.menuButton.setOnClickListener {
            // This moves back one page without removing the later pages. They stay in the adapter
            // until the next showPage cuts them off.
            viewPager.currentItem = currentPage - 1
        }
        binding.toolbar.setNavigationOnClickListener {
            filterListenerRef?.get()?.onFilterDismissed()
            dismiss()
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the interface takes precedence over the host activity
        // or context.
        filterListenerRef = when {
            parentFragment is FilterResultListener -> {
                WeakReference(parentFragment as FilterResultListener)
            }
            this.context is FilterResultListener -> {
                WeakReference(this.context as FilterResultListener)
            }
            else -> null
        }
    }

    override fun showBrandsPage() {
        showPage(BrandFilterFragment())
    }

    override fun showPricePage() {
        showPage(SortFilterCategoryFragment())
    }

    override fun showRetailersPage() {
        showPage(RetailersFilterFragment())
    }

    override fun showDiscountsPage() {
        showPage(
            StoreFilterFragment()
        )
    }

    override fun showTitle(title: String) {
        binding.toolbar.setTitle(title)
        // Only the toolbar's first child view gets the role-description delegate with the header
        // label. If the toolbar has no children, this step is skipped.
        binding.toolbar.children.firstOrNull()?.let { toggle ->
            val toggleLabel = resources.getString(R.string.literal_header)
            ViewCompat.setAccessibilityDelegate(toggle, RoleDescriptionDelegate(toggleLabel))
        }
    }

    override fun setNavigationVisible(isVisible: Boolean) {
        if (isVisible) {
            val drawable = ResourcesCompat.getDrawable(resources,
                R.drawable.ic_arrow_left_16, null)
            binding.toolbar.setNavigationIcon(drawable)
        } else {
            binding.toolbar.setNavigationIcon(null)
        }
    }

    override fun showSizeMenu() {
        val title = getString(R.string.product_size_filter_sizes_label)
        // The root menu wraps every size group from the filter data. It is empty when filterData
        // or its sizes are null, and it starts with an empty path prefix.
        val sizes: List<SizeMenu> = viewModel.filterData?.sizes ?: emptyList()
        val sizeMenu = SizeMenu(
            children = sizes,
            label = title
        )
        val fragment = SizeFilterNavFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("size_menu", sizeMenu)
                putStringArray("size_prefix", emptyList<String>().toTypedArray())
                putBoolean("show_back_button", true)
            }
        }
        showPage(fragment)
    }

    override fun onSizeMenuSelected(menu: SizeMenu?, parentSizePath: ArrayList<String>) {
        val sizeMenu = menu ?: return
        // This is a nullable Boolean. It is true when at least one child has no children of its
        // own, null when the menu itself has no children, and false otherwise. For example,
        // children [A(children=null), B(children=[...])] give true and open the selection page.
        // Null or false opens a deeper navigation page carrying the same path prefix.
        val hasOnlySizeMenus = sizeMenu.children?.any { it.children == null }

        val fragment = when (hasOnlySizeMenus) {
            true -> {
                SizeFilterSelectionFragment().also {
                    it.arguments = Bundle().apply {
                        putParcelable("size_menu", sizeMenu)
                        putStringArray("size_prefix", parentSizePath.toTypedArray())
                    }
                }
            }
            else -> {
                SizeFilterNavFragment().also {
                    it.arguments = Bundle().apply {
                        putParcelable("size_menu", sizeMenu)
                        putStringArray("size_prefix", parentSizePath.toTypedArray())
                        putBoolean("show_back_button", true)
                    }
                }
            }
        }
        showPage(fragment)
    }

    /**
     * Requests that arrive while the pager is not idle are dropped silently, so a tap during a
     * page animation opens nothing.
     */
    private fun showPage(fragment: Fragment) {
        // ignore requests while the pager is still scrolling
        if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            (viewPager.adapter as ScreenSlidePagerAdapter).let {
                // The new page is placed right after the current one. For example, with pages
                // [Main, Brand, Size] and currentPage 0, the index is 1, so the list becomes
                // [Main, X] and Brand and Size are discarded.
                val insertIndex = currentPage + 1
                it.addFragment(insertIndex, fragment)
                viewPager.currentItem = insertIndex
            }
        }
    }

    inner class ScreenSlidePagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        private var fragments: List<Fragment> = emptyList()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun addFragment(position: Int, fragment: Fragment) {
            // The list is replaced, not mutated, and a non-zero position keeps only the first
            // position entries before appending. The position must not exceed the current size, or
            // subList throws. Pages are reached in order, so currentPage + 1 is at most the size.
            fragments = when (position) {
                0 -> listOf(fragment)
                else -> fragments.subList(0, position).toMutableList().apply {
                    add(position, fragment)
                }
            }
            // The whole data set is reported as changed, so ViewPager2 re-checks its pages through
            // getItemId and containsItem.
            notifyDataSetChanged()
        }

        /**
         * Each page's creation timestamp serves as its stable ID, so a new page added at a reused
         * index is treated as a new item rather than being confused with the fragment it replaces.
         * Fragment types not listed here all share the ID 0.
         */
        override fun getItemId(position: Int): Long {
            val fragment = fragments[position]
            return when (fragment) {
                is MainFilterFragment -> {
                    fragment.createdAtMillis
                }
                is SizeFilterNavFragment -> {
                    fragment.createdTimeMillis
                }
                is SizeFilterSelectionFragment -> {
                    fragment.createdTimeMillis
                }
                is RetailersFilterFragment -> {
                    fragment.createdTimeMillis
                }
                is SortFilterCategoryFragment -> {
                    fragment.createdAtMillis
                }
                is StoreFilterFragment -> {
                    fragment.createdAtMillis
                }
                is BrandFilterFragment -> {
                    fragment.creationTime
                }
                else -> 0
            }
        }

        /**
         * This must stay consistent with getItemId. Fragments whose IDs are no longer found here
         * are removed by FragmentStateAdapter, which is how pages cut off in addFragment are
         * released.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { fragment ->
                when (fragment) {
                    is MainFilterFragment -> {
                        fragment.createdAtMillis == itemId
                    }
                    is SizeFilterNavFragment -> {
                        fragment.createdTimeMillis == itemId
                    }
                    is SizeFilterSelectionFragment -> {
                        fragment.createdTimeMillis == itemId
                    }
                    is RetailersFilterFragment -> {
                        fragment.createdTimeMillis == itemId
                    }
                    is SortFilterCategoryFragment -> {
                        fragment.createdAtMillis == itemId
                    }
                    is StoreFilterFragment -> {
                        fragment.createdAtMillis == itemId
                    }
                    is BrandFilterFragment -> {
                        fragment.creationTime == itemId
                    }
                    else -> false
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
        /**
         * These keys are shared by Factory, which writes them, and onCreate, which reads them.
         * Renaming one side breaks the round trip.
         */
        private const val ARGS_INITIAL_FILTER_SETTINGS = "initial_filter_settings"
        private const val ARGS_INITIAL_SEARCH_STATE = "initial_search_settings"
        private const val ARGS_SEARCH_QUERY = "root_path_override"
        private const val ARGS_FILTER_DATA = "metadata"
    }

    /**
     * This is the intended way to build the dialog so that the arguments survive recreation. Every
     * value except filterSettings may be null and is then read back as null in onCreate.
     */
    object Factory {
        @JvmStatic
        fun newInstance(
            filterSettings: ProductSortFilterSettings,
            searchSettings: ProductSearchSettings?,
            filterData: ProductSearchMetadata?,
            rootPathOverride: String?
        ): SortAndFilterDialogFragment {
            return SortAndFilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_INITIAL_FILTER_SETTINGS, filterSettings)
                    putParcelable(ARGS_INITIAL_SEARCH_STATE, searchSettings)
                    putParcelable(ARGS_FILTER_DATA, filterData)
                    putString(ARGS_SEARCH_QUERY, rootPathOverride)
                }
            }
        }
    }
}
