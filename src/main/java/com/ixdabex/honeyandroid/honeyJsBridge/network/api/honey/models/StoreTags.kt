/*
 * Holds a store tag and its type, both optional, and can be decoded by Moshi and passed between
 * Android components as a `Parcelable`.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreTags(
    val storeTag: String? = null,
    val storeTagType: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes `storeTag` first and then `storeTagType`; `createFromParcel` reads them back in that
     * same order, and `writeString` keeps nulls.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeTag)
        out.writeString(storeTagType)
    }

    class Creator : Parcelable.Creator<StoreTags> {
        /**
         * The first string read becomes `storeTag` and the second `storeTagType`.
         */
        override fun createFromParcel(parcel: Parcel): StoreTags {
            return StoreTags(

                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<StoreTags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreTags> = Creator()
    }



}
