/*
 * A LinearLayout that inflates the AbstractRecentlyViewedBinding layout into itself on
 * construction and exposes that binding.
 */
package com.ixdabex.honeyandroid.ui.product.recentlyViewedCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.databinding.AbstractRecentlyViewedBinding

class RecentlyViewedCarouselView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Attaching to this adds the inflated views as children, so the binding is ready when
     * construction ends.
     */
    val binding: AbstractRecentlyViewedBinding = AbstractRecentlyViewedBinding.inflate(LayoutInflater.from(context), this, true)
}
