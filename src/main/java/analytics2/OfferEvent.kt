/*
 * Enum of offer events that Moshi maps to snake_case JSON names, e.g. INCREASE_CASHBACK as
 * "increase_cashback" and ENABLE_NOTIFICATIONS as "enable_notifications".
 */
package analytics2

import com.squareup.moshi.Json

enum class OfferEvent {
    @Json(name = "price_drop")
    PRICE_DROP,

    @Json(name = "new_sale")
    NEW_SALE,

    @Json(name = "increase_cashback")
    INCREASE_CASHBACK,

    @Json(name = "cashback")
    CASHBACK,

    @Json(name = "new_coupon")
    NEW_COUPON,

    @Json(name = "add_preferences")
    ADD_PREFERENCES,

    @Json(name = "enable_notifications")
    ENABLE_NOTIFICATIONS,
}
