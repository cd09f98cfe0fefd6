/*
 * Listener that accepts every item event and does nothing with it.
 */
package ui.events;

import items.ItemEvent;

public final class EventListenerImpl implements EventListener {
    @Override
    public final void onEvent(ItemEvent event) {}
}
