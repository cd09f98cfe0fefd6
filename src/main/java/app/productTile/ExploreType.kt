/*
 * The two explore contexts a tile can be assigned to.
 */
package app.productTile

enum class ExploreType {
    EXPLORE_SEARCH_ALL, EXPLORE_COLLECTION
}
