/*
 * Card expiry as two plain integers, month and year, with no range checks.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpirationDate(
    val month: Int,
    val year: Int
) : Parcelable
