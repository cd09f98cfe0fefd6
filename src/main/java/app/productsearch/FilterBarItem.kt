/*
 * Describes one filter chip: how it is drawn, which filter it represents, its text, and its click
 * action.
 */
package app.productsearch

data class FilterBarItem(val displayType: DisplayType, val itemType: ItemType?, val label: String?, val callback: (() -> Unit)?) {
    enum class DisplayType {
        MAIN,
        SELECTED,
        UNSELECTED,
        RESET
    }
    enum class ItemType {
        SORT,
        COLOR,
        PRICE,
        SIZE,
        BRAND,
        CATEGORY,
        STORE,
        COUNTRY
    }
}
