/*
 * Single-method callback that receives item events.
 */
package ui.events;

import items.ItemEvent;

public interface EventListener {
    void onEvent(ItemEvent event);
}
