package com.ixdabex.honeyandroid.ui.components.product.offer.offerBadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.adapter.DataBindingView
import app.databinding.TextOnlyBinding3
import offers.ProductOfferCountdown

/**
 * View for displaying an offer badge.
 */

class OfferBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DataBindingView<TextOnlyBinding3, ProductOfferCountdown>(
        context, attrs,
        defStyleAttr
    ) {
    /**
     * Inflated and attached during construction, so the view has content before bind is called.
     */
    override val binding: TextOnlyBinding3 = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.offer_badge_view, this,
        true
    )

    /**
     * Bind the data to the view
     *
     * @param viewModel data model that is used for the view.
     */

    override fun bind(viewModel: ProductOfferCountdown, lifecycleOwner: LifecycleOwner) {
        binding.setItem(viewModel)
        // This lets live data expressions in the layout refresh. A later bind replaces both the
        // item and the owner.
        binding.setLifecycleOwner(lifecycleOwner)
    }
}
