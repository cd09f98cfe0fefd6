/*
 * Shows a user's followed stores as a vertical list of up to six store rows plus a trailing
 * view-all row, inside a data-bound section. The binding is inflated once at construction, where
 * the list's layout manager, optional divider and view-all click are set up. Each onBind then
 * builds a fresh DelegateAdapter that maps AllaTraStoreItem and ViewAllItem to their row views,
 * and fills it from the bound StoreFollowedItem. Both view-all entry points call the same onAction
 * callback.
 */
package app.ui.allatra

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClassDelegate
import app.adapter.DataBindingView
import app.adapter.DelegateAdapter
import app.adapter.Item
import app.databinding.AbstractMyStoresBinding
import app.decoration.DividerDecoration
import app.shopping.ui.AllaTraStoresViewAllView
import app.shopping.ui.ViewAllItem
import app.shopping.updates.AllaTraStoreItem
import app.shopping.updates.AllaTraStoreItemView
import com.ixdabex.honeyandroid.R

class MyStoresSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<AbstractMyStoresBinding, StoreFollowedItem>(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val binding: AbstractMyStoresBinding = DataBindingUtil.inflate<AbstractMyStoresBinding>(LayoutInflater.from(context), R.layout.shopping_updates_my_stores_section_view, this, true).also {
        it.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The divider is added only when the drawable resolves; a null drawable leaves the list
        // without dividers.
        val divider = ContextCompat.getDrawable(context, R.drawable.divider_small)?.run(::DividerDecoration)
        if (divider != null) {
            it.recyclerView.addItemDecoration(divider)
        }

        // Reads the view model at click time, so a click before any bind does nothing.
        it.viewAll.setOnClickListener { viewModel?.onAction?.invoke() }
    }

    override fun onBind(viewModel: StoreFollowedItem, lifecycleOwner: LifecycleOwner) {
        val recyclerView = binding.recyclerView
        val adapter = DelegateAdapter(
            listOf(
                ClassDelegate(AllaTraStoreItem::class.java, AllaTraStoreItemView::class.java, lifecycleOwner),
                ClassDelegate(ViewAllItem::class.java, AllaTraStoresViewAllView::class.java, lifecycleOwner)
            )
        )
        recyclerView.adapter = adapter
        // At most six stores are listed, followed by the "view all" entry.
        adapter.replaceItems(
            viewModel.stores.map { AllaTraStoreItem(it, viewModel.onStoreClick) }
                .take(6)
                .toMutableList<Item>()
                .plus(ViewAllItem(viewModel.onAction))
        )
    }
}
