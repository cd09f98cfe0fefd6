/*
 * Shows the currently selected product variant. bindViewModel stores the SelectedProductViewModel,
 * hands it to the data binding, gives it the localized select-option prompt, strikes through the
 * old price and forwards the model's events. Finally it passes the selected-variant stream to a
 * SelectedProductObserver built from this view and the lifecycle owner. That observer, not this
 * class, carries later variant changes onto the screen.
 */
package com.ixdabex.honeyandroid.ui.components.variantSelector.selectedProduct

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import f.a.a.b.f.b.a.SelectedProductObserver
import f.a.a.b.f.b.a.SelectedProductViewModel
import f.a.a.b.h0.ViewEvent
import app.databinding.LoadingStatsBinding as SelectedProductViewBinding
import f.a.a.j0.BindableView
import f.l.a.e.b.getColorCompat

class SelectedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), BindableView<SelectedProductViewModel> {

    private val binding = SelectedProductViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val titleColor = context.getColorCompat(R.color.grey600)
    private val subtitleColor = context.getColorCompat(R.color.grey700)

    private var viewModel: SelectedProductViewModel? = null

    override fun bindViewModel(model: SelectedProductViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = model
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(model)

        // Set on the model before the SelectedProductObserver is attached at the end of this
        // method.
        model.optionText = resources.getString(R.string.product_variant_select_option)

        // OR-ing keeps the TextView's existing paint flags and only adds strikethrough, so the old
        // price is drawn crossed out.
        binding.textViewPriceOld.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.events.bindViewModel(ViewEvent(model.events), lifecycleOwner)

        viewModel?.apply {
            selectedVariant.f(lifecycleOwner, SelectedProductObserver(this@SelectedProductView, lifecycleOwner))
        }
    }

    override fun onUnbind() {}
}
