/*
 * Immutable cashback terms that Moshi reads from JSON and Parcelize makes Parcelable; only active
 * and isFlatFee have defaults, both false.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreCashbackOffer(
    val active: Boolean = false,
    val fixedRatePercent: Double?,
    val isFlatFee: Boolean = false,
    val minPercent: Double,
    val maxPercent: Double,
    val minFlatFee: Int,
    val maxFlatFee: Int
) : Parcelable
