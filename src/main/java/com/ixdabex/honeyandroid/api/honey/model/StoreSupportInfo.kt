/*
 * Optional store return and support details, each defaulting to null; the annotations have Moshi
 * generate a JSON adapter and Parcelize generate the Parcelable implementation.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreSupportInfo constructor(
  val returnInfo: String? = null,
  val returnInitUrl: String? = null,
  val returnRequiresLogin: Boolean? = null,
  val supportUrl: String? = null,
  val supportPhoneNumber: String? = null,
  val supportHours: String? = null,
  val supportEmail: String? = null
) : Parcelable
