/*
 * Holds optional identifiers for sdata events; each defaults to null, so callers set only those
 * they have.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

data class DefaultSdataConfig(
    val mobileInstallId: String? = null,
    val userId: String? = null,
    val sessionId: Long? = null,
    val visitorId: String? = null,
    val campaignId: String? = null,
    val attributionId: String? = null,
    val advertisingId: String? = null,
    val instanceId: Long? = null,
)
