/*
 * Full-screen dialog that walks a tree of size menus one page at a time in a ViewPager2 and
 * reports the chosen sizes to a SizeFilterListener. onCreateView loads the initial settings and
 * metadata from the arguments into the activity-scoped view model, and onViewCreated shows the
 * root menu as page 0. Each time a page reports a chosen menu through onSizeMenuSelected, every
 * page after the current one is replaced by a single new nav or selection page, which is then
 * shown. currentPage is kept in step by PageChangeListener and decides both where the next page
 * goes and what toolbar navigation does, while SizeFilterCallbacks, bound to the tabs, handles
 * apply and cancel.
 */
package app.sizefilter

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
import databinding.ProductSizeFilterDialogBinding
import app.productsearch.ProductSearchMetadata
import app.productsort.ProductSortFilterViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import org.koin.android.ext.android.get
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date

class ProductSizeFilterDialogFragment  : DialogFragment(),
    SizeFilterNavFragment.NavigationListener,
    SizeFilterSelectionFragment.SelectionListener {

    /**
     * Receives the final size set; onAttach looks for it on the parent fragment first, then on the
     * host context.
     */
    interface SizeFilterListener {
        fun onSizesSelected(selectedSizes: Set<String>)
    }

    val viewModel: ProductSortFilterViewModel by activityViewModels()
    private lateinit var binding: ProductSizeFilterDialogBinding
    lateinit var viewPager: ViewPager2
    /**
     * Stays null when neither the parent fragment nor the context implements the listener, and
     * then results reach no one.
     */
    var callbackRef: WeakReference<SizeFilterListener>? = null

    /**
     * Index of the page on screen; read when adding the next page and when the toolbar steps back.
     */
    var currentPage = 0

    companion object Factory {
        /**
         * The "initial_settings" and "metadata" keys are read back in onCreateView, and
         * "initial_settings" also in SizeFilterCallbacks.onApply; metadata may be null.
         */
        fun newInstance(settings: ProductSortFilterSettings, metadata: ProductSearchMetadata?) = ProductSizeFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("initial_settings", settings)
                putParcelable("metadata", metadata)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that is not a listener yields null, so the lookup falls through to the
        // context.
        val callback = parentFragment?.let { it as? SizeFilterListener } ?: this.context as? SizeFilterListener
        callbackRef = callback?.let { WeakReference(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Record the screen view only when the screen changes
        val tracker = get<SdataTracker>()
        if (tracker.currentScreen != "filter_modal_size") {
            val now = Date()
            // The old screen is saved before currentScreen is overwritten, so these two
            // assignments must stay in this order.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "filter_modal_size"
            tracker.currentScreenStart = now
            tracker.screenListener.trackScreen("filter_modal_size")
            CrashLogger.log("ScreenView: " + "filter_modal_size", LogLevel.BREADCRUMB)
        }

        binding = ProductSizeFilterDialogBinding.inflate(inflater, container, false).apply {
            // Without a lifecycle owner, LiveData used in the layout would not push updates to the
            // views.
            lifecycleOwner = this@ProductSizeFilterDialogFragment
        }

        // Get the initial settings and update the view model
        viewModel.apply {
            // Each view creation resets the shared view model to the argument settings, or to
            // default settings when none were passed.
            setSettings(arguments?.getParcelable<ProductSortFilterSettings>("initial_settings") ?: ProductSortFilterSettings())
            filterData = arguments?.getParcelable("metadata")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the pager; the pages are changed by the menus, not by swiping
        viewPager = binding.sizesViewPager
        val pagerAdapter = ScreenSlidePagerAdapter(this@ProductSizeFilterDialogFragment)
        viewPager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = false
        }

        // Initialize the size menu fragment with the appropriate sizes
        val rootTitle = getString(R.string.product_size_filter_sizes_label)
        // Sizes are null here when no metadata was passed.
        val sizeMenu = SizeMenu(viewModel.filterData?.sizes, rootTitle)
        val rootPrefix = emptyList<String>()
        // On first creation currentPage is 0, so this replaces the whole page list with just the
        // root menu.
        pagerAdapter.replaceFragment(currentPage, SizeFilterNavFragment().apply {
            arguments = Bundle().apply {
                putParcelable("size_menu", sizeMenu)
                putStringArray("size_prefix", rootPrefix.toTypedArray())
                putBoolean("show_back_button", false) // Hide the back button for the first page
            }
        })
        // With only the root page in the list, this selects index 0.
        viewPager.currentItem = pagerAdapter.itemCount - 1
        viewPager.registerOnPageChangeCallback(PageChangeListener(this@ProductSizeFilterDialogFragment))

        // Set the back button click listener
        binding.backButton.setOnClickListener { dismiss() }

        // Set the toolbar navigation click listener
        binding.toolbar.setNavigationOnClickListener {
            // The first page closes the dialog, and any later page steps back one.
            if (currentPage == 0) dismiss() else viewPager.setCurrentItem(currentPage - 1)
        }

        // Initialize the tabs view model
        binding.tabs.viewModel = SizeFilterCallbacks(this@ProductSizeFilterDialogFragment)
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * A null icon removes the toolbar's navigation button.
     */
    override fun setNavigationVisible(visible: Boolean) {
        val backIcon = if (visible) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left_16, null)
        } else null
        binding.toolbar.navigationIcon = backIcon
    }

    override fun onSizeMenuSelected(sizeMenu: SizeMenu?, prefix: ArrayList<String>) {
        if (sizeMenu == null) {
            // Close the dialog if no size is selected
            dismiss()
        } else {
            // Show the selection page when a child has no submenu, else another menu page
            val adapter = viewPager.adapter as ScreenSlidePagerAdapter
            // The check is true if any child has no children; a menu whose own children list is
            // null compares false and gets another nav page.
            val noSubmenu = sizeMenu.children?.any { it.children == null } == true
            val fragment = if (noSubmenu) SizeFilterSelectionFragment() else SizeFilterNavFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("size_menu", sizeMenu)
                putStringArray("size_prefix", prefix.toTypedArray())
                // Selection pages get no back-button flag; nav pages below the root always show
                // it.
                if (!noSubmenu) putBoolean("show_back_button", true)
            }
            // For example, on page 1 of pages [0, 1, 2], the new page replaces index 2 and becomes
            // the last page.
            val fragmentIndex = currentPage + 1
            adapter.replaceFragment(fragmentIndex, fragment)
            viewPager.currentItem = fragmentIndex
        }
    }

    inner class ScreenSlidePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * The list is always replaced as a whole rather than changed in place.
         */
        var fragments = emptyList<Fragment>()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        /**
         * Ids come from each fragment's creation time, so a new fragment at an old position gets a
         * new id and the adapter creates it afresh; any other fragment type shares id 0.
         */
        override fun getItemId(position: Int): Long = when (val fragment = fragments[position]) {
            is SizeFilterNavFragment -> fragment.createdTimeMillis
            is SizeFilterSelectionFragment -> fragment.createdTimeMillis
            else -> 0
        }

        /**
         * Lets FragmentStateAdapter drop state for fragments no longer in the list.
         */
        override fun containsItem(itemId: Long): Boolean = fragments.any { fragment ->
            when (fragment) {
                is SizeFilterNavFragment -> fragment.createdTimeMillis == itemId
                is SizeFilterSelectionFragment -> fragment.createdTimeMillis == itemId
                else -> false
            }
        }

        /**
         * Keeps the pages before index, then adds newFragment at index. For example, index 1 on
         * [a, b, c] gives [a, new]. index must not exceed the current size, or subList throws.
         */
        fun replaceFragment(index: Int, newFragment: Fragment) {
            val newList = when (index) {
                0 -> listOf(newFragment)
                else -> fragments.subList(0, index).toMutableList().apply {
                    add(index, newFragment)
                }
            }
            fragments = newList
            // The pager is told only after the list is swapped, so it reads the new count and ids.
            notifyDataSetChanged()
        }
    }
}
