/*
 * Carousel templates, matched by name against a collection's template; sDataType holds each
 * template's data kind.
 */
package app.ui.explore

enum class CarouselType(val sDataType: String) {
    DAILY_DEALS_CAROUSEL("product"),
    HERO("product"),
    PRODUCT_CAROUSEL("product"),
    STORE_CAROUSEL("store"),
    COUPONS_LIST("coupon"),
    BASE("product"),
    UNORDERED_RANKED_LIST("product"),
    ORDERED_RANKED_LIST("product")
}
