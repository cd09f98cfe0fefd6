/*
 * Shows a plain view-all row whose tap calls the bound ViewAllItem's callback.
 */
package app.shopping.ui

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.PlainBinding as ShoppingUpdatesStoresViewAllViewBinding

class AllaTraStoresViewAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : DataBindingView<ShoppingUpdatesStoresViewAllViewBinding, ViewAllItem>(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        // The listener is on the row itself, so a tap anywhere on it triggers the callback; with
        // no bound item, viewModel is null and nothing happens.
        setOnClickListener {
            viewModel?.onViewAll?.invoke()
        }
    }

    override val binding: ShoppingUpdatesStoresViewAllViewBinding = ShoppingUpdatesStoresViewAllViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
