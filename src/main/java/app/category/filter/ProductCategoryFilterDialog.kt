/*
 * Full-screen dialog that lets the user pick a product category and reports the choice to a parent
 * fragment or host that implements CategorySelectionListener. onCreate copies the arguments into
 * the view model. onViewCreated then either fills the adapter with suggested categories or posts a
 * preselected path. Each path the adapter reports goes into the view model, whose subcategories
 * stream refills the adapter, and FilterDialogListener reads the latest path when the user
 * applies.
 */
package app.category.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.ToolbarRecyclerBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories
import androidx.core.view.ViewCompat
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.core.view.children
import ui.RoleDescriptionDelegate
import java.lang.ref.WeakReference
import java.util.Date

class ProductCategoryFilterDialog : DialogFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first access with no synchronization, so it must only be touched from the main
     * thread.
     */
    val viewModel: ProductCategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ProductCategoryViewModel>()
    }
    private lateinit var binding: ToolbarRecyclerBinding
    /**
     * Held weakly, so once the listener has been collected every callback through it is skipped.
     */
    internal var listenerRef: WeakReference<CategorySelectionListener>? = null

    override fun onAttach(context: Context) = super.onAttach(context).also {
        // The parent fragment is checked before the host context; if neither implements the
        // interface, selections are dropped.
        listenerRef = when {
            parentFragment is CategorySelectionListener -> WeakReference(parentFragment as CategorySelectionListener)
            getContext() is CategorySelectionListener -> WeakReference(getContext() as CategorySelectionListener)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        // These must be set before any path is posted, because the subcategories block reads them
        // as each path arrives; with no initial settings no request is made.
        viewModel.initialSettings = arguments?.getParcelable("initial_search_settings")
        viewModel.selectedStoreId = arguments?.getString("selected_store_id")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Records the screen view only when the current screen changes
        val koinApplication = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.koin.get<SdataTracker>()
        val screenName = "filter_modal_categories"
        // Nothing is recorded if this screen name is already current, for example on a second
        // creation with no other screen tracked in between.
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        // Only the toolbar's first child gets the header role description; an empty toolbar is
        // skipped.
        binding.toolbar.children.firstOrNull()?.let { view ->
            ViewCompat.setAccessibilityDelegate(view, RoleDescriptionDelegate(resources.getString(R.string.literal_header)))
        }
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { dismiss() }
        binding.mItemHolder.setStyle(FilterDialogListener(this))
        val adapter = CategoryFilterAdapter(
            initialCategory = arguments?.getString("root_path_override"),
            callback = viewModel.pathChangeListener,
            isAllCategory = arguments?.getBoolean("multiple_top_level_categories") ?: false
        )
        // With no preselected path the suggested list is shown directly, marking the initial
        // settings' category, or the suggested path if that is null.
        if (arguments?.getString("selected_path").isNullOrBlank()) {
            val suggestedCategories = arguments?.getParcelable<SuggestedCategories>("suggested_categories")
            adapter.updateCategories(
                allCategoriesString = getString(R.string.product_category_filter_dialog_all_categories_text),
                suggestedCategories = suggestedCategories,
                oldCategory = viewModel.initialSettings?.productSortFilterSettings?.selectedCategory ?: suggestedCategories?.path
            )
        } else {
            // A preselected path is posted instead, and the adapter is filled only when the
            // subcategory response for it arrives.
            viewModel.pathChangeListener(arguments?.getString("selected_path") ?: "")
        }
        binding.listView.adapter = adapter

        // Every successful response replaces the list with its suggested categories and passes no
        // old category to mark.
        viewModel.subcategories.observe(viewLifecycleOwner) {
            adapter.updateCategories(getString(R.string.product_category_filter_dialog_all_categories_text), it.meta?.suggestedCategories, null)
        }
    }

    interface CategorySelectionListener {
        fun onCategorySelected(path: String?)
    }
}
