/*
 * Opaque section ids, compared against a collection's recipe id to choose which store-carousel
 * layout to build.
 */
package app.ui.explore

enum class ExploreSectionId(val id: String) {
    DAILY_DEALS("YO9P6qnC"),
    FREE_SHIPPING("JgAv1UE4G"),
    NEWLY_ADDED_COUPONS("9CE9r6nuL"),
    HIGH_COUPON_SUCCESS_STORES("ObFfIAf7t"),
    RECENTLY_VISITED_STORES("4MGf43mYw"),
    STORES_TO_FOLLOW("h8gxQcnn5"),
    LIMITED_TIME_COUPONS("OF9hZNUfO"),
    HONEY_GOLD("XaOhZ_E3U"),
    DOUBLE_GOLD("hd4K6cHkj")
}
