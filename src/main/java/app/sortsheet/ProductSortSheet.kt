/*
 * A bottom sheet for choosing a product sort order. Factory.newInstance stores the current sort
 * type in the arguments. onCreateView records a screen view with the tracker when the screen
 * changes, inflates the radio group, and marks the matching button with a tinted check icon.
 * onViewCreated then attaches ProductSortCheckedListener to the group. onAttach resolves the
 * ProductSortListener from the parent fragment first and then from the host context, and keeps it
 * in a WeakReference.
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
import app.databinding.RadioGroupBinding as ProductSortBottomSheetBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import analytics.SdataTracker
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

class ProductSortSheet : BottomSheetDialogFragment() {

    lateinit var binding: ProductSortBottomSheetBinding

    var listener: WeakReference<ProductSortListener>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Record the screen view only when the current screen changes
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (tracker.currentScreen != "filter_modal_sort") {
            val date = Date()
            // The old current screen is saved before it is overwritten; if these two assignments
            // swapped places, the previous screen would equal the new one.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "filter_modal_sort"
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen("filter_modal_sort")
            CrashLogger.log("ScreenView: filter_modal_sort", LogLevel.BREADCRUMB)
        }
        binding = ProductSortBottomSheetBinding.inflate(inflater, container, false)
        // With no arguments, or no value under the key, the relevance sort is preselected.
        val selectedSort =
            arguments?.getString(SortSheetConstants.Arguments.SORT_TYPE) ?: SortType.RELEVANCE.type
        // The lookup matches on the type string. A string that matches no SortType gives null and
        // reaches the else branch, which throws while the view is being created.
        when (val sortType = SortType.values().find { it.type == selectedSort }) {
            SortType.PRICE_HIGH_LOW -> binding.sortTypePriceHighLow.bindRadioOption()
            SortType.PRICE_LOW_HIGH -> binding.sortTypePriceLowHigh.bindRadioOption()
            SortType.RELEVANCE -> binding.sortTypeRelevance.bindRadioOption()
            SortType.POPULARITY -> binding.sortTypePopularity.bindRadioOption()
            else -> throw IllegalArgumentException("invalid sort type: $sortType")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The group listener is installed only after the checked state was set in onCreateView, so
        // the preselection does not fire it.
        binding.radioGroup.setOnCheckedChangeListener(ProductSortCheckedListener(this))
    }

    /**
     * An extension on RadioButton: the bare members here belong to the button, while dismiss and
     * binding belong to the sheet. A click on an already checked radio button does not change its
     * state, so the checked-change listener would not run; this click listener dismisses the sheet
     * in that case.
     */
    fun RadioButton.bindRadioOption() {
        val drawableEnd = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.ic_check_16
        )?.apply {
            // The this@ProductSortSheet label is needed because inside apply, this is the
            // drawable.
            setTint(this@ProductSortSheet.resources.getColor(R.color.sec500, null))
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
        // The parent fragment takes priority over the host context. If neither implements the
        // interface, the listener stays null.
        listener = when {
            parentFragment is ProductSortListener ->
                WeakReference(parentFragment as ProductSortListener)

            this.context is ProductSortListener ->
                WeakReference(this.context as ProductSortListener)

            else -> null
        }
    }

    /**
     * callback for listener
     */
    interface ProductSortListener {
        fun onSortTypeSelected(sortType: SortType)
    }


    private object SortSheetConstants {
        object Arguments {
            /**
             * The same key is written by Factory.newInstance and read in onCreateView.
             */
            const val SORT_TYPE = "selected_sort_type"
        }
    }

    companion object {

        const val INITIAL_POSITION = 0

        /**
         * @param selectedSortType - this will drive the which option is checked by default when the sheet opens
         */
        object Factory {

            /**
             * The given sort type decides which option is checked when the sheet opens.
             */
            fun newInstance(
                selectedSortType: SortType,
            ): ProductSortSheet {
                return ProductSortSheet().apply {
                    arguments = Bundle().apply {
                        putString(SortSheetConstants.Arguments.SORT_TYPE, selectedSortType.type)
                    }
                }
            }
        }
    }
}
