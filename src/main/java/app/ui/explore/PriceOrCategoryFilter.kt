/*
 * Matches filter bar items whose type is price or category.
 */
package app.ui.explore

import app.productsearch.FilterBarItem

internal val PriceOrCategoryFilter: (FilterBarItem) -> Boolean =  {
    it.itemType == FilterBarItem.ItemType.PRICE || it.itemType == FilterBarItem.ItemType.CATEGORY
}
