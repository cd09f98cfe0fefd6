/*
 * A list row view that shows one StoreItem through an inflated ProfileCardBinding. Click listeners
 * are set once when the view is inflated and read the bound item only when clicked, so rebinding
 * needs no new listeners. Each bind loads the store's logo, with the label passed to loadInitials.
 */
package search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.ProfileCardBinding
import com.ixdabex.honeyandroid.R
import ui.loadInitials

class SearchStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : DataBindingView<ProfileCardBinding, StoreItem>(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override val binding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // A root click passes the whole item to onClick, while a badge click passes only its label
        // to onChange; both do nothing while no item is bound.
        root.setOnClickListener { viewModel?.let { it.onClick?.invoke(it) } }
        badge.setOnClickListener { viewModel?.let { it.onChange?.invoke(it.label) } }
    }

    override fun onBind(viewModel: StoreItem, lifecycleOwner: LifecycleOwner) {
        // The logo URL comes from a string resource formatted with the store ID.
        val logoUrl = context?.resources?.getString(R.string.store_logo_url, viewModel.storeId)
        binding.icon.loadInitials(logoUrl, viewModel.label)
    }
}
