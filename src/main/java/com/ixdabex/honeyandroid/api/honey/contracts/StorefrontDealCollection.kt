/*
 * Deal collection read from JSON, plus display values derived from meta once at construction. Each
 * derived value is null when meta or its source field is null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontDealCollection(
    val collectionTitle: String?,
    val collectionType: StorefrontDealCollectionType?,
    val meta: StorefrontDealCollectionMeta?
){
    // Percentages are rounded down to a multiple of five.
    val minValue = meta?.minValue?.let {
        (it * 100).toInt().let { percent -> percent - percent % 5 } }
    /**
     * Uses the same rounding as minValue but yields a String: 0.37 becomes 37, then 35, then "35".
     */
    val maxValue = meta?.maxValue?.let {
        (it * 100).toInt().let { percent -> percent - percent % 5 } } ?.toString()
    val modeValue = meta?.modeValue?.let {
        (it * 100).toInt().let { percent -> percent - percent % 5 } } ?.toString()

    val categoryPath = meta?.categoryPath?.let {
        // Turns "a|b|c" into "a.b.c".
        it.replace("|", ".")
    }
}
