/*
 * Adapts the list-based base delegate to three simpler hooks. The item at the given position is
 * read from the shared list and handed to isForItem or bindItem, and createView's result is
 * wrapped in a DelegateViewHolder. Payloads are dropped, so every bind redraws the whole item.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapts typed subclasses to the base delegate. isForViewType, onBindViewHolder and
 * createViewHolder forward to isForItem, bindItem and createView.
 */
abstract class AdapterDelegate<TModel, TBase, TView : View> :
    ui.adapter.delegates.AdapterDelegate<Any?>() {

    @Suppress("UNCHECKED_CAST")
    abstract fun isForItem(item: Any?, items: ArrayList<Any?>): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(i: Int, delegates: ArrayList<Any?>): Boolean {
        // delegates is the adapter's item list, not a list of delegates.
        return isForItem(delegates[i], delegates)
    }

    abstract fun bindItem(view: View, item: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: ArrayList<Any?>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val item = items[i]
        bindItem(holder.itemView, item)
    }

    abstract fun createView(parent: RecyclerView): TView

    override fun createViewHolder(parent: RecyclerView): DelegateViewHolder {
        return DelegateViewHolder(createView(parent))
    }
}
