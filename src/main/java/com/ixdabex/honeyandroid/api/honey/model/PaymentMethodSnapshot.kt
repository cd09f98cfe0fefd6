/*
 * Pairs a payment type string with a credit card snapshot and parcels them in sequence: the type
 * string first, then the card's own writeToParcel data. The private constructor reads them back in
 * that same order, getting the card through parcelableCreator.
 */
package com.ixdabex.honeyandroid.api.honey.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodSnapshot(
    val type: String,
    val creditCard: CreditCardPaymentSnapshot
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // The card writes directly into the same parcel, so its bytes must directly follow the
        // type string for the reader to stay aligned.
        creditCard.writeToParcel(out, 0)
    }

    class ParcelCreator : Parcelable.Creator<PaymentMethodSnapshot> {
        override fun createFromParcel(source: Parcel): PaymentMethodSnapshot = PaymentMethodSnapshot(source)
        override fun newArray(size: Int): Array<PaymentMethodSnapshot?> = arrayOfNulls(size)
    }

    private constructor(source: Parcel) : this(
            source.readString()!!,
            parcelableCreator<CreditCardPaymentSnapshot>().createFromParcel(source)
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentMethodSnapshot> = ParcelCreator()
    }
}
