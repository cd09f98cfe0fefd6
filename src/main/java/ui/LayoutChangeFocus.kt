/*
 * Moves accessibility focus to one adapter position after the next layout pass. On its first
 * callback the listener detaches itself and looks up that position's view. After a pause, it
 * focuses that view on the main thread.
 */
package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.setAccessibilityFocus

class LayoutChangeFocus(
    private val position: Int,
    private val recyclerView: RecyclerView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching first makes the listener act only once, even though later layouts keep
        // happening.
        v.removeOnLayoutChangeListener(this)
        val manager = recyclerView.layoutManager
        // The view is looked up now, not after the delay. If the position is not laid out or there
        // is no layout manager, it is null and nothing gets focus.
        val selectedView = manager?.findViewByPosition(position)
        CoroutineScope(Dispatchers.Default).launch {
            // short pause before focusing the item on the main thread
            delay(300)
            withContext(Dispatchers.Main) {
                if (selectedView != null) {
                    selectedView.setAccessibilityFocus()
                }
            }
        }
    }
}
