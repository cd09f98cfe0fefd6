/*
 * Material chip that displays a ChipViewModel. bind sets the label and click action and subscribes
 * one observer to the model's combined checked and enabled state. The observer is stored as a pair
 * of closures, so attaching to a window subscribes again and detaching unsubscribes, tying the
 * subscription to the view being on screen. When the model is disabled, the chip swaps its label
 * for the out-of-stock string and uses the grey stroke.
 */
package app.chip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixdabex.honeyandroid.R
import app.adapter.BindableView
import androidx.appcompat.content.res.AppCompatResources
import app.format.DensityUtils.dpToPx
import app.livedata.combineLatest

class StockChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
): Chip(
    context,
    attrs,
    defStyleAttr
), BindableView<ChipViewModel> {

    val greyTint = AppCompatResources.getColorStateList(context, R.color.grey700)
    val strokeColor = AppCompatResources.getColorStateList(context, R.color.variant_chip_stroke_color)

    val outOfStockText = context.getString(R.string.out_of_stock_error)

    /**
     * Set by bind and null until the first bind, so attach and detach do nothing before then.
     */
    private var observeState: (() -> Unit)? = null
    private var removeState: (() -> Unit)? = null

    init {
        isClickable = true
        setShapeAppearanceModel(ShapeAppearanceModel().withCornerSize(dpToPx(4f).toFloat()))
        chipStrokeWidth = dpToPx(1f).toFloat()
        setTextAppearance(R.style.Title_1)
        ellipsize = TextUtils.TruncateAt.END
        textAlignment = TEXT_ALIGNMENT_CENTER
        setEnsureMinTouchTargetSize(false)
        minWidth = dpToPx(48f)
        minHeight = dpToPx(48f)
        chipBackgroundColor = AppCompatResources.getColorStateList(context, R.color.variant_chip_background_color)
        setTextColor(AppCompatResources.getColorStateList(context, R.color.variant_chip_text_color))
        chipStrokeColor = strokeColor
    }

    override fun onRecycled() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeState?.invoke()
    }

    override fun onDetachedFromWindow() {
        removeState?.invoke()
        super.onDetachedFromWindow()
    }

    override fun bind(viewModel: ChipViewModel, lifecycleOwner: LifecycleOwner) {
        text = viewModel.name

        // Drops the observer from any earlier bind, so a recycled chip no longer reacts to its old
        // model.
        removeState?.invoke()
        val state = viewModel.checked.combineLatest(viewModel.enabled)
        // Ignores the emitted value and reads both flags directly. For example, checked true and
        // enabled false give a checked chip that reads the out-of-stock text with a grey stroke.
        val observer = Observer<Any?> {
            isChecked = viewModel.checked.value == true
            if (viewModel.enabled.value == true) {
                text = viewModel.name
                chipStrokeColor = strokeColor
            } else {
                text = outOfStockText
                chipStrokeColor = greyTint
            }
        }
        observeState = { state.observe(lifecycleOwner, observer) }
        removeState = { state.removeObserver(observer) }
        // Subscribes now. The later call from onAttachedToWindow passes the same observer and
        // owner again, which LiveData ignores.
        observeState?.invoke()

        setOnClickListener { viewModel.onClickAction() }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
