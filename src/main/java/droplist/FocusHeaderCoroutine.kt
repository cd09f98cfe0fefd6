package droplist

import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.view.accessibility.AccessibilityNodeInfo

// Moves accessibility focus to the first list item after a short delay
suspend fun DroplistCollectionFragment.sendAccessibilityHeaderFocusAsync() {
    // The wait gives the list time to lay out its first item.
    delay(300)

    withContext(Dispatchers.Main) {
        // This is null when position 0 is not laid out or the list is empty, and then focus is not
        // moved.
        val holder = binding.listRecyclerView.findViewHolderForAdapterPosition(0)
        holder?.itemView?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
