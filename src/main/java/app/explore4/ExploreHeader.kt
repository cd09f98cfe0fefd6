/*
 * Turns an explore section id into its header resources: a title and body string, plus an optional
 * icon and color that default to null. create tests the id against each known section in turn and
 * builds the first match. An unmatched id is logged, reported as an analytics interaction and
 * yields null. Only the gold header reads outside state: its body comes from the selector that
 * rewardRegarder fetches from Koin.
 */
package app.explore4

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import app.reward.ui.RewardIconSelector
import app.ui.explore.ExploreSectionId
import org.koin.core.context.GlobalContext
import logging.Logger2
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction

/**
 * @param titleRes - resource id of the title
 * @param bodyRes - resource id of the body
 * @param iconRes - resource id of the image.
 * @param colorRes - resource id of the color.
 */
class ExploreHeader(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @DrawableRes val iconRes: Int? = null,
    @ColorRes val colorRes: Int? = null
) {
    companion object Factory {
        // Looked up from Koin on every access
        private val rewardRegarder: RewardIconSelector
            get() {
                // getOrNull is null until Koin starts, so this throws if create is called for the
                // gold id before startup; other ids never reach this getter.
                val koin = GlobalContext.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return koin.get()
            }

        fun create(recipeId: String): ExploreHeader? {
            // Matching is exact and case-sensitive string equality, tried in this order; any other
            // spelling falls through to the unknown branch.
            val header =  if (recipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id) {
                ExploreHeader(R.string.explore_store_high_coupon_title, R.string.explore_store_high_coupon_body)
            } else if (recipeId == ExploreSectionId.FREE_SHIPPING.id) {
                // Free shipping is the only header given both an icon and a color.
                ExploreHeader(
                    R.string.explore_free_shipping_title_button,
                    R.string.explore_free_shipping_body,
                    R.drawable.explore_free_shipping_default,
                    R.color.teal50
                )
            } else if (recipeId == ExploreSectionId.NEWLY_ADDED_COUPONS.id) {
                ExploreHeader(R.string.explore_header_title_top_coupons, R.string.explore_header_body_top_coupons, R.drawable.top_coupons)
            } else if (recipeId == ExploreSectionId.STORES_TO_FOLLOW.id) {
                ExploreHeader(R.string.explore_header_follow_stores_title, R.string.explore_header_follow_stores_body)
            } else if (recipeId == ExploreSectionId.HONEY_GOLD.id) {
                // The body is whichever of the two string ids pickByRegion returns, so this header
                // can differ between calls while the others are fixed.
                ExploreHeader(R.string.explore_header_gold_stores_title, rewardRegarder.pickByRegion(R.string.explore_header_gold_stores_body, R.string.explore_header_gold_stores_body_paypal_legal), R.drawable.explore_gold_gift_card)
            } else if (recipeId == ExploreSectionId.RECENTLY_VISITED_STORES.id) {
                ExploreHeader(R.string.explore_header_recent_stores_title, R.string.explore_header_recent_stores_body)
            } else if (recipeId == ExploreSectionId.LIMITED_TIME_COUPONS.id) {
                ExploreHeader(R.string.explore_header_last_chance_title, R.string.explore_header_last_chance_body)
            } else {
                Logger2.log("Unknown recipeId $recipeId")
                // The unmatched id is sent along with the event; callers then get null and must
                // cope with having no header.
                SdataTracker.fillAndSend(AppMobileInteraction("explore_unknown_recipe_id", recipeId))
                null
            }

            return header
        }
    }
}
