/*
 * Shows a single deal badge for a product, chosen by an insight type string. bind first applies
 * the remote feature flag to the badge container and hides the offer badge, then picks one branch:
 * the offer badge, a coloured or grey text badge built by showRegularDealBadge, a hidden text
 * badge, or a hidden container for unknown types. The text badge's original text colours are saved
 * once at construction so that a badge turned grey can be restored later.
 */
package com.ixdabex.honeyandroid.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.core.main.config.RemoteConfigHolder
import app.core.main.databinding.DealInsightBadgeComponentBinding
import app.util.android.ext.format.asPercentage
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.InsightTypes
import com.ixdabex.honeyandroid.api.honey.model.Product

class DealInsightsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: DealInsightBadgeComponentBinding

    init {
        binding = DealInsightBadgeComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This must come after the init block, because property initialisers and init blocks run in
     * source order; placed above it, this would read binding before inflation and throw.
     */
    private val regularBadgeTextColors = binding.regularDealBadge.textColors

    private fun setCouponSuccessBadge(isFeaturedInsight: Boolean) {
        val string = context.getString(R.string.deal_insights_component_coupon_success_badge_text)
        showRegularDealBadge(R.drawable.deal_insights_badge_background_blue, string, isFeaturedInsight)
    }

    private fun setTopDropListedBadge(isFeaturedInsight: Boolean) {
        val string = context.getString(R.string.deal_insights_component_top_droplisted_badge_text)
        showRegularDealBadge(R.drawable.deal_insights_badge_background_blue, string, isFeaturedInsight)
    }

    /**
     * hasColor chooses between the caller's background with the saved text colours and a fixed
     * grey style. Both branches set the background and the text colour, so a reused view does not
     * keep the previous bind's look.
     */
    fun showRegularDealBadge(backgroundResourceId: Int, text: String, hasColor: Boolean) {
        binding.regularDealBadge.visibility = View.VISIBLE
        binding.regularDealBadge.text = text
        if (hasColor) {
            binding.regularDealBadge.background = context.getDrawable(backgroundResourceId)
            binding.regularDealBadge.setTextColor(regularBadgeTextColors)
        } else {
            // Non-featured insights use a neutral grey badge
            binding.regularDealBadge.background = context.getDrawable(R.drawable.deal_insights_badge_background_grey)
            binding.regularDealBadge.setTextColor(context.getColor(R.color.grey700))
        }
    }

    fun bind(dorbeToType: String?, product: Product, isFeaturedInsight: Boolean? = true) {
        // Badges are shown unless the remote config turns them off
        val showDealInsights = RemoteConfigHolder.remoteConfigData?.featureFlags?.showDealInsights ?: true
        binding.dealBadgeContainer.visibility = if (showDealInsights) View.VISIBLE else View.GONE
        // A null argument counts as featured, the same as the default.
        val featured = isFeaturedInsight ?: true
        // This is reset on every bind, so a view bound earlier as OFFER does not keep showing the
        // offer badge.
        binding.offerInsightBadge.visibility = View.GONE
        if (dorbeToType == InsightTypes.OFFER.type) {
            binding.offerInsightBadge.visibility = View.VISIBLE
        } else if (dorbeToType == InsightTypes.LOWEST_PRICE.type) {
            // Lowest price and first price drop share the red background and differ only in their
            // string, which both fill with product.percentOff formatted by asPercentage.
            val string = context.getString(
                R.string.deal_insights_component_lowest_price_percent_off_badge_text,
                product.percentOff.asPercentage()
            )
            showRegularDealBadge(R.drawable.deal_insights_badge_background_red, string, featured)
        } else if (dorbeToType == InsightTypes.FIRST_PRICE_DROP.type) {
            val string = context.getString(
                R.string.deal_insights_component_first_price_drop_percent_off_badge_text,
                product.percentOff.asPercentage()
            )
            showRegularDealBadge(R.drawable.deal_insights_badge_background_red, string, featured)
        } else if (dorbeToType == InsightTypes.BEST_SELLER.type) {
            binding.regularDealBadge.visibility = View.GONE
        } else if (dorbeToType == InsightTypes.DROPLISTED_USER_COUNT.type) {
            setTopDropListedBadge(featured)
        } else if (dorbeToType == InsightTypes.COUPON_SUCCESS.type) {
            setCouponSuccessBadge(featured)
        } else {
            // A null or unrecognised type hides the whole container, overriding the feature flag
            // applied above.
            binding.dealBadgeContainer.visibility = View.GONE
        }
    }
}
