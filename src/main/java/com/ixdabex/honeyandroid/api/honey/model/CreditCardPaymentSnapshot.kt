/*
 * Card payment details where the first six digits, last four digits and issuer are required and
 * the other four fields may be null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreditCardPaymentSnapshot(
    val firstSixDigits: String,
    val lastFourDigits: String,
    val issuer: String,
    val billingAddress: Address?,
    val bankName: String?,
    val nameOnCard: String?,
    val expirationDate: ExpirationDate?
) : Parcelable
