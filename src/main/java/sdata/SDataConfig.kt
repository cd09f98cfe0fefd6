/*
 * Values read while enriching and sending events; every field is optional, and the two override
 * fields replace the default source tag and base URL.
 */
package sdata

data class SDataConfig(
    val mobileInstallId: String? = null,
    val userId: String? = null,
    val sessionId: Long? = null,
    val visitorId: String? = null,
    val campaignId: String? = null,
    val attributionId: String? = null,
    val advertisingId: String? = null,
    val instanceId: Long? = null,
    val deviceId: String? = null,
    val version: String? = null,
    val sdataSourceOverride: String? = null,
    val sdataApiBaseUrlOverride: String? = null,
    val userSelectedRegion: String? = null,
)
