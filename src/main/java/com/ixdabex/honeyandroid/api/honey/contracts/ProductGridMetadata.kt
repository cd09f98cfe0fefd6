/*
 * Holds product grid metadata whose limit, offset and total arrive as JSON strings under those
 * names. Construction checks limit and converts offset and total to Int, so a non-numeric value in
 * any of them throws NumberFormatException.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGridMetadata internal constructor(
    val spellCorrectedQuery: String?,
    val maxPrice: Int?,
    @Json(name = "limit") val limitStr: String?,
    @Json(name = "offset") val offsetStr: String?,
    @Json(name = "total") val totalStr: String?,
    val stores: List<Store>? = null,
    val brands: List<String>? = null,
    val suggestedCategories: SuggestedCategories?,
    val colors: List<String>? = null,
    val sizeMenu: List<SizeMenu>? = null,
    val related: List<String>? = null,
    val group : String? = "",
    val requestId:String? = null,
) {
    init {
        // The limit is only parsed, so a non-numeric value fails here
        limitStr?.toInt()
    }

    /**
     * Initializers run in declaration order after the limit check. For example, offsetStr "40"
     * gives 40 and a null offsetStr gives 0, and total is derived the same way.
     */
    @Transient
    val offset : Int = offsetStr?.toInt() ?: 0

    @Transient
    val total: Int = totalStr?.toInt() ?: 0
}
