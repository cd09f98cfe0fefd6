/*
 * Shows the sort-and-filter dialog's main page as a RecyclerView. Its SortFilterAdapter reads the
 * activity-scoped ProductSortFilterViewModel and writes settings back to it. The host, found on
 * attach, receives title and navigation updates on resume. It also receives the requests to open
 * other pages, which reach this page through NavigationCallbacks.
 */
package app.productsort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding2
import com.ixdabex.honeyandroid.R
import java.lang.ref.WeakReference

/**
 * First page of the sort-and-filter dialog: one row per filter section of the search data. Rows
 * with their own page ask the dialog (the listener) to open it.
 */
class MainFilterFragment : Fragment(), NavigationCallbacks {

    /**
     * Implemented by the parent fragment or by the activity that hosts this page.
     */
    interface MainFilterListener {
        fun showBrandsPage()
        fun showPricePage()
        fun showRetailersPage()
        fun showDiscountsPage()
        fun showSizeMenu()
        fun showTitle(title: String)
        fun setNavigationVisible(isVisible: Boolean)
    }

    val createdAtMillis = System.currentTimeMillis()
    private val viewModel: ProductSortFilterViewModel by activityViewModels()
    /**
     * Held weakly so this page keeps no strong reference to its host. Each call goes through get()
     * and is skipped when the host is gone or none was found.
     */
    private var listener: WeakReference<MainFilterListener>? = null
    lateinit var binding: RecyclerBinding2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the context; if neither implements the
        // interface, listener stays null.
        listener = (parentFragment as? MainFilterListener ?: context as? MainFilterListener)?.let { WeakReference(it) }
    }

    override fun onResume() {
        super.onResume()
        listener?.get()?.showTitle(getString(R.string.product_sort_filter_main_dialog_title))
        listener?.get()?.setNavigationVisible(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_sort_and_filter_main_page, container, false)!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Passes the current settings value, which may be null, the filter data, half the screen
        // width in pixels and this page. The lambda stores each new setting in the view model.
        binding.recyclerView.adapter = SortFilterAdapter(
            viewModel.settingsData.value,
            viewModel.filterData,
            resources.displayMetrics.widthPixels / 2,
            this
        ) { viewModel.setSettings(it) }
        return binding.root
    }

    override fun openSortBy() {}

    override fun openPriceFilter() {}

    override fun openBrandFilter() {
        listener?.get()?.showBrandsPage()
    }

    override fun openCategoryFilter() {
        listener?.get()?.showPricePage()
    }

    override fun openStoreFilter() {
        listener?.get()?.showDiscountsPage()
    }
}
