package analytics

import items.ItemEvent
import ui.events.EventListener

/** Forwards item events to its listener, keeping those that reach it while the listener ignores them. */
class EventCollector(@JvmField var listener: EventListener) {
    @JvmField
    val pendingEvents = ArrayList<ItemEvent>()
}
