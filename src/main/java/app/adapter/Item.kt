package app.adapter

/**
 * Contract used by ItemDiffCallback. isSameContent and onSameItem are called only after isSameItem
 * has returned true.
 */
interface Item {

    // Overrides what makes the determination that this is the same item.
    // It should check any IDs that form the uniqueness of the item. It should not
    // check anything that can change over time (names, prices, avatars, etc.)
    fun isSameItem(item: Item): Boolean

    // When `isSameItem` returns true, the `isSameContent` method is called
    // to see if the content (like name, price, avatar, etc.) has any changes that need
    // to be updated. `samePosition` tells whether both items are at the same position.
    // Note: If the layout doesn't bind to all things that affect the equality,
    // then you'll have stale items.
    fun isSameContent(item: Item, samePosition: Boolean): Boolean

    /** Called when [isSameItem] returned true for [item]. */
    fun onSameItem(item: Item) {}
}
