/*
 * Holds three optional values (two Float percentages and a Boolean), made Parcelable for Android.
 * JSON support comes from the Moshi annotation, and every property defaults to null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStoreSale(

    val maxDiscountPercent: Float? = null,
    val modeDiscountPercent: Float? = null,
    val onSale: Boolean? = null,

    ): Parcelable {
    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxDiscountPercent != null) {
            parcel.writeInt(1)
            parcel.writeFloat(maxDiscountPercent)
        } else {
            parcel.writeInt(0)
        }
        if (modeDiscountPercent != null) {
            parcel.writeInt(1)
            parcel.writeFloat(modeDiscountPercent)
        } else {
            parcel.writeInt(0)
        }
        // onSale is stored after its flag as int 1 or 0, which the nonzero test in
        // createFromParcel turns back into true or false.
        if (onSale != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (onSale) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchStoreSale> = object : Parcelable.Creator<SearchStoreSale> {
            // Arguments are read in the written order (maxDiscountPercent, modeDiscountPercent,
            // onSale), and each value read happens only after a nonzero flag.
            override fun createFromParcel(source: Parcel): SearchStoreSale = SearchStoreSale(
                if ((source.readInt()) != 0) source.readFloat() else null,
                if ((source.readInt()) != 0) source.readFloat() else null,
                if ((source.readInt()) != 0) source.readInt() != 0 else null
            )

            // Returns an array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<SearchStoreSale?> = arrayOfNulls(size)
        }
    }
}
