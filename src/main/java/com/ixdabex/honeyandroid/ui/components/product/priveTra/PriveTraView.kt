package com.ixdabex.honeyandroid.ui.components.product.priveTra

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.R
import app.adapter.DataBindingView
import app.timing.CyriVikManager
import app.databinding.BadgeBinding
import app.product.offer.ProductOfferViewModel
import product.badge.PriveTraTicker

/**
 * View for displaying a badge
 */
class PriveTraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DataBindingView<BadgeBinding, ProductOfferViewModel>(
        context, attrs,
        defStyleAttr
    ) {
    override val binding: BadgeBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.product_badge_view, this,
        true
    )

    /**
     * Timer object is used to periodically check if the badge is
     * visible on the screen.
     */
    val timer = PriveTraTicker(::onTimerUpdate)

    private var boundOfferModel: ProductOfferViewModel? = null
    private var offerModeObserver: Observer<Any?>? = null

    /**
     * Runs on each timer tick. The timer stops once the badge is seen or the bound model has
     * already loaded, so a model is tracked at most once.
     */
    private fun onTimerUpdate() {
        // Before the first bind there is no model, so the tick returns without stopping the timer.
        val vm = viewModel ?: return

        if (vm.hasLoaded) {
            // stop timer
            timer.running = false
            timer.handler.removeCallbacks(timer.tickRunnable)
            return
        }

        // use isShown as main way to check for visibility
        val shown = if (!isShown) {
            false
        } else {
            // do a quick rectangle intersect to determine if the
            // view is on the screen
            val r = Rect()
            getGlobalVisibleRect(r)
            // intersect returns false when the visible rect does not overlap the screen bounds, as
            // for a view scrolled off screen.
            r.intersect(
                Rect(
                    ZERO,
                    ZERO,
                    Resources.getSystem().displayMetrics.widthPixels,
                    Resources.getSystem().displayMetrics.heightPixels
                )
            )
        }

        if (shown) {
            if (!vm.hasLoaded) {
                // This is set before tracking, so the event is never retried for this model even
                // when nothing gets sent.
                vm.hasLoaded = true
                val trackingId = vm.trackingId
                if (trackingId != null) {
                    val product = vm.product
                    if (product.offer != null) {
                        val storeId = product.store?.storeId
                        if (storeId != null) {
                            // Sent only when the model has a tracking id and the product passes
                            // has an offer and a store id.
                            CyriVikManager.instance.offersCache.trackFeatureEvent(storeId, trackingId)
                        }
                    }
                }
            }
            // if view has been shown stop timer
            timer.running = false
            timer.handler.removeCallbacks(timer.tickRunnable)
        }
    }

    override fun onBind(viewModel: ProductOfferViewModel, lifecycleOwner: LifecycleOwner) {
        offerModeObserver?.let { boundOfferModel?.offerMode?.removeObserver(it) }
        val observer = Observer<Any?> {
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(lifecycleOwner)
        }
        boundOfferModel = viewModel
        offerModeObserver = observer
        viewModel.offerMode.observe(lifecycleOwner, observer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // start timer for badge
        if (!timer.running) {
            timer.running = true
            // The running guard keeps a reattach from posting a second tick. The first check
            // happens after intervalMillis.
            timer.handler.postDelayed(timer.tickRunnable, timer.intervalMillis)
        }
    }

    override fun onDetachedFromWindow() {
        // stop timer for badge
        timer.running = false
        // Removing the pending tick keeps the handler from calling back into a detached view.
        timer.handler.removeCallbacks(timer.tickRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ZERO = 0
    }
}
