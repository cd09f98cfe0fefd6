/*
 * Carries an optional position and search term, with a Moshi-generated JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataRelatedSearch(val position: Int? = null, val search_term: String? = null)
