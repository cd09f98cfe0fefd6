/*
 * Callbacks the sort and filter list uses to open each detail screen.
 */
package app.productsort

interface NavigationCallbacks {
    fun openSortBy()

    fun openPriceFilter()

    fun openBrandFilter()

    fun openCategoryFilter()

    fun openStoreFilter()
}
