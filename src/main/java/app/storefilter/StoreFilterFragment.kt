/*
 * Shows the store filter screen, listing stores from the activity-shared filter data split into
 * selected and unselected names. The callbacks run in lifecycle order: onAttach picks a listener;
 * onCreateView records the screen view, inflates the binding, rebuilds the store set and the
 * selected names, and builds the adapter; onViewCreated derives the unselected names and pushes
 * both lists to the adapter; onResume sets the toolbar title and navigation. Selection state lives
 * in fields shared by these callbacks and the toggle handler.
 */
package app.storefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.StoresBinding2
import androidx.databinding.DataBindingUtil
import app.listeners.FilterListAdapter
import app.productsort.ProductSortFilterViewModel
import analytics.SdataTracker
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedHashSet

class StoreFilterFragment : Fragment() {

    companion object {
        const val ZERO: Int = 0
    }

    private val viewModel: StoreFilterViewModel by viewModels()

    /**
     * View model shared with the activity that holds the filter data and
     * settings data, and receives the selected Stores
     */
    val filterViewModel: ProductSortFilterViewModel by activityViewModels()

    /**
     * Replaced in onCreateView by a copy of the shared filter data's stores.
     */
    var stores: MutableSet<Store> = mutableSetOf()

    /**
     * Holds store names, not ids: the names of stores whose storeId appears in the settings'
     * selectedStores.
     */
    val selectedStoreIds: LinkedHashSet<String>? = linkedSetOf()
    var selectedIds: LinkedHashSet<String> = linkedSetOf()
    /**
     * Names of stores not selected, kept in insertion order until updateSelection sorts a copy.
     */
    var deselectedIds: MutableSet<String> = linkedSetOf()

    /**
     * Stays null until onCreateView, so updateSelection does nothing before then.
     */
    private var adapter: FilterListAdapter? = null

    private lateinit var binding: StoresBinding2

    val createdAtMillis: Long = System.currentTimeMillis()

    /**
     * Held weakly, so each call is skipped once the listener is collected or when none was found.
     */
    private var listenerRef: WeakReference<StoreFilterListener>? = null

    /**
     * Interface containing methods to change the layout displayed
     */
    interface StoreFilterListener {

        fun showTitle(title: String)

        fun setNavigationVisible(visible: Boolean)
    }

    override fun onResume() {
        super.onResume()

        listenerRef?.get()?.showTitle(
            getString(R.string.product_sort_filter_main_filters_stores_toolbar_title)
        )

        listenerRef?.get()?.setNavigationVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From here selectedIds is the same set object as selectedStoreIds, so a change to one
        // shows in the other.
        selectedIds = selectedStoreIds ?: linkedSetOf()
        // Example: with stores A, B and C and only B selected, deselectedIds becomes {A, C};
        // onCreateView has already cleared it, so names do not pile up.
        for (store in stores) {
            if (!selectedIds.contains(store.name)) {
                deselectedIds.add(store.name)
            }
        }
        updateSelection()
        viewModel.query.observe(
            viewLifecycleOwner,
            {
            }
        )
    }

    /** The query filter's names: selected names stay out of the unselected list it narrows. */
    val excludedNames get() = selectedIds
    /**
     * Reads and writes go straight through to the deselectedIds field.
     */
    var storeNames by ::deselectedIds
    fun refreshStores() = updateSelection()

    /**
     * Pushes the selected and unselected ids to the adapter
     */
    fun updateSelection() {
        // toSortedSet copies each set in natural String order, so the adapter shows names
        // alphabetically whatever their insertion order.
        adapter?.setUnselectedItems(deselectedIds.toSortedSet())
        adapter?.setSelectedItems(selectedIds.toSortedSet())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When both a parent fragment and the context implement the listener, the parent fragment
        // wins.
        listenerRef = when {
            parentFragment is StoreFilterListener ->
                WeakReference<StoreFilterListener>(parentFragment as StoreFilterListener)
            this.context is StoreFilterListener ->
                WeakReference<StoreFilterListener>(this.context as StoreFilterListener)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inject Koin dependencies
        val sDataViewModel: SdataTracker = KoinJavaComponent.getKoin().get()

        val callingContext = "filter_modal_stores"

        // Record the screen view only when the tracked screen changes
        if (callingContext != sDataViewModel.currentScreen) {
            val date = Date()
            // Copy the old screen before overwriting it, or previousScreen would equal the new
            // screen.
            sDataViewModel.previousScreen = sDataViewModel.currentScreen
            sDataViewModel.currentScreen = callingContext
            sDataViewModel.currentScreenStart = date
            sDataViewModel.screenListener.trackScreen(callingContext)
            CrashLogger.log("ScreenView: $callingContext", LogLevel.BREADCRUMB)
        }

        // The !! throws if inflation returns null.
        binding = DataBindingUtil.inflate(inflater, R.layout.store_filter_fragment, container, false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.apply {
            this.viewModel = this@StoreFilterFragment.viewModel
        }

        // A missing filterData or store list leaves an empty set.
        stores = filterViewModel.filterData?.stores?.toMutableSet() ?: mutableSetOf()
        // onCreateView can run again for a retained fragment, so the earlier names are dropped
        // before the selection is rebuilt.
        selectedStoreIds?.clear()
        deselectedIds.clear()
        // Selected ids with no matching store are skipped, and stores that share a name collapse
        // into one set entry.
        filterViewModel.settingsData.value?.selectedStores?.forEach {
            stores.find { st -> st.storeId == it }?.let { st ->
                selectedStoreIds?.add(st.name)
            }
        }
        adapter = FilterListAdapter(
            selectedIds,
            deselectedIds,
            StoreToggleHandler(this),
            resources.getString(R.string.product_sort_filter_main_filters_stores_selected_stores_header)
        )
        binding.storesList.adapter = adapter
        return binding.root
    }
}
