/*
 * Holds one store deal code with its usage counts, rank and hidden flag; successCount24h and store
 * take their defaults when the JSON omits them.
 */
package com.ixdabex.networkconfig.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreDeal(
    val dealId: String?,
    val code: String,
    val description: String?,
    val appliedCount: Int?,
    val appliedLastTs: Long,
    val rank: Double,
    val hidden: Boolean,
    val successCount24h: Int? = 0,
    val store: StoreBasicInfo? = null
) : Parcelable
