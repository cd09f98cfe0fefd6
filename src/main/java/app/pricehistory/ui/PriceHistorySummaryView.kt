/*
 * A FrameLayout that inflates the image-text layout into itself. On bind, it observes the model's
 * price change type through a CopyClickListener built with this view. It keeps no reference to the
 * model or lifecycle owner, and recycling does nothing.
 */
package app.pricehistory.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ImageTextBinding2
import app.observers2.CopyClickListener

class PriceHistorySummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr), BindableView<PriceHistoryViewModel> {
    val binding: ImageTextBinding2

    /**
     * Inflating with attachToRoot true makes the layout's views children of this frame.
     */
    init {
        binding = ImageTextBinding2.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onRecycled() {
        //no-op
    }

    override fun bind(model: PriceHistoryViewModel, lifecycleOwner: LifecycleOwner) {
        model.priceChangeTypeView
            .observe(lifecycleOwner, CopyClickListener(7, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
