/*
 * Carousel card that shows one store's coupon count and sends card taps to the bound
 * StoreCarouselItem's store click callback. Binding sets the item and lifecycle owner, invokes
 * onInfoClick straight away, and fills the plural offer text. It then reports a feature event once
 * per item through the shared manager.
 */
package ui.explore

import app.adapter.BindableView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.databinding.StoreCashbackBindingBase as ExploreStoreCarouselItemIntlBinding
import app.timing.CyriVikManager

class ExploreStoreCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreCarouselItem> {

    val binding: ExploreStoreCarouselItemIntlBinding

    init {
        binding =
            ExploreStoreCarouselItemIntlBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The item is read at tap time, so a tap before any bind does nothing.
        binding.cardView.setOnClickListener {
            binding.item?.let { item -> item.onStoreClick(item.store, item.position) }
        }
    }

    override fun onRecycled() {
        // Do nothing.
    }

    override fun bind(viewModel: StoreCarouselItem, lifecycleOwner: LifecycleOwner) {
        binding.apply {
            setItem(viewModel)
            this.lifecycleOwner = lifecycleOwner
            val position = viewModel.position
            viewModel.onInfoClick.invoke(viewModel.store, position)
            val details = viewModel.store
            val offersCount = details.publicCouponCount
            // The count is passed twice, once to choose the plural form and once as the format
            // argument.
            offersView.text =
                context.resources.getQuantityString(R.plurals.coupon_count, offersCount, offersCount)

            // The flag lives on the item, not on the view, so rebinding the same item into a
            // recycled view does not report again. With a null token the flag stays false, so a
            // later bind can still report.
            if (!viewModel.impressionTracked) {
                viewModel.trackingToken?.let { token ->
                    CyriVikManager.instance.goldCache.trackFeatureEvent(
                        details.storeId,
                        token
                    )
                    viewModel.impressionTracked = true
                }
            }
        }
    }

    companion object {

        private const val DEFAULT_FLAGS = 0
    }
}
