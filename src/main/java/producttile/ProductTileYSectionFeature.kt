package producttile

/** The section a product tile was shown in; picks the source reported when saving from the tile. */
enum class ProductTileYSectionFeature { EXPLORE, SEARCH }
