/*
 * Holds a postal address whose eight fields may each be null; Moshi generates its JSON adapter and
 * parcelize its Parcelable code.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    val firstName: String?,
    val lastName: String?,
    val addressOne: String?,
    val addressTwo: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val phoneNumber: String?
) : Parcelable
