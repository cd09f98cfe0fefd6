package items

/** One event of a list item, handed to a ui.events.EventListener. */
interface ItemEvent
