/*
 * Three constants that use the same Parcel scheme: the constant name goes into the parcel, while
 * toString gives the lowercase value.
 */
package com.ixdabex.honeyandroid.sdata

import android.os.Parcel
import android.os.Parcelable

enum class SDataSearchType(val value: String) : Parcelable {
    ALL("all"),
    PRODUCT("product"),
    STORE("store");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // name is written because valueOf in createFromParcel expects it; writing value, such as
        // "product", would make the read throw.
        out.writeString(name)
    }

    override fun toString(): String {
        return value
    }

    companion object CREATOR : Parcelable.Creator<SDataSearchType> {
        override fun createFromParcel(parcel: Parcel): SDataSearchType {
            // Throws if the parcel holds null or a string that is not a constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SDataSearchType?> {
            return arrayOfNulls(size)
        }
    }
}
