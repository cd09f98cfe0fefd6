/*
 * Renders a carousel tile as one text view, so the icon and message need no layout of their own;
 * the view keeps no per-item state.
 */
package rewards.carousel.item

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.ui.common2.ViewBindings

/** Shows a [CarouselItem]: its icon above its message. */
class CarouselItemView(context: Context) : AppCompatTextView(context), BindableView<CarouselItem> {
    /**
     * Side padding is 8 dp in pixels, truncated by toInt (16 px at density 2.0); top and bottom
     * padding stay 0.
     */
    init {
        gravity = Gravity.CENTER
        (8 * resources.displayMetrics.density).toInt().let { setPadding(it, 0, it, 0) }
    }

    override fun onRecycled() {}

    override fun bind(item: CarouselItem, lifecycleOwner: LifecycleOwner) {
        // Resource id 0 leaves the start, end and bottom slots empty.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.icon, 0, 0)
        ViewBindings.bindStringModel(this, item.message)
    }
}
