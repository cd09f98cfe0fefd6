/*
 * A bottom sheet with two radio options for sorting stores. onCreateView reads a sort type from
 * the arguments and checks the first button only for the coupon success rate; every other case
 * checks the second button. onViewCreated attaches StoreSortCheckedListener. onAttach takes the
 * StoreSortListener from the parent fragment or the host context and holds it weakly.
 */
package app.sortsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.SortType
import app.databinding.RadioPairBinding
import app.search.ProductInsightMetric
import java.lang.ref.WeakReference

class StoreSortSheet : BottomSheetDialogFragment(){

    lateinit var binding: RadioPairBinding
    var listener: WeakReference<StoreSortListener>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadioPairBinding.inflate(inflater, container, false)
        // Without arguments this falls back to the 24-hour shoppers type, which selects the second
        // button.
        val selectedSort =
            arguments?.getString(SortSheetConstants.Arguments.SORT_TYPE) ?: SortType.SHOPPERS_24H.type
        // Any value other than COUPON_SUCCESS_RATE, including a string that matches no SortType,
        // selects the second button, so this sheet never throws on bad input.
        when (SortType.values().find { it.type == selectedSort }) {
            SortType.COUPON_SUCCESS_RATE -> binding.firstRadioButton.bindRadioOption()
            else -> binding.secondRadioButton.bindRadioOption()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached after the preselection, so setting the initial check does not trigger it.
        binding.radioGroup.setOnCheckedChangeListener(StoreSortCheckedListener(this))
    }

    /**
     * A click on the already checked button does not change its state, so this click listener
     * dismisses the sheet in that case; dismiss refers to the sheet.
     */
    fun RadioButton.bindRadioOption() {
        val drawableEnd = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.ic_check_16
        )?.apply {
            setTint(this@StoreSortSheet.resources.getColor(R.color.sec500, null))
        }
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawableEnd,
            null
        )
        isChecked = true

        setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context; if neither implements the
        // interface, the listener is null.
        listener = when {
            parentFragment is StoreSortListener ->
                WeakReference(parentFragment as StoreSortListener)

            this.context is StoreSortListener ->
                WeakReference(this.context as StoreSortListener)

            else -> null
        }
    }

    /**
     * callback for listener
     */
    interface StoreSortListener {
        /**
         * Receives a ProductInsightMetric rather than the SortType used to preselect a button.
         */
        fun onSortSelected(metric: ProductInsightMetric)
    }



    private object SortSheetConstants {
        object Arguments {
            /**
             * The key under which callers must store the sort type for onCreateView to read it.
             */
            const val SORT_TYPE = "selected_sort_type"
        }
    }

    companion object {

        const val INITIAL_POSITION = 0
    }
}
