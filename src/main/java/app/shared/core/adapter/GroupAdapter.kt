/*
 * Shows a mixed list in a RecyclerView. Each item's view type is the index of the first binder
 * whose item class matches it. onCreateViewHolder builds that binder's view class by reflection
 * through its (Context) constructor. onBindViewHolder then hands the view the item, the binder's
 * lifecycle owner and the holder's bag.
 */
package app.shared.core.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ObserverBag

/** Shows mixed items, each with the row view of the first binder whose item class it is. */
class GroupAdapter(private val binders: List<AdapterItemBinder<*, *>>) : RecyclerView.Adapter<GroupAdapter.Holder>() {

    private var items: List<Any> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val bag = ObserverBag()

        // Runs and then drops every removal action, so observers from the last bind stop before
        // the row is bound again or recycled.
        fun clear() {
            bag.removalActions.forEach { it() }
            bag.removalActions.clear()
        }
    }

    fun update(data: List<Any>?) {
        items = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = binders.indexOfFirst { it.itemClass.isInstance(item) }
        // An item that no binder accepts fails here with an IllegalStateException naming its
        // class.
        check(index >= 0) { "No binder for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = binders[viewType].viewClass.getConstructor(Context::class.java).newInstance(parent.context) as View
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.clear()
        (holder.itemView as BindableView<Any>).bind(items[position], binders[holder.itemViewType].lifecycleOwner, holder.bag)
    }

    override fun onViewRecycled(holder: Holder) = holder.clear()
}
