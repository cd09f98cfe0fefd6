/*
 * Shows one store as a full-width card bound to a StoreInfoCardModel: the layout is inflated into
 * the view itself, and a tap on its record container passes the store's retailerId to the model's
 * onTap callback.
 */
package com.ixdabex.honeyandroid.ui.product.search.store

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CouponItemBaseBinding as StoreInfoCardViewBinding
import com.example.app.diffAdapter.BindingView
import com.example.app.ui.product.search.store.StoreInfoCardModel

class StoreInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindingView<StoreInfoCardViewBinding, StoreInfoCardModel>(context, attrs, defStyleAttr) {

    override val binding: StoreInfoCardViewBinding =
        StoreInfoCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.retailerRecordContainer.setOnClickListener {
            // The model is read at click time, so a tap before any model is bound does nothing.
            binding.model?.let { it.onTap.invoke(it.store.retailerId) }
        }
    }
}
