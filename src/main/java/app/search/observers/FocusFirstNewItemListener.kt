/*
 * Moves accessibility focus once after the search results lay out again. On its first layout
 * change the listener removes itself and looks up the tile at fragment.retryCount. It then waits
 * 300 ms off the main thread and, back on Main, sends a focus event to the first target that
 * applies.
 */
package app.search.observers

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FocusFirstNewItemListener(val fragment: GlobalSearchResultsFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot, so it has to be registered again to fire
        // after a later layout.
        view.removeOnLayoutChangeListener(this)
        // Time to move focus
        val recyclerView = fragment.binding.recyclerView
        val layoutManager = recyclerView.layoutManager
        // The lookup happens before the delay. It is null when there is no layout manager or no
        // view bound at that position, and then the final branch sends nothing.
        val firstNewProductTileView = layoutManager?.findViewByPosition(fragment.retryCount)
        // The delay runs on Default so the main thread is not held. The view calls happen inside
        // withContext(Main) because views may only be touched there.
        CoroutineScope(Dispatchers.Default).launch {
            delay(300)
            withContext(Dispatchers.Main) {
                // The order sets priority: the enabled empty state wins, then a visible store info
                // card, then the subtitle when the stores view shows, and only then the new
                // product tile.
                if (fragment.binding.emptyState.mEnabled) {
                    fragment.binding.emptyState.actionButton.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                } else if (fragment.binding.storeInfoCard.visibility == View.VISIBLE) {
                    fragment.binding.storeInfoCard.binding.titleText.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                } else if (fragment.binding.storesView.visibility == View.VISIBLE) {
                    fragment.binding.subtitleView.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                } else {
                    firstNewProductTileView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }
}
