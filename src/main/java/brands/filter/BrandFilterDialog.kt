/*
 * Full-screen dialog that lets the user move brands between a selected and an unselected set and
 * hand the selection back to its host. The factory packs both brand sets into arguments and
 * onCreate unpacks them. onCreateView builds the adapter and the button handlers, then
 * onViewCreated splits the available brands into the two sets. Query changes in the view model
 * trigger refiltering, and apply or clear report through a weakly held host callback before
 * dismissing.
 */
package brands.filter

import org.koin.androidx.viewmodel.ext.android.getViewModel
import analytics.SdataTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.databinding.SearchBarBinding as BrandFilterDialogFragmentBinding
import app.listeners.FilterListAdapter
import app.ui.common2.BindingViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date
import ui.RoleDescriptionDelegate

class BrandFilterDialog : DialogFragment() {

    private var adapter: FilterListAdapter? = null
    private lateinit var binding: BrandFilterDialogFragmentBinding

    /**
     * Lazy without synchronization; getViewModel resolves it through Koin.
     */
    private val viewModel: BrandFilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BrandFilterViewModel>()
    }

    /**
     * Held weakly so the dialog does not keep its host alive; a cleared reference turns the
     * callbacks into no-ops.
     */
    private var callbackRef: WeakReference<BrandFilterDialogCallback>? = null

    var availableBrands: MutableSet<String> = mutableSetOf()
    private var initialSelectedBrands: MutableSet<String>? = mutableSetOf()
    var selectedBrands: MutableSet<String> = mutableSetOf()
    var unselectedBrands: MutableSet<String> = mutableSetOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first candidate that implements the callback wins. With none, apply and clear still
        // run dismiss() but notify nobody.
        callbackRef = when {
            (parentFragment is BrandFilterDialogCallback) -> WeakReference(parentFragment as BrandFilterDialogCallback)
            (getContext() is BrandFilterDialogCallback) -> WeakReference(getContext() as BrandFilterDialogCallback)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_FullScreenDialog)
        isCancelable = true
        // Duplicate names collapse in the hash set, and a missing argument gives an empty set.
        availableBrands = arguments?.getStringArray(ARG_AVAILABLE_BRANDS)?.toHashSet() ?: mutableSetOf()
        initialSelectedBrands = arguments?.getStringArray(ARG_SELECTED_BRANDS)?.toHashSet() ?: mutableSetOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the same set object as initialSelectedBrands, not a copy. Selected brands absent
        // from availableBrands stay selected: available {A, B, C} with selected {B, D} gives
        // unselected {A, C}.
        selectedBrands = initialSelectedBrands ?: mutableSetOf()
        unselectedBrands =
            availableBrands.filter { it !in selectedBrands }.toMutableSet()
        updateAdapterData()
        // Each new query value reruns the filtering until the view lifecycle ends.
        viewModel.query.observe(viewLifecycleOwner) { updateAdapterData() }
    }

    fun updateAdapterData() {
        // The adapter gets sorted copies of the brands that contain the search query, ignoring
        // case, so any change to the sets or the query shows only after this runs again.
        val query = viewModel.query.value.orEmpty()
        // Example: query "ni" over unselected {Nike, Puma, Mini} yields {Mini, Nike}, in
        // case-sensitive natural String order.
        adapter?.setUnselectedItems(unselectedBrands.filter { it.contains(query, true) }.toSortedSet())
        adapter?.setSelectedItems(selectedBrands.filter { it.contains(query, true) }.toSortedSet())
    }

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

        binding = BrandFilterDialogFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Only the toolbar's first child, if there is one, gets the header role description.
        val toolbarChild = binding.brandsFilterToolbar.children.firstOrNull()
        if (toolbarChild != null) {
            ViewCompat.setAccessibilityDelegate(
                toolbarChild,
                RoleDescriptionDelegate(resources.getString(R.string.literal_header))
            )
        }
        binding.viewModel = viewModel
        binding.bottomBar.setStyle(object : BindingViewModel {
            override fun onApply() {
                // toHashSet hands over a copy, so later toggles here cannot change the set the
                // host received.
                callbackRef?.get()?.onBrandsApplied(selectedBrands.toHashSet())
                dismiss()
            }

            // Unlike the clear button below, this path notifies the host and closes the dialog.
            override fun onClear() {
                callbackRef?.get()?.onBrandsCleared()
                dismiss()
            }

        })
        // This runs before onViewCreated replaces both set fields, so the constructor gets the
        // sets held now. The click lambda reads the fields when it is invoked, so it edits the
        // current sets.
        adapter = FilterListAdapter(selectedBrands, unselectedBrands,
            onItemClick = { item ->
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

        // Resets only local state and tells the host nothing. Available {A, B, C} with selected
        // {B} ends as selected {} and unselected {A, B, C}, pushed without the search query.
        binding.clearButton.setOnClickListener {
            adapter?.setSelectedItems(sortedSetOf())
            selectedBrands = mutableSetOf()
            unselectedBrands = availableBrands.filter { it !in selectedBrands }.toMutableSet()
            adapter?.setUnselectedItems(
                availableBrands.filter { it !in selectedBrands }.toSortedSet())
        }

        return binding.root
    }

    interface BrandFilterDialogCallback {
        fun onBrandsApplied(selectedBrands: Set<String>)
        fun onBrandsCleared()
    }

    object BrandFilterDialogFactory {
        @JvmStatic
        fun newInstance(availableBrands: Set<String>, selectedBrands: Set<String>): BrandFilterDialog =
            BrandFilterDialog().apply {
                // Both sets travel as string arrays under the keys onCreate reads, so their order
                // is not kept.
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
