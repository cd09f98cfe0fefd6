/*
 * Parcelable, JSON-mapped coupon record. The first four fields default to null, while successRate
 * and averageSavings must always be given.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CouponData(
  val code: String? = null,
  val rank: Int? = null,
  val expires: Long? = null,
  val successCount24h: Int? = null,
  val successRate: Float?,
  val averageSavings: Float?
) : Parcelable
