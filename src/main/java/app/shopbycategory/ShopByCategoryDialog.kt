/*
 * Shows a full-screen dialog for browsing store categories level by level. The choice goes to a
 * CategoryListener taken from the parent fragment or the host context. Arguments supply the
 * starting categories, title, search settings and store id. With starting categories, one
 * ShopByCategoryNavFragment goes into a non-swipeable ViewPager2; otherwise the selected
 * category's path goes to ShopByCategoryViewModel. Clicks append path segments to categoryPath and
 * request subcategories for the dot-joined path. Results go to the listener, and an empty result
 * dismisses the dialog. Show all publishes the selected title with the joined path and closes.
 */
package app.shopbycategory

import analytics.SdataTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ToolbarPagerBinding
import app.productsearch.ProductSearchSettings
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.EventCategory
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

class ShopByCategoryDialog : DialogFragment(), ShopByCategoryNavFragment.Listener {
    lateinit var binding: ToolbarPagerBinding
    lateinit var selectedCategory: StoreCategoryItem
    lateinit var viewPager: ViewPager2
    /**
     * Index that setupPager passes to setFragment; the page-change callback keeps it in step with
     * the visible page.
     */
    var currentPage = DEFAULT_INDEX
    var initialTitle: String? = null
    var hasCategories = false
    /**
     * Weak so the dialog does not keep its parent or activity alive; every listener call is
     * skipped when this is null or cleared.
     */
    var listenerRef: WeakReference<CategoryListener>? = null
    /**
     * Path segments in click order, without duplicates; buildCategoryPath joins them with dots.
     */
    val categoryPath = ArrayList<String>()
    /**
     * Unsynchronized lazy, so it must be read only from the main thread, which all callers here
     * do.
     */
    val viewModel: ShopByCategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ShopByCategoryViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tracker = GlobalContext.get().get<SdataTracker>()
        // Records the screen view only when the current screen changes
        if ("shop_by_category" != tracker.currentScreen) {
            val date = Date()
            // previousScreen must be copied before currentScreen is overwritten, or the old screen
            // is lost.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "shop_by_category"
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen("shop_by_category")
            CrashLogger.log("ScreenView: " + "shop_by_category", LogLevel.BREADCRUMB)
        }
        binding = ToolbarPagerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        val args = arguments
        initialTitle = args?.getString("initial_title")
        val initialCategories = args?.getParcelableArray("initial_categories")
                ?.map { it as StoreCategoryItem }
                ?: emptyList()

        viewModel.searchSettings = args?.getParcelable<ProductSearchSettings?>("search_settings")
        viewModel.selectedStoreId = args?.getString("selected_store_id")
        // Without an initial_category argument, an empty placeholder is used, so its empty path is
        // what gets recorded or requested.
        selectedCategory = args?.getParcelable<StoreCategoryItem>("initial_category")
                ?: StoreCategoryItem("", null, "")

        // Passed categories build the pager directly; otherwise the view model is asked for the
        // subcategories under the selected path.
        if (initialCategories.isNotEmpty()) {
            hasCategories = true
            setupPager(initialCategories.toList())
        } else {
            viewModel.onPathChanged(selectedCategory.path)
        }

