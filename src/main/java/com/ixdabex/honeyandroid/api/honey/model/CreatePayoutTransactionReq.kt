/*
 * Request body with three required fields, readable from JSON and passable between Android
 * components as a Parcelable.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreatePayoutTransactionReq(
    val needsReview: Boolean,
    val userId: String,
    val payoutGifts: List<PayoutGift>
) : Parcelable
