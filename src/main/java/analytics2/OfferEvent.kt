package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * Each constant serializes under its JsonName, e.g. INCREASE_CASHBACK as "increase_cashback".
 */
enum class OfferEvent {
    @JsonName(name = "price_drop")
    PRICE_DROP,

    @JsonName(name = "new_sale")
    NEW_SALE,

    @JsonName(name = "increase_cashback")
    INCREASE_CASHBACK,

    @JsonName(name = "cashback")
    CASHBACK,

    @JsonName(name = "new_coupon")
    NEW_COUPON,

    @JsonName(name = "add_preferences")
    ADD_PREFERENCES,

    @JsonName(name = "enable_notifications")
    ENABLE_NOTIFICATIONS,
}
