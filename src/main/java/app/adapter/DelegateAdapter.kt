package app.adapter

import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Each delegate in the list gets its own view type, assigned in list order.
 */
class DelegateAdapter(list: List<ib.b_2<List<Item>>?>) :
    ib.a_2<List<Item>>() {

    init {
        e = ArrayList()
        for (adapterDelegate in list) {
            // Register each delegate under the first free view type
            val delegates = d.a
            // The search starts at delegates.f() and steps past taken types. 2147483646
            // (Integer.MAX_VALUE - 1) is reserved for the fallback delegate, so reaching it ends
            // registration with an exception.
            var viewType = delegates.f()
            while (delegates.d(viewType, null) != null) {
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
            if (delegates.d(viewType, null) != null) {
                throw IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = " + viewType +
                            ". Already registered AdapterDelegate is " + delegates.d(viewType, null)
                )
            }
            delegates.e(viewType, adapterDelegate)
        }
    }

    override fun c(): Int {
        // Returns 0 when e is null.
        return e?.size ?: 0
    }

    override fun o(holder: RecyclerView.ViewHolder) {
        // A holder whose view type has no registered delegate throws rather than being skipped.
        d.a(holder.itemViewType)
            ?: throw NullPointerException(
                "No delegate found for "
                        + holder
                        + " for item at position = "
                        + holder.c()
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
        // The old items are snapshotted before e is cleared and refilled. calculateDiff runs
        // synchronously on the calling thread.
        val oldItems = ArrayList(e)
        val diffResult =
            DiffUtil.calculateDiff(ItemDiffCallback(n1.a_2(oldItems, newItems)))
        (e as MutableList<Item>).clear()
        (e as MutableList<Item>).addAll(newItems)
        // e already holds the new items when the updates are dispatched, so the adapter reads the
        // new list when notified.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * No diff is computed. The list is swapped in place before f() is called.
     */
    fun replaceItems(newItems: List<Item>) {
        (e as MutableList<Item>).clear()
        (e as MutableList<Item>).addAll(newItems)
        f()
    }
}
