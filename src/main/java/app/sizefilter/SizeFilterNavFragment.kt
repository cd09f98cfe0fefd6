package app.sizefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBindingBase as SizeFilterNavFragmentBinding
import androidx.databinding.DataBindingUtil
import app.filtering.selectedSizeLabels
import app.productsort.ProductSortFilterViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import java.lang.ref.WeakReference

/**
 * Shows one level of the size menu tree as rows. Tapping a row hands the full prefix path for that
 * row to the listener, which decides where to go next.
 */
class SizeFilterNavFragment: Fragment()  {

    interface NavigationListener {
        // Called when a size menu item has been selected.
        fun onSizeMenuSelected(sizeMenu: SizeMenu?, sizePrefix: ArrayList<String>)
        // Called when resumed to update the title text.
        fun showTitle(title: String)
        // Called when resumed to show or hide the back navigation.
        fun setNavigationVisible(visible: Boolean)
    }

    // Flag to show the back navigation button.
    private var showBackButton: Boolean = false
    // Listener for size menu selections, held as a weak reference to the parent fragment
    // or the context.
    private var listenerRef: WeakReference<NavigationListener>? = null
    // Set from the size menu passed into this fragment.
    private var sizeMenu: SizeMenu? = null
    // The size menu prefixes that lead to these size menus. Concat this value and the next size
    // menu label to get the prefix for the item view and pass to the listener.
    private var sizePrefixes: List<String> = listOf()
    // ProductSortFilterViewModel available to all fragments of the parent activity.
    private val viewModel by activityViewModels<ProductSortFilterViewModel>()
    lateinit var binding: SizeFilterNavFragmentBinding

    // Looks up the selected text for the size menu entry.
    private val selectedSizesLookup = { label: String ->
        val sizePrefixList = mutableListOf<String>().apply {
            // The path is the ancestor prefixes plus this row's label, joined with commas. For
            // example, ["Women", "Tops"] and "S" give "Women,Tops,S", the same form the selection
            // screen stores in selectedSizes.
            addAll(sizePrefixes)
            add(label)
        }
        val sizePrefix = sizePrefixList.joinToString(",")
        val allSelected = viewModel.settingsData.value?.selectedSizes ?: emptySet()
        selectedSizeLabels(sizePrefix, allSelected) ?: ""
    }

    // Time this fragment was created.
    val createdTimeMillis = System.currentTimeMillis()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a parent that implements the
        // interface takes priority. If neither implements it, listenerRef stays null and every
        // callback is silently dropped.
        listenerRef = when {
            parentFragment is NavigationListener -> {
                WeakReference(parentFragment as NavigationListener)
            }
            this.context is NavigationListener -> {
                WeakReference(this.context as NavigationListener)
            }
            else -> {
                null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to an empty title when no size menu was passed in.
        listenerRef?.get()?.showTitle(sizeMenu?.label ?: "")
        listenerRef?.get()?.setNavigationVisible(showBackButton)
        // Rebinding every row re-runs selectedSizesLookup, so subtitles pick up selections made on
        // deeper screens before returning here.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bind the layout for the fragment.
        binding = DataBindingUtil.inflate<SizeFilterNavFragmentBinding>(inflater, R.layout.product_size_filter_nav_fragment, container, false)!!.also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Save the size menu and prefixes and show back navigation flag from the navigate args.
        sizeMenu = arguments?.getParcelable<SizeMenu>("size_menu")
        sizePrefixes = arguments?.getStringArray("size_prefix")?.toList() ?: listOf()
        showBackButton = arguments?.getBoolean("show_back_button") ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Create the recycler view adapter. The onSizeMenuSelected callback is passed
        // through to the weak reference listener.
        binding.recyclerView.adapter = SizeMenuAdapter(
            sizeMenus = sizeMenu?.children ?: listOf(),
            selectedSizesLookup = selectedSizesLookup,
        ) { selectedMenu ->
            // Callback to notify the listener that a size menu item has been selected.
            // Include all parent size prefixes and the selected item.
            val sizePrefixList = mutableListOf<String>().apply {
                addAll(sizePrefixes)
                add(selectedMenu.label)
            }
            // The listener gets a new ArrayList built from this path, separate from sizePrefixes.
            listenerRef?.get()?.onSizeMenuSelected(selectedMenu, ArrayList(sizePrefixList))
        }

        // Add a divider decoration between list items.
        binding.recyclerView.context.let {
            val divider = DividerItemDecoration(it, LinearLayoutManager.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.divider)?.let { drawable ->
                divider.setDrawable(drawable)
            }
            binding.recyclerView.addItemDecoration(divider)
        }
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }
}
