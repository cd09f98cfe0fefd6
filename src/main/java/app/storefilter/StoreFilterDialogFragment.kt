/*
 * Shows a full-screen dialog where the user picks stores from a list passed in the arguments, then
 * reports the chosen store ids to the parent fragment or host context. Selection is tracked by
 * store name in selectedIds and unselectedIds. StoreToggleHandler moves a name between the two
 * sets and calls submitSelection to push them to the adapter. A query from the view model narrows
 * which names are shown. The lifecycle order matters: onAttach finds the listener, onCreate reads
 * the arguments, onCreateView builds the adapter, and onViewCreated fills unselectedIds and shows
 * the first lists.
 */
package app.storefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.RoleDescriptionDelegate
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.databinding.ToolbarRecyclerBinding2 as StoreFilterDialogFragmentBinding
import app.ui.common2.BindingViewModel
import app.listeners.FilterListAdapter
import app.util2.CrashLogger
import app.util2.LogLevel
import androidx.core.view.ViewCompat
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

/*
    This fragment displays a list of available and selected stores, to be used to filter values
    A static factory method and interface is provided for easier integration
 */
class StoreFilterDialogFragment: DialogFragment() {

    /**
     * When the filter dialog closes, Listener is used to notify the callee of the new filter list
     */
    interface Listener {
        fun onStoresSelected(selectedStoreIds: LinkedHashSet<String>)
        fun onFilterCleared()
    }

    /**
     * Held weakly, so get() can return null; the notify calls then do nothing.
     */
    private var listener: WeakReference<Listener>? = null
    private lateinit var binding: StoreFilterDialogFragmentBinding
    private var adapter: FilterListAdapter? = null

    private val viewModel: StoreFilterViewModel by viewModels()

    /**
     * Replaced in onCreate from the arguments; the name sets below refer to these stores by name.
     */
    var availableStores: Set<Store> = linkedSetOf()

    /**
     * Holds the names, not the ids, of the preselected stores, filled in onCreate.
     */
    val initialSelectedIds = linkedSetOf<String>()
    /**
     * From onViewCreated on, this is the same set object as initialSelectedIds, so each toggle
     * changes both.
     */
    var selectedIds = linkedSetOf<String>()
    /**
     * Filled once in onViewCreated and never cleared; toggles move names in and out.
     */
    val unselectedIds = linkedSetOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigns the reference, not a copy.
        selectedIds = initialSelectedIds

        // With stores A, B, C and B preselected, unselectedIds becomes {A, C}.
        availableStores.forEach {
            if (!selectedIds.contains(it.name)) {
                unselectedIds.add(it.name)
            }
        }
        // Shows the full lists before any query arrives.
        submitSelection()
        viewModel.query.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                // Case is folded with the default locale on both sides, so the query "ma" matches
                // the name "Market".
                val query = it?.toLowerCase()

                // These are hash sets, so the filtered lists need not keep the order of
                // availableStores.
                val filteredAvailableStores = hashSetOf<String>()
                val filteredSelectedStores = hashSetOf<String>()

                // Each store lands in at most one list, and only when the two name sets agree on
                // its state.
                availableStores.forEach { item ->
                    // Unselected items whose name contains the query
                    if (!selectedIds.contains(item.name) && unselectedIds.contains(item.name) && item.name.toLowerCase().contains(query ?: "")) {
                        filteredAvailableStores.add(item.name)
                    } else if (selectedIds.contains(item.name) && !unselectedIds.contains(item.name) && item.name.toLowerCase().contains(query ?: "")) {
                        filteredSelectedStores.add(item.name)
                    }
                }

                adapter?.setUnselectedItems(filteredAvailableStores.toList())
                adapter?.setSelectedItems(filteredSelectedStores.toList())
            } else {
                // A null or empty query restores the full, unfiltered lists.
                submitSelection()
            }
        })
    }

    /**
     * Does nothing until onCreateView has created the adapter; called again after every toggle.
     */
    fun submitSelection() {
        adapter?.setUnselectedItems(unselectedIds.toList())
        adapter?.setSelectedItems(selectedIds.toList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Listener wins over the host context; with neither,
        // listener stays null.
        listener = when {
            parentFragment != null && parentFragment is Listener ->
                WeakReference(parentFragment as Listener)
            this.context is Listener ->
                WeakReference(this.context as Listener)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        isCancelable = true

        // With no arguments, or no store array, this falls back to an empty set.
        availableStores  = arguments?.getParcelableArray(ARG_AVAILABLE_STORES)?.map { it as Store }?.toSet() ?: linkedSetOf()
        // Turns ids into names; an id with no matching store is dropped, and for a shared id only
        // the first store found counts.
        arguments?.getStringArray(ARG_SELECTED_STORES_IDS)?.forEach { storeId ->
            availableStores.find { it.storeId == storeId }?.let {
                initialSelectedIds.add(it.name) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Record the screen view only when it differs from the current screen
        val screenTracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "filter_modal_stores"
        // Reopening while the tracker already shows "filter_modal_stores" records nothing.
        if (screenName != screenTracker.currentScreen) {
            val date = Date()
            // The old current screen is copied to previousScreen before being overwritten.
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = screenName
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        binding = StoreFilterDialogFragmentBinding.inflate(inflater, container, false)
        val toolbar = binding.storesFilterToolbar
        // Only the toolbar's first child, if any, gets the header role description.
        val headerView = toolbar.children.firstOrNull()
        if (headerView != null) {
            ViewCompat.setAccessibilityDelegate(headerView, RoleDescriptionDelegate(resources.getString(R.string.literal_header)))
        }
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.appBar.setStyle(object : BindingViewModel {
            override fun onClear() {
                // Notifies first, then closes.
                listener?.get()?.onFilterCleared()
                dismiss()
            }

            override fun onApply() {
                // Maps names back to ids in selection order; a name with no store is skipped, and
                // a shared name yields only the first match's id.
                val filterIds = linkedSetOf<String>()
                selectedIds.forEach {name ->
                    availableStores.find { it.name == name }?.let { store ->
                        filterIds.add(store.storeId)
                    }
                }
                listener?.get()?.onStoresSelected(filterIds)
                dismiss()
            }
        })

        // The adapter gets copies, as it refills its sets with the shown (searched) names; the
        // toggle handler changes the dialog's sets and submitSelection shows them again.
        adapter = FilterListAdapter(selectedIds.toMutableSet(), unselectedIds.toMutableSet(), StoreToggleHandler(this),
                resources.getString(R.string.product_store_filter_dialog_selected_stores_header))

        binding.list.adapter = adapter

        // Back closes without calling the listener, so the caller keeps its old filter.
        binding.backButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    companion object {
        private const val ARG_AVAILABLE_STORES = "available_stores"
        private const val ARG_SELECTED_STORES_IDS = "selected_stores_ids"

        /* Creates a StoreFilterDialogFragment object with a provided set of stores and pre-selected stores */
        fun newInstance(availableStores: Set<Store>, selectedStoreIds: Set<String>) =
            StoreFilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(ARG_AVAILABLE_STORES,
                        availableStores.toTypedArray())
                    putStringArray(ARG_SELECTED_STORES_IDS,
                        selectedStoreIds.toTypedArray())
                }
            }
    }
}
