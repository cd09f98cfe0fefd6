/*
 * Shows a bottom-sheet list of countries from CountryFilterViewModel and passes each selected
 * country code back to a host. onAttach picks the listener and onCreate reads the preselected code
 * from the arguments. onCreateView then builds the list, hands a non-blank preselected code to the
 * view model and observes its LiveData. onViewCreated attaches a show listener to the sheet
 * dialog, or logs an interaction event when there is no dialog.
 */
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import country.selector.CountryItem
import country.selector.CountryItemView
import app.ui.country.CountryFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class CountryFilterFragment : BottomSheetDialogFragment() {

    private val viewModel: CountryFilterViewModel by viewModel()


    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CountryFilterFragmentBinding

    /**
     * Set in onAttach; stays null when no host implements the interface, and get() returns null
     * once the host has been collected.
     */
    private var listener: WeakReference<CountrySelectionListener>? = null

    /**
     * Null when the fragment has no arguments or the "selected_country" key is absent.
     */
    private var selectedCountryCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog?)?.let { it.setOnShowListener(SheetShowListener(it, 0)) }
            ?: SdataTracker.fillAndSend(
                AppMobileInteraction("dialog_is_null_failed_to_set_show_listener",
                    CountryFilterFragment::class.java.canonicalName))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = parentFragment
        val activity = activity

        // The parent fragment wins over the activity. A weak reference keeps this sheet from
        // holding the listener alive; null if neither implements it.
        listener = when {
            targetFragment is CountrySelectionListener -> WeakReference(targetFragment)
            activity is CountrySelectionListener -> WeakReference(activity)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedCountryCode = arguments?.getString("selected_country")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = CountryFilterFragmentBinding.inflate(
                inflater,
                container,
                false
        )

        val adapter = DelegateAdapter(listOf(
                ClassDelegate(CountryFilterItem::class.java, FilterHeaderView::class.java, viewLifecycleOwner),
                ClassDelegate(CountryItem::class.java, CountryItemView::class.java, viewLifecycleOwner)
        ))
        // A null or blank code such as "  " skips filtering, so filterCountries only receives a
        // non-blank code.
        selectedCountryCode?.let {
            if (!it.isBlank()) {
                viewModel.filterCountries(it)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.countries.observe(viewLifecycleOwner) { adapter.submitItems(it) }
        viewModel.selectedCountryCode.observe(viewLifecycleOwner) {
            // If no host was found or it has been collected, the selected code is dropped without
            // error.
            listener?.get()?.onCountrySelected(it)
        }


        return binding.root
    }

    interface CountrySelectionListener {
        fun onCountrySelected(countryCode: String)
    }
}
