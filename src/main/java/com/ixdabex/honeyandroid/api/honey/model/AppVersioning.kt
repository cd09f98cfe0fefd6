/*
 * Carries the minimum allowed app version and a collection of excluded versions. Either one may be
 * absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersioning(
    val minAllowedVersion: String?,
    val excludedVersions: Collection<String>?
)
