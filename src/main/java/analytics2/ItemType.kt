package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * Each constant serializes under its JsonName, e.g. CTA_ACTIVATE_BUTTON as "cta_activate_button".
 */
enum class ItemType {
    @JsonName(name = "item_card")
    ITEM_CARD,

    @JsonName(name = "header")
    HEADER,

    @JsonName(name = "see_all")
    SEE_ALL,

    @JsonName(name = "cta_button")
    CTA_BUTTON,

    @JsonName(name = "cta_activate_button")
    CTA_ACTIVATE_BUTTON,

    @JsonName(name = "hero")
    HERO,

    @JsonName(name = "store_header")
    STORE_HEADER,
}
