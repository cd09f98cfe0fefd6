/*
 * Shows a gold-offer badge with a countdown that switches to an expired look once the offer's end
 * time passes. Styled attributes are read once in init. The offer setter binds a new offer,
 * restyles it through setupTimer, then renders the remaining time at once through onChanged. While
 * the view is attached to a window it observes TimeTicker.ticks, and each tick reformats the
 * remaining time as whole hours or mm:ss until it reaches zero; showExpired then restyles the
 * badge and the observer is removed. Nothing renders while binding is null or while the badge is
 * paused.
 */
package com.ixdabex.honeyandroid.ui.shared

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.common.core.databinding.GoldBadgeBinding
import app.common.core.timer.TimeTicker
import app.common.core.ui.gold.GoldOffersFeature
import app.common.core.ui.shared.GoldBadgeSetupRunnable
import app.common.core.ui.shared.GoldBadgeSize
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer

/**
 * Custom android:view for Gold Offers Badge countdown.
 * Handles display and time-logic to show the expired state once the offer has ended.
 *
 * @property context Android Context
 * @property attrs Attribute Set used by custom view
 */
class GoldBadge(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0), Observer<Long?> {

    /**
     * Public and null at first, so it is assigned from outside; the offer setter and every
     * rendering method do nothing until it is set.
     */
    var binding: GoldBadgeBinding? = null

    /**
     * Set to true only by showExpired when hideExpired is false, and reset in setupTimer, so with
     * hideExpired it stays false and the timer visibility follows showTimer alone.
     */
    private var expired: Boolean = false
    var offer: ProductOffer? = null
        set(value) {
            field = value
            // Rebinds only for a non-null offer that is not equal to boundOffer. An offer assigned
            // while binding is null is stored but not rendered, and assigning the same offer again
            // later binds it because boundOffer is still unset.
            if (value != null && binding != null && value != boundOffer) {
                boundOffer = value
                binding?.setOffer(value)
                setupTimer(value.endDate)
                // Renders the time text right away instead of waiting for the next tick; this is
                // skipped while paused.
                onChanged(System.currentTimeMillis())
                invalidate()
                requestLayout()
            }
        }

    private var paused: Boolean = false

    // Maintain state internally to avoid resetting when the offer set matches the one already bound
    private var boundOffer: ProductOffer? = offer
    private var badgeSize = 0f
    private var showLabel = false
    private var hideExpired = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GoldBadge, 0, 0).apply {
            try {
                // Falls back to 15 when the attribute is absent, and any value matching neither
                // SMALL nor LARGE gets the large dimension.
                val size = getInteger(2, 15)

                when (size) {
                    GoldBadgeSize.SMALL.value -> {
                        this@GoldBadge.badgeSize = context.resources.getDimension(R.dimen.gold_badge_small)
                    }
                    GoldBadgeSize.LARGE.value -> {
                        this@GoldBadge.badgeSize = context.resources.getDimension(R.dimen.gold_badge_large)
                    }
                    else -> {
                        this@GoldBadge.badgeSize = context.resources.getDimension(R.dimen.gold_badge_large)
                    }
                }

                this@GoldBadge.showLabel = getBoolean(0, false)
                this@GoldBadge.hideExpired = getBoolean(1, false)
            } finally {
                // The TypedArray must be recycled even if a read throws.
                recycle()
            }
        }

        LinearLayout.inflate(context, R.layout.gold_badge, this)

        this.post(GoldBadgeSetupRunnable(this))

        if (!GoldOffersFeature.isEnabled()) {
            // 8 is View.GONE, so the badge takes no space while the feature is off.
            setVisibility(8)
        }
    }

    /**
     * Update badge styling based on time remaining until end of offer
     */
    private fun setupTimer(endDate: Long?) {
        // A null endDate counts as 0, so ms is negative and the badge shows as expired. An end 90
        // 000 ms away takes the active branch.
        val ms = (endDate ?: 0) - System.currentTimeMillis()
        binding?.let {
            if (ms > 0) {
                binding?.let { binding ->
                    expired = false
                    // ANDing with the inverted flag clears only the strike-through bit and leaves
                    // the other paint flags as they were.
                    binding.goldAmountText.paintFlags = binding.goldAmountText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.goldGlyph.paintFlags = binding.goldGlyph.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.setBadgeBackground(R.drawable.gold_badge)
                    binding.setPrimaryColor(R.color.gold900)
                    binding.setStatusText(context.getString(R.string.gold_offer_badge_ends_in_text))
                    binding.setStatusTextColor(R.color.gold800)
                }
            } else {
                showExpired()
            }

            it.setTimerVisible(it.showTimer && !expired)
        }
    }

    /**
     * Observer<Long> implementation, used to update binding based on the
     * ticking time LiveData
     */
    override fun onChanged(time: Long?) {
        // A paused badge ignores ticks, including the one that would expire it; the first tick
        // after unpausing recomputes from that tick's time.
        if (binding == null || time == null || offer == null || paused) return

        val offerEnd = (offer?.endDate ?: 0)
        val msRemaining = offerEnd - time

        if (msRemaining <= 0) {
            binding?.setTimerVisible(false)
            showExpired()
            // Stops further ticks once the offer has ended; onAttachedToWindow registers the
            // observer again after a reattach.
            TimeTicker.ticks.removeObserver(this)
            return
        }

        binding?.let { binding ->
            val msDisplayThreshold = 3600000 // 1 hour in ms

            // Integer division truncates. 7 200 000 ms gives "2h", and 5 399 999 ms gives "1h".
            // Exactly 3 600 000 ms is not above the threshold, so it gives "60:00", and 125 000 ms
            // gives "02:05".
            val newVal = if (msRemaining > msDisplayThreshold) {
                val hours = (msRemaining / 1000 / 60 / 60).toString() + "h"
                hours
            } else {
                val minutes = msRemaining / 1000 / 60
                val second = msRemaining / 1000 % 60

                String.format("%02d:%02d", minutes, second)
            }

            binding.setTimeText(newVal)
        }
    }

    /**
     * Render expired icon and color to binding unless hideExpired is set to true
     */
    fun showExpired() {
        binding?.let { binding ->
            binding.setTimeText("0:00")

            if (!hideExpired) {
                expired = true
                binding.goldAmountText.paintFlags = binding.goldAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.goldGlyph.paintFlags = binding.goldGlyph.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.setBadgeBackground(R.drawable.gold_badge_expired)
                binding.setPrimaryColor(R.color.grey700)
                binding.setStatusText(context.getString(R.string.gold_offer_badge_expired_text))
                binding.setStatusTextColor(R.color.grey700)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever ignores lifecycles, so the removal on detach is what stops ticks from
        // reaching a detached view.
        TimeTicker.ticks.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        TimeTicker.ticks.removeObserver(this)
    }

    fun setPaused(isPaused: Boolean) {
        this.paused = isPaused
    }
}
