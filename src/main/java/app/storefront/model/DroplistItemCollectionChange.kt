package app.storefront.model

import app.store2.DroplistFragment

/**
 * A data class that holds information about the changes to be done on a certain droplist item.
 *
 * E.g. Add this item to collection A; Remove this item from collection B; etc.
 */
data class DroplistItemCollectionChange(
    val changeType: String?,
    val collections: List<String>,
    val droplistItem: DroplistFragment?
) {
    /**
     * No-arg form gives a null change type, no collections and no item.
     */
    constructor() : this(null, emptyList(), null)
}
