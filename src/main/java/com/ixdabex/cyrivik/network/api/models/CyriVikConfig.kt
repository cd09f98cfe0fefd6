/*
 * Wraps an optional list of CyriVikModel entries under the key stores.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyriVikConfig(
    val stores: List<CyriVikModel>?
)
