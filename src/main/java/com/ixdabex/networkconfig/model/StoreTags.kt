/*
 * Pairs an optional tag string with an optional tag type. The pair is read from JSON by
 * StoreTagsJsonAdapter and written to Android Parcels as two nullable strings.
 */
package com.ixdabex.networkconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreTags(
    val storeTag: String? = null,
    val storeTagType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeTag)
        out.writeString(storeTagType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreTags> {
            override fun createFromParcel(parcel: Parcel): StoreTags {
                // Reads in write order, storeTag first and then storeTagType; a null written by
                // writeString reads back as null.
                return StoreTags(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<StoreTags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
