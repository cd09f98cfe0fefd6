/*
 * Carries a store's id, name and optional terms URL, decoded by Moshi and parcelled as three
 * strings in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreBasicInfo(
    val storeId: String,
    val name: String,
    val tosUrl: String?
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()) {
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match the Parcel constructor. storeId and name are read back with a non-null
     * assertion, while tosUrl may come back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(storeId)
        dest!!.writeString(name)
        dest!!.writeString(tosUrl)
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
