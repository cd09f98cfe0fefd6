/*
 * Displays a StoreCouponsEmptyItem by inflating the store coupons empty layout into this view, and
 * its action button runs the bound item's stateProvider callback.
 */
package app.ui.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.ActionButtonBinding
import com.ixdabex.honeyandroid.R

class StoreCouponsEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    DataBindingView<ActionButtonBinding, StoreCouponsEmptyItem>(
        context,
        attrs,
        defStyle
    ) {

    companion object {
        const val INITIAL_STATE = 0
    }

    override val binding: ActionButtonBinding =
        DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.store_coupons_empty_view, this, true
            )

    init {
        // viewModel is read at click time, so a click before any item is bound does nothing.
        binding.actionButton.setOnClickListener { viewModel?.stateProvider?.invoke() }
    }
}
