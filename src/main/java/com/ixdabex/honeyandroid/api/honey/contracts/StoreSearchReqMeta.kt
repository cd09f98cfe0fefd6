/*
 * Paging, category, sort and filter options for a store search. The defaults are limit 0, offset
 * 0, no categories, no sort, active-and-supported stores only, and storeCountry set to
 * CountryCode.Country.UNITED_STATES.code.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass
import app.repository.LocalUserPreferencesRepository as CountryCode

@JsonClass(generateAdapter = true)
data class StoreSearchReqMeta(
    val limit: Int = 0,
    val offset: Int = 0,
    val categories: List<String>? = null,
    val sort: Sort? = null,
    val freeShippingOnly: Boolean = false,
    val activeAndSupportedOnly: Boolean = true,
    val storeCountry: String = CountryCode.Country.UNITED_STATES.code
)
{
    enum class Sort {
        SHOPPERS_24H,
        SHOPPERS_30D,
        STORE_NAME
    }
}
