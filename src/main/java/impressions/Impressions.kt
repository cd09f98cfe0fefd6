/*
 * Adds a scroll listener that works only with a LinearLayoutManager. On each scroll callback it
 * walks the visible position range and hands the callback each position not already in a set the
 * listener keeps.
 */
package impressions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Reports each adapter position once, the first time it is laid out on screen. */
fun RecyclerView.addImpressionCapabilities(onImpression: (Int) -> Unit) {
    // The set is never cleared, so a position stays reported for the listener's lifetime, even
    // across data changes; add returns false for a repeat.
    val seen = HashSet<Int>()
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = manager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            for (position in first..manager.findLastVisibleItemPosition()) {
                if (seen.add(position)) onImpression(position)
            }
        }
    })
}
