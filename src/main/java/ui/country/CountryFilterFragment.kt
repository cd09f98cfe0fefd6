package ui.country

import analytics.SdataTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import databinding.CountryFilterFragmentBinding
import app.dialog.ExclusionsDialogFragment
import app.droplist.newcollection.SheetShowListener
import app.store.filter.CountryFilterItem
import app.store.filter.FilterHeaderView
import bits.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import country.selector.CountryItem
import country.selector.CountryItemView
import app.ui.country.CountryFilterViewModel
import injection.resolveViewModel
import java.lang.ref.WeakReference

class CountryFilterFragment : BottomSheetDialogFragment() {

    /**
     * NONE skips locking, so first access must stay on one thread, as lifecycle callbacks do.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(null, CountryFilterViewModel::class, null)
    }


    lateinit var binding: CountryFilterFragmentBinding

    private var listener: WeakReference<CountrySelectionListener>? = null

    private var selectedCountryCode: String? = null

    /**
     * With no dialog, the show listener is skipped and the failure is tracked as an event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog?)?.let { it.setOnShowListener(SheetShowListener(it)) }
            ?: SdataTracker.track(
                AppMobileInteraction("dialog_is_null_failed_to_set_show_listener",
                    ExclusionsDialogFragment::class.java.canonicalName))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = u
        val activity = i0()

        // The target fragment wins over the activity. A weak reference keeps this sheet from
        // holding the listener alive; null if neither implements it.
        listener = when {
            targetFragment is CountrySelectionListener -> WeakReference(targetFragment)
            activity is CountrySelectionListener -> WeakReference(activity)
            else -> null
        }
    }

    override fun x0(savedInstanceState: Bundle?) {
        super.x0(savedInstanceState)
        // A missing "selected_country" argument leaves the code null, so no filtering is applied.
        selectedCountryCode = f_4?.getString("selected_country")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        binding = CountryFilterFragmentBinding.inflate(
                inflater,
                container,
                false
        )

        val adapter = DelegateAdapter(CollectionUtils.toList(
                ClassDelegate(CountryFilterItem::class.java, FilterHeaderView::class.java, n0()),
                ClassDelegate(CountryItem::class.java, CountryItemView::class.java, n0())
        ))
        // Null or blank codes skip filtering and leave the full list.
        selectedCountryCode?.let {
            if (!it.isBlank()) {
                viewModel.filterCountries(it)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(i0())
        binding.recyclerView.adapter = adapter

        viewModel.countries.observe(n0()) { adapter.submitList(it) }
        // A selection is dropped if the listener is gone or was never found.
        viewModel.selectedCountryCode.observe(n0()) {
            listener?.get()?.onCountrySelected(it)
        }


        return binding.root
    }

    interface CountrySelectionListener {
        fun onCountrySelected(countryCode: String)
    }
}
