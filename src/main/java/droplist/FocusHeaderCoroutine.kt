package droplist

import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.requestAccessibilityFocus

// Moves accessibility focus to the first list item after a short delay
suspend fun DroplistCollectionFragment.sendAccessibilityHeaderFocusAsync() {
    // The wait gives the list time to lay out its first item.
    delay(300)

    withContext(Dispatchers.Main) {
        // This is null when position 0 is not laid out or the list is empty, and then focus is not
        // moved.
        val holder = binding.recyclerView.F(0)
        holder?.itemView?.requestAccessibilityFocus()
    }
}
