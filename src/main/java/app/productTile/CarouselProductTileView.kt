/*
 * Wraps the inflated product tile layout in a FrameLayout so it can act as a BindableView for
 * ProductTileViewModel items. bind passes the view model and lifecycle owner straight to the inner
 * product tile view, and recycling leaves the view as it is.
 */
package app.productTile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ProductTileBinding2

class CarouselProductTileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BindableView<ProductTileViewModel> {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this frame when the
     * property initializes, which happens before init runs.
     */
    private val binding: ProductTileBinding2 = ProductTileBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: ProductTileViewModel, lifecycleOwner: LifecycleOwner) {
        binding.productTile.bind(viewModel, lifecycleOwner)
    }

    /**
     * Nothing is reset here; the inner tile changes only on the next bind call.
     */
    override fun onRecycled() {
        // Do nothing
    }
}
