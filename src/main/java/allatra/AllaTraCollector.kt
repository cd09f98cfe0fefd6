/*
 * Receives each emitted value, casts it to a list of items and submits that list to the fragment's
 * recycler view adapter if the adapter is a DelegateAdapter.
 */
package allatra

import app.adapter.DelegateAdapter
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import kotlinx.coroutines.flow.FlowCollector

// Function to submit items to adapter, used in coroutine
@Suppress("UNCHECKED_CAST")
class AllaTraCollector<T>(private val fragment: AllaTraFragment) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val allaTraDumpInfo = value as List<Item>
		(fragment.binding.recyclerView.adapter as? DelegateAdapter)?.submitItems(allaTraDumpInfo)
	}
}