        // Every subcategory result, including ones arriving after later clicks, goes through
        // onSubcategories.
        viewModel.subcategories.observe(viewLifecycleOwner, ::onSubcategories)
    }

    /**
     * A non-empty list is wrapped as items titled by each name with an empty path and sent to the
     * listener; an empty list closes the dialog.
     */
    private fun onSubcategories(subcategories: List<String>) {
        if (subcategories.any()) {
            val subcategoryList = subcategories.mapNotNull { c ->
                StoreCategoryItem(c, null, "")
            }
            onCategoriesChanged(subcategoryList)
        } else {
            dismiss()
        }
    }

    fun setupPager(categories: List<StoreCategoryItem>) {
        viewPager = binding.pager
        val adapter = CategoryPagerAdapter(this)
        viewPager.adapter = adapter
        // Swiping is off, so pages change only through the adapter and currentItem.
        viewPager.isUserInputEnabled = false

        // Records the selected category's path as the first segment before the nav fragment is
        // built.
        updateCategoryPath(false)
        val title = initialTitle ?: selectedCategory.categoryTitle
        val fragment = ShopByCategoryNavFragment().apply {
            arguments = (Bundle().apply {
                putParcelableArray("categories_list", categories.toTypedArray())
                putBoolean("show_back_button", false)
                putString("title", title)
            })
        }

        // With currentPage at 0, setFragment replaces any existing pages with this single
        // fragment.
        adapter.setFragment(currentPage, fragment)

        // Shows the last page, which after a single setFragment is index 0.
        viewPager.currentItem = adapter.itemCount - 1

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    override fun onCategoriesChanged(categories: List<StoreCategoryItem>?) {
        listenerRef?.get()?.onCategoriesUpdated(categories.orEmpty())
    }

    override fun onCategoryClicked(
            eventCategory: EventCategory,
            selectedCategory: StoreCategoryItem
    ) {
        listenerRef?.get()?.onAnalyticsEvent("shop_by_category", eventCategory)
        this.selectedCategory = selectedCategory
        // Order matters: the clicked path must be in categoryPath before buildCategoryPath runs
        // below.
        updateCategoryPath(false)

        // For example, segments "a" then "b" request subcategories for "a.b".
        viewModel.onPathChanged(buildCategoryPath())
    }

    override fun onShowAllClicked() {
        listenerRef?.get()?.onAnalyticsEvent("shop_all", null)

        // The published category keeps the current title but carries the full joined path.
        publishSelectedCategory()
        dismiss()
    }

    override fun onTitleChanged(title: String) {
        binding.toolbar.title = title
    }

    override fun onBackButtonChanged(showBackButton: Boolean) {
        binding.toolbar.navigationIcon = if (showBackButton) ResourcesCompat
                .getDrawable(resources, R.drawable.ic_arrow_left_16, null)
        else null
    }

    fun publishSelectedCategory() {
        val path = buildCategoryPath()
        val category = StoreCategoryItem(selectedCategory.categoryTitle, null, path)
        listenerRef?.get()?.onCategorySelected(category)
    }

    fun buildCategoryPath(): String {
        // Joins segments with dots and skips a separator while the accumulator is empty. ["a","b"]
        // gives "a.b", and ["", "b"] gives "b", because a leading empty segment adds nothing.
        return categoryPath.fold("") { acc, path ->
            if (acc.isEmpty()) path else "$acc.${path}"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        val attachedContext = context
        // The parent fragment wins over the context when both implement the listener; if neither
        // does, no callbacks are delivered.
        listenerRef = if (parent is CategoryListener) {
            WeakReference(parent)
        } else {
            if (attachedContext is CategoryListener) {
                WeakReference(attachedContext)
            } else {
                null
            }
        }
    }

    /**
     * With removeLast, the last segment is popped (nothing happens on an empty list). Otherwise
     * the selected path is appended unless it already appears anywhere in the list.
     */
    fun updateCategoryPath(removeLast: Boolean) {
        if (removeLast) {
            categoryPath.removeLastOrNull()
        } else {
            if (!categoryPath.contains(selectedCategory.path)) {
                categoryPath.add(selectedCategory.path)
            }
        }
    }

    interface CategoryListener {
        fun onCategoriesUpdated(categories: List<StoreCategoryItem>)
        fun onCategorySelected(path: StoreCategoryItem)
        fun onAnalyticsEvent(name: String, eventCategory: EventCategory?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Serves a fixed list of prebuilt fragment instances; createFragment hands back the stored
     * instance instead of making a new one.
     */
    class CategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        var fragments: List<Fragment> = emptyList()

        override fun getItemCount(): Int = fragments.size

        /**
         * Ids come from each nav fragment's createdAtMillis; all other fragments share 0, and
         * containsItem never matches them.
         */
        override fun getItemId(position: Int): Long =
                if (fragments[position] is ShopByCategoryNavFragment) {
                    (fragments[position] as ShopByCategoryNavFragment).createdAtMillis
                } else {
                    0L
                }

        override fun containsItem(itemId: Long) =
                fragments.any {
                    (it as? ShopByCategoryNavFragment)?.createdAtMillis == itemId
                }

        override fun createFragment(position: Int): Fragment = fragments[position]

        /**
         * Sets the fragment at [position] into this adapter.
         */
        fun setFragment(position: Int, fragment: Fragment) {
            // Position 0, an empty list, or a position past the end leaves only the new fragment.
            // Otherwise fragments before the position are kept, the new one is appended, and later
            // ones are dropped: with three fragments, setFragment(1, f) gives [first, f].
            fragments =
                    if (position == 0 || fragments.isEmpty() || position > fragments.size - 1) {
                        listOf(fragment)
                    } else {
                        fragments.subList(0, position).toMutableList().also {
                            it.add(position, fragment)
                        }
                    }
            // Full refresh, so ViewPager2 rechecks item ids through getItemId and containsItem.
            notifyDataSetChanged()
        }
    }
}
