/*
 * Holds one carousel's display data; only collectionId is required, and the recipe id defaults to
 * the HONEY_GOLD section id.
 */
package cashback.model

import app.ui.explore.ExploreSectionId as CashBackCarouselId

data class CashBackCarousel(
    val collectionId: String,
    val collectionRecipeId: String = CashBackCarouselId.HONEY_GOLD.id,
    val title: String = "",
    val stores: List<CashBackStore>? = null,
    val terms: CashBackTerms? = null,
    val description: String? = null
)
