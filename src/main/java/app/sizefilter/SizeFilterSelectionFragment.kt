package app.sizefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.RecyclerListBaseBinding
import app.decoration.GridSpacingItemDecoration
import app.filtering.selectedSizeLabels
import app.format.DensityUtils
import app.listeners.ProductFilterAdapter
import app.productsort.ProductSortFilterViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

/**
 * The last level of the size menu. Each child label can be checked or unchecked, and the choice is
 * stored in the view model settings as a comma-joined prefix path.
 */
class SizeFilterSelectionFragment: Fragment()  {

    // Listener for title updates.
    interface SelectionListener {
        // Called when resumed to update the title text.
        fun showTitle(title: String)
    }

    // Listener for title updates, held as a weak reference to the parent fragment or the context.
    private var listenerRef: WeakReference<SelectionListener>? = null
    // Set from the size menu passed into this fragment.
    private var sizeMenu: SizeMenu? = null
    // The size menu prefixes that lead to these size menus. Concat this value and the size
    // menu label to get the prefix for a selected size.
    private var sizePrefixes: List<String> = listOf()
    // ProductSortFilterViewModel available to all fragments of the parent activity.
    private val viewModel by activityViewModels<ProductSortFilterViewModel>()
    lateinit var binding: RecyclerListBaseBinding

    // Time this fragment was created.
    val createdTimeMillis = System.currentTimeMillis()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerRef = when {
            parentFragment is SelectionListener -> {
                WeakReference(parentFragment as SelectionListener)
            }
            this.context is SelectionListener -> {
                WeakReference(this.context as SelectionListener)
            }
            else -> {
                null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listenerRef?.get()?.showTitle(sizeMenu?.label ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Track the screen view when the current screen changes.
        val sdata: SdataTracker = GlobalContext.get().get()
        // The screen view is only recorded when the current screen changes, so recreating this
        // view does not count the same screen twice.
        if ("filter_modal_size" != sdata.currentScreen) {
            val date = Date()
            // This must run before currentScreen is overwritten, or the previous screen would be
            // lost.
            sdata.previousScreen = sdata.currentScreen
            sdata.currentScreen = "filter_modal_size"
            sdata.currentScreenStart = date
            sdata.screenListener.trackScreen("filter_modal_size")
            CrashLogger.log("ScreenView: ".plus("filter_modal_size"), LogLevel.BREADCRUMB)
        }

        // Bind the layout for the fragment.
        binding = RecyclerListBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Save the size menu and prefixes from the navigate args.
        sizeMenu = arguments?.getParcelable<SizeMenu>("size_menu")
        sizePrefixes = arguments?.getStringArray("size_prefix")?.toList() ?: listOf()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the current selected values set.
        val sizePrefix = sizePrefixes.joinToString(",")
        val allSelected = viewModel.settingsData.value?.selectedSizes ?: emptySet()
        // Translate the selected set to a set of size menu labels.
        val selectedValues = selectedSizeLabels(sizePrefix, allSelected)?.split(", ")?.toMutableSet() ?: mutableSetOf()
        // Set the recycler adapter and callback to update the selected sizes in the settings.
        binding.list.adapter = ProductFilterAdapter(
            sizeMenu?.children?.map { it.label } ?: listOf(),
            selectedValues,
        ) { value: String, checked: Boolean ->
            // Add or remove the size prefix in the selected sizes.
            val sizePrefixList = mutableListOf<String>().apply {
                addAll(sizePrefixes)
                add(value)
            }
            // The full path for the toggled size, for example "Women,Tops" plus "S" gives
            // "Women,Tops,S".
            val sizePrefix = sizePrefixList.joinToString(",")
            // The set is copied to a list for the add or remove, then turned back into a set, so
            // checking an entry twice still stores it only once.
            val updatedList = viewModel.settingsData.value?.selectedSizes?.toMutableList()
            if (checked) {
                updatedList?.add(sizePrefix)
            } else {
                updatedList?.remove(sizePrefix)
            }
            val settings = viewModel.settingsData.value?.copy(
                selectedSizes = updatedList?.toSet() ?: setOf()
            )
            viewModel.setSettings(settings = settings)
        }

        // Add spacing between the items.
        val space = DensityUtils.dpToPx(8)
        binding.list.addItemDecoration(GridSpacingItemDecoration(
            spacing = space,
            includeEdge = false,
            ignored = 0,
        ))

    }
}
