package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.delegates.AdapterDelegate as BaseDelegate
import ui.adapter.delegates.DelegatesManager

/**
 * Each delegate in the list gets its own view type, assigned in list order.
 */
open class DelegateAdapter(list: List<BaseDelegate<Any?>?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegatesManager = DelegatesManager<Any?>()
    val items = ArrayList<Any?>()

    init {
        for (adapterDelegate in list) {
            // Register each delegate under the first free view type
            val delegates = delegatesManager.delegates
            // The search starts at delegates.size() and steps past taken types. 2147483646
            // (Integer.MAX_VALUE - 1) is reserved for the fallback delegate, so reaching it ends
            // registration with an exception.
            var viewType = delegates.size()
            while (delegates.get(viewType, null) != null) {
                if (++viewType == 2147483646) {
                    throw IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.")
                }
            }
            // The null check runs after the view type search, so a null entry fails here with
            // NullPointerException.
            if (adapterDelegate == null) {
                throw NullPointerException("AdapterDelegate is null!")
            }
            if (viewType == 2147483646) {
                throw IllegalArgumentException("The view type = 2147483646 is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type.")
            }
            if (delegates.get(viewType, null) != null) {
                throw IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = " + viewType +
                            ". Already registered AdapterDelegate is " + delegates.get(viewType, null)
                )
            }
            delegates.put(viewType, adapterDelegate)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val delegates = delegatesManager.delegates
        for (i in 0 until delegates.size()) {
            if (delegates.valueAt(i).isForViewType(position, items)) return delegates.keyAt(i)
        }
        throw NullPointerException("No AdapterDelegate added that matches position=$position in data source")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.getDelegate(viewType)?.createViewHolder(parent as RecyclerView)
            ?: throw NullPointerException("No AdapterDelegate added for ViewType $viewType")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder, null)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A holder whose view type has no registered delegate throws rather than being skipped.
        delegatesManager.getDelegate(holder.itemViewType)
            ?: throw NullPointerException(
                "No delegate found for "
                        + holder
                        + " for item at position = "
                        + holder.adapterPosition
                        + " for viewType = "
                        + holder.itemViewType
            )
        val view: View? = holder.itemView
        // Only views that implement BindableView get onRecycled.
        if (view is BindableView<*>) {
            val bindableView = view as BindableView<*>
            bindableView.onRecycled()
        }
    }

    fun submitItems(newItems: List<Item>) {
        // The old items are snapshotted before items is cleared and refilled. calculateDiff runs
        // synchronously on the calling thread.
        val oldItems = ArrayList(items) as List<Item>
        val diffResult =
            DiffUtil.calculateDiff(ItemDiffCallback(Pair(oldItems, newItems)))
        items.clear()
        items.addAll(newItems)
        // items already holds the new items when the updates are dispatched, so the adapter reads the
        // new list when notified.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /** Swaps the list in place without notifying; the caller notifies. */
    fun setItems(newItems: List<Any?>) {
        items.clear()
        items.addAll(newItems)
    }

    /** Like submitItems, for a list whose elements are all Items. */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(newItems: List<Any?>) = submitItems(newItems as List<Item>)

    /**
     * No diff is computed. The list is swapped in place before notifyDataSetChanged() is called.
     */
    fun replaceItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
