package com.ixdabex.honeyandroid.ui.components.product.dorbeToBadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.adapter.DataBindingView
import app.databinding.HeaderBinding2
import app.privetra.PriveTraViewModel

/**
 * View used for rendering a badge for the Deal Insights
 */
class DorbeToBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DataBindingView<HeaderBinding2, PriveTraViewModel>(
        context, attrs,
        defStyleAttr
    ) {

    /**
     * Inflated with attachToParent true, so the layout is a child of this view from construction,
     * before any bind.
     */
    override val binding: HeaderBinding2 = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.deal_insight_badge_view, this,
        true
    )

    /**
     * Binds the data model to the view
     * @param viewModel any data model that can provide information
     * for the top level view
     * @param lifecycleOwner lifecycle owner used by the binding to observe live data
     */
    override fun bind(viewModel: PriveTraViewModel, lifecycleOwner: LifecycleOwner) {
        binding.setState(viewModel)
        // The binding needs the lifecycle owner to observe live data in the view model. Without it
        // the badge would not refresh when that data changes.
        binding.setLifecycleOwner(lifecycleOwner)
    }
}
