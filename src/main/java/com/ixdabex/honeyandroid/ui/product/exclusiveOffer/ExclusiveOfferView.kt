/*
 * Renders a PointsEarnedOfferItem: the offer layout is inflated into this view when it is
 * constructed, and bind hands the item and a lifecycle owner to the binding.
 */
package com.ixdabex.honeyandroid.ui.product.exclusiveOffer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.databinding.PriceSummaryBinding
import app.adapter.DataBindingView
import app.offers.PointsEarnedOfferItem

class ExclusiveOfferView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : DataBindingView<PriceSummaryBinding, PointsEarnedOfferItem>(context, attrs, defStyleAttr) {

  override val binding: PriceSummaryBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.exclusive_offer_view,
    this,
    true,
  )

  /**
   * Setting the lifecycle owner lets the binding observe LiveData values the layout uses.
   */
  override fun bind(viewModel: PointsEarnedOfferItem, lifecycleOwner: LifecycleOwner) {
    val it = viewModel as PointsEarnedOfferItem
    binding.viewModel = it
    binding.lifecycleOwner = lifecycleOwner
  }

}
