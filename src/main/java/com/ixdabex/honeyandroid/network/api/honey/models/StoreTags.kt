/*
 * Holds a nullable store tag and tag type, decoded from JSON by a Moshi-generated adapter and sent
 * between Android components as a Parcelable.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreTags (
        val storeTag: String? = null,
        val storeTagType: String? = null

): Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreTags> {
        override fun createFromParcel(parcel: Parcel): StoreTags {
            return StoreTags(parcel)
        }

        override fun newArray(size: Int): Array<StoreTags?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(p: Parcel) : this(
            storeTag = p.readString(),
            storeTagType = p.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes storeTag then storeTagType; the private parcel constructor reads them back in this
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeTag)
        dest.writeString(storeTagType)
    }
}
