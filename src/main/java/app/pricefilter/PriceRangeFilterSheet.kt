/*
 * A bottom sheet with a two-thumb price slider. onAttach picks a listener, and onCreateView
 * records a screen view and reads the initial range and maximum from the arguments. onCreateView
 * then fills the slider and labels and installs the label formatter and change listener. Apply
 * builds a range from the slider's lowest and highest values, reports it only if it differs from
 * the initial one, and closes; cancel notifies the listener and closes. The factory writes the
 * argument keys that onCreateView reads.
 */
package app.pricefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PriceRangeBinding3
import app.ui.common2.BindingViewModel
import analytics.SdataTracker
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.ui.model.productsearch.isDefaultRange
import com.ixdabex.honeyandroid.ui.model.productsearch.maxPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.minPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.toSliderValues
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.LabelFormatter
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Dialog by which the user can select a price range to filter products
 */
class PriceRangeFilterSheet: BottomSheetDialogFragment()
{
    lateinit var binding: PriceRangeBinding3
    /**
     * Held weakly so the sheet does not keep its parent alive; calls through it are skipped when
     * no listener was found or it has been collected.
     */
    var listenerRef: WeakReference<PriceRangeFilterListener>? = null

    var selectedPriceRange: PriceRange? = null
    /**
     * PriceLabelFormatter compares values against this, so onCreateView assigns it before
     * installing the formatter.
     */
    var defaultMaxPrice: Float = 200f

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // resolve which listener we need to keep alive
        listenerRef = if (parentFragment is PriceRangeFilterListener) {
            WeakReference(parentFragment as PriceRangeFilterListener)
        } else if (getContext() is PriceRangeFilterListener) {
            WeakReference(getContext() as PriceRangeFilterListener)
        } else {
            null
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sdao = GlobalContext.get().get<SdataTracker>()
        val referrer = "filter_modal_prices"
        // The screen is tracked only when it changes; the old current screen becomes the previous
        // one before the new start time is stored.
        if (referrer != sdao.currentScreen) {
            val date = Date()
            sdao.previousScreen = sdao.currentScreen
            sdao.currentScreen = referrer
            sdao.currentScreenStart = date
            sdao.screenListener.trackScreen(referrer)
            CrashLogger.log("ScreenView: $referrer", LogLevel.BREADCRUMB)
        }
        binding = PriceRangeBinding3.inflate(inflater, container, false)

        binding.toolbarLayout.setStyle(object : BindingViewModel {
            override fun onApply() {
                // Float slider values are truncated by toInt; an empty values list gives null for
                // both ends.
                val priceRange = PriceRange(
                    binding.priceSlider.values.minOrNull()?.toInt(),
                    binding.priceSlider.values.maxOrNull()?.toInt()
                )

                // An unchanged range skips the listener and only dismisses.
                if (selectedPriceRange != priceRange) {
                    listenerRef?.get()?.onPriceRangeApplied(priceRange)
                }

                dismiss()
            }

            override fun onCancel() {
                listenerRef?.get()?.onCancel()
                dismiss()
            }
        })

        // restore most recently selected price range, if there is one
        selectedPriceRange = arguments?.getParcelable("initial_price_range")
        val maxPriceArg = arguments?.getFloat("default_max_price")
        // getFloat returns 0f for a missing key, so an absent key, explicit zero or missing bundle
        // all fall back to 200.
        defaultMaxPrice = if (maxPriceArg != 0f && maxPriceArg != null) maxPriceArg else 200f

        val initialRange = selectedPriceRange
        // Only a non-null range that isDefaultRange rejects is restored; otherwise the slider
        // shows 1 to defaultMaxPrice, e.g. 1 to 200.
        if (initialRange != null && !initialRange.isDefaultRange()) {
            binding.priceSlider.values = selectedPriceRange?.toSliderValues() ?: ArrayList<Float>()
            binding.maxLabel.text = selectedPriceRange?.minPriceText()
            // When the saved top equals the maximum, e.g. 200 by default, the label gets the same
            // "and more" wording as the default branch.
            if (selectedPriceRange?.maxPrice == defaultMaxPrice.toInt()) {
                binding.minLabel.text = resources.getString(
                    R.string.product_price_filter_bottom_sheet_max_price_and_more_symbol_range_value_label,
                    selectedPriceRange?.maxPriceText(defaultMaxPrice.toInt())
                )
            } else {
                binding.minLabel.text = selectedPriceRange?.maxPriceText(defaultMaxPrice.toInt())
            }
        } else {
            val priceRange = PriceRange(1, defaultMaxPrice.toInt())

            val sliderValues = priceRange.toSliderValues()
            binding.priceSlider.values = sliderValues
            binding.maxLabel.text = priceRange.minPriceText()
            val maxLabel = priceRange.maxPriceText(defaultMaxPrice.toInt())
            val filterLabel = resources.getString(
                R.string.product_price_filter_bottom_sheet_max_price_and_more_symbol_range_value_label,
                maxLabel
            )
            binding.minLabel.text = filterLabel
        }
        // The slider's upper bound follows defaultMaxPrice, so the formatter's equality check can
        // match at the top end.
        binding.priceSlider.setValueTo(defaultMaxPrice)

        with (binding.priceSlider) {
            // The formatter object is adapted to the LabelFormatter interface through its invoke
            // function.
            setLabelFormatter(LabelFormatter(PriceLabelFormatter(fragment = this@PriceRangeFilterSheet)))
            addOnChangeListener(PriceSliderListener(fragment = this@PriceRangeFilterSheet))
        }

        return binding.getRoot()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    interface PriceRangeFilterListener {
        fun onPriceRangeApplied(priceRange: PriceRange)
        fun onCancel()
    }

    object PriceRangeFilterSheetFactory {

        /**
         * A null defaultMaxPrice is stored as 200, matching the fallback in onCreateView.
         */
        fun newInstance(
            priceRange: PriceRange,
            defaultMaxPrice: Float?
        ): PriceRangeFilterSheet {
            val fragment = PriceRangeFilterSheet()

            val args = Bundle()
            args.putParcelable("initial_price_range",
                priceRange
            )
            args.putFloat("default_max_price",
                defaultMaxPrice ?: 200f
            )

            fragment.arguments = args

            return fragment
        }
    }
}
