/*
 * Brand filter shown as an ordinary fragment that edits the brand selection held in an
 * activity-scoped sort and filter view model. onCreateView reads the available and selected brands
 * from that shared model and builds the adapter. onViewCreated then splits the brands into
 * selected and unselected sets and pushes sorted copies to the adapter. Each toggle writes the
 * selection straight back into the shared settings, so there is no apply step, and onResume asks
 * the host to set the title and show navigation.
 */
package brands.filter

import org.koin.androidx.viewmodel.ext.android.getViewModel
import analytics.SdataTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.databinding.AbstractSearchListBinding as BrandFilterFragmentBinding
import app.listeners.FilterListAdapter
import app.productsort.ProductSortFilterViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

class BrandFilterFragment : Fragment() {

    private lateinit var binding: BrandFilterFragmentBinding
    private var adapter: FilterListAdapter? = null

    private val viewModel: BrandFilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BrandFilterViewModel>()
    }

    /**
     * Scoped to the activity's view model store, so every fragment that requests it this way in
     * the same activity gets the same instance.
     */
    private val sortViewModel: ProductSortFilterViewModel by createViewModelLazy(
        ProductSortFilterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    private var callbackRef: WeakReference<BrandFilterFragmentCallback>? = null

    private var availableBrands: MutableSet<String> = mutableSetOf()
    private var initialSelectedBrands: MutableSet<String>? = mutableSetOf()
    private var selectedBrands: MutableSet<String> = mutableSetOf()
    private var unselectedBrands: MutableSet<String> = mutableSetOf()

    /**
     * Wall-clock milliseconds at the moment this fragment object was constructed.
     */
    val creationTime = System.currentTimeMillis()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // record the screen view once per screen change
        val tracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "filter_modal_brands"
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }

        binding = BrandFilterFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAdapter(viewModel)

        // setup brand lists
        availableBrands =
            sortViewModel.filterData?.brands?.toMutableSet() ?: mutableSetOf()
        // Both sets come from the shared model, not arguments, and missing data gives an empty
        // set. toMutableSet makes a fresh set, so edits do not touch the settings list.
        initialSelectedBrands =
            sortViewModel.settingsData.value?.selectedBrands?.toMutableSet() ?: mutableSetOf()

        // initialize adapter
        adapter = FilterListAdapter(selectedBrands, unselectedBrands,
            onItemClick = { item ->
                if (item !in selectedBrands) {
                    // Each click moves the item to the other set. It then stores selectedBrands
                    // itself, not a copy, in a copy of the settings; if settingsData has no value,
                    // setSettings receives null.
                    selectedBrands.add(item)
                    unselectedBrands.remove(item)
                } else {
                    selectedBrands.remove(item)
                    unselectedBrands.add(item)
                }
                val settings = sortViewModel.settingsData.value
                sortViewModel.setSettings(
                    settings?.copy(selectedBrands = selectedBrands)
                )
                updateAdapterData()
            },
            headerText = resources.getString(R.string.brands_fragment_selected_brands_header)
        )

        // The adapter was built while both sets still held their field values; onViewCreated
        // replaces them and fills the adapter through updateAdapterData.
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    private fun updateAdapterData() {
        // No search filtering here: every brand in each set is pushed in natural String order.
        adapter?.setUnselectedItems(unselectedBrands.toSortedSet())
        adapter?.setSelectedItems(selectedBrands.toSortedSet())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here restores the title and navigation; without a
        // callback host both calls do nothing.
        callbackRef?.get()?.showTitle(getString(R.string.brands_fragment_title))
        callbackRef?.get()?.setNavigationVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Available {A, B} with selected {B} gives unselected {A}.
        selectedBrands = initialSelectedBrands ?: mutableSetOf()
        unselectedBrands =
            availableBrands.filter { it !in selectedBrands }.toMutableSet()
        updateAdapterData()
        viewModel.query.observe(viewLifecycleOwner) { }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the context, so a parent that implements the
        // callback takes precedence.
        callbackRef = when {
            (parentFragment is BrandFilterFragmentCallback) -> WeakReference(parentFragment as BrandFilterFragmentCallback)
            (getContext() is BrandFilterFragmentCallback) -> WeakReference(getContext() as BrandFilterFragmentCallback)
            else -> null
        }
    }

    interface BrandFilterFragmentCallback {
        fun showTitle(title: String)
        fun setNavigationVisible(enabled: Boolean)
    }

}
