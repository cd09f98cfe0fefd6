/*
 * Holds process-wide filter state, an on/off switch and a set of blocked names, which filterEvents
 * uses to remove tracked events in place from the caller's list.
 */
package events

import tracking.TrackedEvent

object EventFilter {

    @JvmField
    val events: ArrayList<Any> = ArrayList()

    @JvmField
    val blockedKeys: HashSet<Any> = HashSet()

    @JvmField
    var enabled: Boolean = false

    // Drops every event whose name is blocked, but only while filtering is enabled.
    @JvmStatic
    fun filterEvents(events: ArrayList<TrackedEvent>) {
        if (!enabled) {
            return
        }

        // Removing through the iterator lets items be dropped during the loop without a
        // ConcurrentModificationException.
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // Matching uses the set's equals lookup, so only entries equal to the event's name
            // block it.
            if (blockedKeys.contains(event.name)) {
                iterator.remove()
            }
        }
    }

    class NamedList(items: ArrayList<String>, @JvmField val name: String) {
        @JvmField
        var items: List<String> = items
    }
}
