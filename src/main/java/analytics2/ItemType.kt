/*
 * Enum of item kinds, each mapped by Moshi to a lowercase snake_case JSON name, e.g.
 * CTA_ACTIVATE_BUTTON as "cta_activate_button".
 */
package analytics2

import com.squareup.moshi.Json

enum class ItemType {
    @Json(name = "item_card")
    ITEM_CARD,

    @Json(name = "header")
    HEADER,

    @Json(name = "see_all")
    SEE_ALL,

    @Json(name = "cta_button")
    CTA_BUTTON,

    @Json(name = "cta_activate_button")
    CTA_ACTIVATE_BUTTON,

    @Json(name = "hero")
    HERO,

    @Json(name = "store_header")
    STORE_HEADER,
}
