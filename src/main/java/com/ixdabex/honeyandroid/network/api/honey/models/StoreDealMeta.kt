/*
 * Holds two optional Boolean flags and carries them through an Android Parcel, writing and reading
 * freeShipping before freeDelivery.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import f.d.a.a.a

@JsonClass(generateAdapter = true)
data class StoreDealMeta(
    val freeShipping: Boolean?,
    val freeDelivery: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (freeShipping != null) {
                a.h0(parcel, 1, freeShipping)
            } else {
                // A null flag is written as a single 0, which createFromParcel reads as null
                // without reading a second int.
                writeInt(0)
            }
            if (freeDelivery != null) {
                a.h0(parcel, 1, freeDelivery)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreDealMeta> {
            override fun createFromParcel(parcel: Parcel) =
                StoreDealMeta(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

            override fun newArray(size: Int): Array<StoreDealMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
