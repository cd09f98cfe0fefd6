/*
 * Binds a SelectedProductViewModel to its layout through the stats binding variable. Every binding
 * expression is forced to re-evaluate whenever the model's selectedOptions LiveData emits. bind
 * detaches that observer from the previously bound model before attaching it to the new one, so
 * only the current model drives refreshes.
 */
package com.ixdabex.honeyandroid.ui.components.product.variantSelector.selectedProduct

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.adapter.BindableView
import com.ixdabex.honeyandroid.R
import app.databinding.LoadingStatsBinding as SelectedProductViewBinding
import selectedproduct.SelectedProductViewModel

class SelectedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    BindableView<SelectedProductViewModel> {
    val binding: SelectedProductViewBinding =
        SelectedProductViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    /**
     * Both colours are resolved once, when the view is constructed.
     */
    val mutedTextColor: Int = ContextCompat.getColor(context, R.color.grey600)
    val strongTextColor: Int = ContextCompat.getColor(context, R.color.grey700)

    var viewModel: SelectedProductViewModel? = null

    private val selectionObserver = Observer<Any?> { binding.invalidateAll() }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onRecycled() {
    }

    override fun bind(
        viewModel: SelectedProductViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Without this, a rebound view would keep refreshing on changes to the model it showed
        // before.
        this.viewModel?.run { selectedOptions.removeObserver(selectionObserver) }
        this.viewModel = viewModel

        binding.run {
            this.lifecycleOwner = lifecycleOwner
            setStats(viewModel)
        }

        // The placeholder text is written into the model from this view's resources on each bind.
        viewModel.pendingOptionValue =
            context.getString(R.string.product_variant_select_option)
        binding.fourthText.run {
            // Or-ing keeps the existing paint flags and only adds the strikethrough.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        this.viewModel?.run {
            selectedOptions.observe(lifecycleOwner, selectionObserver)
        }
    }
}
