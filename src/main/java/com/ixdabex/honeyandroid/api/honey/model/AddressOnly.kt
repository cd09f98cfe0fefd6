/*
 * Holds a postal address without name or phone and formats it as multi-line mailing text.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressOnly(
    val addressOne: String?,
    val addressTwo: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
) {
    /**
     * The second line is dropped when addressTwo is null or blank. For example, "1 Main St", "",
     * "Springfield", "IL", "62701" prints as "1 Main St\nSpringfield, IL 62701". Other null parts
     * print as the text "null".
     */
    override fun toString(): String {
        return if (addressTwo != null && !addressTwo.isBlank()) {
            "${addressOne}\n${addressTwo}\n${city}, ${state} ${postalCode}"
        } else {
            "${addressOne}\n${city}, ${state} ${postalCode}"
        }
    }
}
