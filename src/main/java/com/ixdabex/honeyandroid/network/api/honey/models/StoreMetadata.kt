/*
 * Parcelable model of per-store flags. Three properties use pns_-prefixed JSON keys, and all four
 * are nullable with defaults, so any key may be absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreMetadata(
    val androidFSEnabled: Boolean? = false,
    @Json(name = "pns_disableDac") val disableDac: String? = null,
    @Json(name = "pns_siteCodeMax") val siteCodeMax: Int? = null,
    @Json(name = "pns_overrideShopify") val overrideShopify: String? = null,
) : Parcelable
