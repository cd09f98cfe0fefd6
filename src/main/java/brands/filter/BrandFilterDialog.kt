package brands.filter

import aa.i_2
import analytics.SdataTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.n_2
import app.databinding.SearchBarBinding as BrandFilterDialogFragmentBinding
import app.listeners.FilterListAdapter
import app.ui.common2.BindingViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext as a_2
import java.lang.ref.WeakReference
import java.util.Date
import ui.RoleDescriptionDelegate

/**
 * Full-screen brand picker; the chosen brands go back through BrandFilterDialogCallback, which is
 * held weakly.
 */
class BrandFilterDialog : n_2() {

    private var adapter: FilterListAdapter? = null
    private lateinit var binding: BrandFilterDialogFragmentBinding

    /**
     * Created without synchronization, so read it from one thread only.
     */
    private val viewModel: BrandFilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i_2.s(this, null, BrandFilterViewModel::class, null) as BrandFilterViewModel
    }

    private var callbackRef: WeakReference<BrandFilterDialogCallback>? = null

    /**
     * selectedBrands and unselectedBrands split availableBrands, and every click moves one brand
     * from one set to the other.
     */
    private var availableBrands: MutableSet<String> = mutableSetOf()
    private var initialSelectedBrands: MutableSet<String>? = mutableSetOf()
    private var selectedBrands: MutableSet<String> = mutableSetOf()
    private var unselectedBrands: MutableSet<String> = mutableSetOf()

    override fun v0(context: Context) {
        super.v0(context)
        // The first candidate that implements the callback wins. With none, apply and clear still
        // run e1() but notify nobody.
        callbackRef = when {
            (u is BrandFilterDialogCallback) -> WeakReference(u as BrandFilterDialogCallback)
            (i0() is BrandFilterDialogCallback) -> WeakReference(i0() as BrandFilterDialogCallback)
            else -> null
        }
    }

    override fun x0(savedInstanceState: Bundle?) {
        super.x0(savedInstanceState)
        i1(0, R.style.AppTheme_NoActionBar_FullScreenDialog)
        a1(true)
        // Missing arguments give empty sets, so the dialog opens with nothing to pick instead of
        // failing.
        availableBrands = arguments?.getStringArray(ARG_AVAILABLE_BRANDS)?.toHashSet() ?: mutableSetOf()
        initialSelectedBrands = arguments?.getStringArray(ARG_SELECTED_BRANDS)?.toHashSet() ?: mutableSetOf()
    }

    override fun M0(view: View, savedInstanceState: Bundle?) {
        selectedBrands = initialSelectedBrands ?: mutableSetOf()
        // For example, available {A, B, C} and selected {B, D} give unselected {A, C}. D stays
        // selected even though it is not available.
        unselectedBrands =
            availableBrands.filter { it !in selectedBrands }.toMutableSet()
        updateAdapterData()
        viewModel.query.observe(n0()) { }
    }

    private fun updateAdapterData() {
        // The adapter gets sorted copies, so any change to the sets shows only after this runs
        // again.
        adapter?.unselectedItems = unselectedBrands.toSortedSet()
        adapter?.selectedItems = selectedBrands.toSortedSet()
    }

    override fun z0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // record the screen view once per screen change
        val koinApplication = a_2.g ?: error("KoinApplication has not been started")
        val tracker = koinApplication.a.b.a(null, SdataTracker::class, null) as SdataTracker
        val screenName = "filter_modal_brands"
        // Only a change of screen is recorded, and previousScreenName must be saved before
        // currentScreenName is overwritten.
        if (screenName != tracker.currentScreenName) {
            val date = Date()
            tracker.previousScreenName = tracker.currentScreenName
            tracker.currentScreenName = screenName
            tracker.screenViewDate = date
            tracker.screenViewListener.onScreenView(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }

        binding = BrandFilterDialogFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        val toolbarChild = binding.brandsFilterToolbar.children.firstOrNull()
        if (toolbarChild != null) {
            // Only the first toolbar child is announced as a header; an empty toolbar gets no
            // delegate.
            ViewCompat.setAccessibilityDelegate(
                toolbarChild,
                RoleDescriptionDelegate(resources.getString(R.string.literal_header))
            )
        }
        binding.viewModel = viewModel
        binding.bottomBar.viewModel = object : BindingViewModel {
            override fun onApply() {
                // A copy is handed over, so later clicks cannot change the set the callback
                // received.
                callbackRef?.get()?.onBrandsApplied(selectedBrands.toHashSet())
                e1()
            }

            override fun onClear() {
                callbackRef?.get()?.onBrandsCleared()
                e1()
            }

        }
        // The adapter takes the sets the fields hold right now; later reassignments reach it only
        // through updateAdapterData.
        adapter = FilterListAdapter(selectedBrands, unselectedBrands,
            onClickListener = { item ->
                if (item !in selectedBrands) {
                    selectedBrands.add(item)
                    unselectedBrands.remove(item)
                } else {
                    selectedBrands.remove(item)
                    unselectedBrands.add(item)
                }
                updateAdapterData()
            },
            headerText = resources.getString(R.string.brands_dialog_selected_brands_header)
        )
        binding.recyclerView.adapter = adapter

        // Clearing empties the shown selection and lists every available brand as unselected.
        // Nothing reaches the callback until apply or clear is pressed in the bottom bar.
        binding.clearButton.setOnClickListener {
            adapter?.selectedItems = sortedSetOf()
            selectedBrands = mutableSetOf()
            adapter?.unselectedItems =
                availableBrands.filter { it !in selectedBrands }.toSortedSet()
        }

        return binding.root
    }

    interface BrandFilterDialogCallback {
        fun onBrandsApplied(selectedBrands: Set<String>)
        fun onBrandsCleared()
    }

    /**
     * Both sets travel as string arrays in the arguments and come back as sets, so order is not
     * kept and duplicates cannot occur.
     */
    object BrandFilterDialogFactory {
        @JvmStatic
        fun newInstance(availableBrands: Set<String>, selectedBrands: Set<String>): BrandFilterDialog =
            BrandFilterDialog().apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_AVAILABLE_BRANDS, availableBrands.toTypedArray())
                    putStringArray(ARG_SELECTED_BRANDS, selectedBrands.toTypedArray())
                }
            }
    }

    companion object {
        private const val ARG_AVAILABLE_BRANDS = "available_brands"
        private const val ARG_SELECTED_BRANDS = "selected_brands"
    }

}
