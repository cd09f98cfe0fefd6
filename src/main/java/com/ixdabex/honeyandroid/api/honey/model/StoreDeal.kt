/*
 * Immutable deal record that Moshi reads from JSON and Parcelize makes Parcelable; only store has
 * a default, which is null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreDeal(
    val appliedLastTs: Long,
    val code: String,
    val dealId: String?,
    val description: String?,
    val hidden: Boolean,
    val rank: Double,
    val store: StoreBasicInfo? = null
) : Parcelable
