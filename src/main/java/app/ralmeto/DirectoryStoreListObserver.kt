/*
 * Relays LiveData changes to one store list screen: the value itself is ignored, and the type
 * given at construction picks the reaction. Type 0 refreshes the results adapter, either one
 * pending row or the whole list; any other type marks the screen's view model as refreshing.
 */
package app.ralmeto

import androidx.lifecycle.Observer
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment

class DirectoryStoreListObserver(
    private val fragment: DirectoryStoreListFragment,
    private val type: Int
) :Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                val adapter = fragment.binding.resultsList.adapter as DiffAdapter
                // if we have a positional update, update only that
                if (fragment.pendingPosition != null) {
                    adapter.notifyItemRangeChanged(fragment.pendingPosition!!, 1)
                    fragment.pendingPosition = null
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                fragment.viewModel.isRefreshingData.value = true
            }
        }
    }
}
