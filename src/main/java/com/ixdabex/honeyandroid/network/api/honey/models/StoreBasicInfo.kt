/*
 * Holds a store's id, its name and an optional terms-of-service URL, decoded from JSON by the
 * generated adapter and sent between components as a Parcelable.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreBasicInfo(
    val storeId: String,
    val name: String,
    val tosUrl: String? = null
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; the !! assertions throw if storeId
     * or name was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(name)
        parcel.writeString(tosUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreBasicInfo> {
        override fun createFromParcel(parcel: Parcel): StoreBasicInfo {
            return StoreBasicInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoreBasicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
