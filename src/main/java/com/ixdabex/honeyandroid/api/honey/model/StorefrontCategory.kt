/*
 * Enumerates storefront categories, each constant carrying its human-readable label in value.
 */
package com.ixdabex.honeyandroid.api.honey.model

/**
 * Look labels up through value, not the constant name, because the two don't match word for word.
 * Labels contain spaces, ampersands and commas, so splitting a comma-joined list of labels would
 * break them apart.
 */
enum class StorefrontCategory(val value: String) {
    APPLIANCES("Appliances"),
    ARTS_CRAFTS_AND_SEWING("Arts, Crafts & Sewing"),
    AUTOMOTIVE("Automotive"),
    BABY_PRODUCTS("Baby Products"),
    BEAUTY_AND_PERSONAL_CARE("Beauty & Personal Care"),
    BOOKS("Books"),
    CDS_AND_VINYL("CDs & Vinyl"),
    CELLPHONES_AND_ACCESSORIES("Cell Phones & Accessories"),
    CLOTHING_SHOES_JEWELERY("Clothing, Shoes & Jewelry"),
    ELECTRONICS("Electronics"),
    GROCERY_AND_GOURMET_FOOD("Grocery & Gourmet Food"),
    HEALTH_AND_HOUSEHOLD("Health & Household"),
    HOME_AND_KITCHEN("Home & Kitchen"),
    INDUSTRIAL_AND_SCIENTIFIC("Industrial & Scientific"),
    MOVIES_AND_TV("Movies & TV"),
    MUSICAL_INSTRUMENTS("Musical Instruments"),
    OFFICE_PRODUCTS("Office Products"),
    PATIO_LAWN_AND_GARDEN("Patio, Lawn & Garden"),
    PET_SUPPLIES("Pet Supplies"),
    SPORTS_AND_OUTDOORS("Sports & Outdoors"),
    TOOLS_AND_HOME_IMPROVEMENT("Tools & Home Improvement"),
    TOYS_AND_GAMES("Toys & Games"),
    VIDEO_GAMES("Video Games");

}
