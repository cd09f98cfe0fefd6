/*
 * Lists demographic groups for categories, each holding a string value equal to its own name.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class CategoryDemographic(
    public val value: String,
) {
    MEN("MEN"),
    WOMEN("WOMEN"),
    BOYS("BOYS"),
    GIRLS("GIRLS"),
    BABY("BABY"),
    INFANTS("INFANTS"),
    KIDS("KIDS"),
}
