/*
 * JSON model holding two optional CyriVikConfig entries, gold and offers.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientFeatureMonitors(
    val gold: CyriVikConfig?,
    val offers: CyriVikConfig?
)
