/*
 * Tile kinds; DROPLIST and VARIANTS set flags in ProductTileViewModel.
 */
package app.productTile

enum class TileType {
    DROPLIST, SIMPLE, VARIANTS
}
