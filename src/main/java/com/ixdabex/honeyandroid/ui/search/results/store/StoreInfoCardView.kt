/*
 * Draws a store search result as a coupon-style card: bind stores the view model in the binding,
 * and clicks on the root read it back to report the store id.
 */
package com.ixdabex.honeyandroid.ui.search.results.store

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.CouponItemBaseBinding
import app.timing.CyriVikManager
import storefront.sale.StoreCardViewModel

class StoreInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<CouponItemBaseBinding, StoreCardViewModel>(context, attrs, defStyleAttr) {

    override val binding: CouponItemBaseBinding = CouponItemBaseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        this.layoutParams = layoutParams
        binding.root.setOnClickListener {
            // Before the first bind the model is null and a click does nothing.
            binding.mViewModel?.let { item ->
                item.shopStoreClickListener(item.store.storeId)
            }
        }
    }

    override fun bind(viewModel: StoreCardViewModel, lifecycleOwner: LifecycleOwner) {
        binding.mViewModel = viewModel
        // isSelected lives on the model, so the top-result view event is sent once per model even
        // when recycled views bind it again.
        if(!viewModel.isSelected) {
            CyriVikManager.instance.goldCache.trackFeatureEvent(viewModel.store.storeId,"SEARCH_TOP_RESULT_VIEW")
            viewModel.isSelected = true
        }
    }
}
