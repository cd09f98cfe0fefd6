/*
 * Four constants, each carrying a string value that toString returns. They pass through Android
 * Parcels by constant name, which createFromParcel turns back into the constant.
 */
package com.ixdabex.honeyandroid.sdata

import android.os.Parcel
import android.os.Parcelable

enum class SDataSearchSource(val value: String) : Parcelable {
    RECENT_SEARCH("recent_search"),
    SEARCH_BAR("search_bar"),
    SUGGESTED_SEARCH("suggested_search"),
    TRENDING_SEARCH("trending_search");

    /**
     * Returns value, so SEARCH_BAR prints as "search_bar" and not as its constant name.
     */
    override fun toString(): String {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes name and not value, because createFromParcel rebuilds the constant with valueOf,
        // which matches names only.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SDataSearchSource> {
        override fun createFromParcel(parcel: Parcel): SDataSearchSource {
            // A null string fails on !!, and a string that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SDataSearchSource?> {
            // The slots start null for the Parcel code to fill.
            return arrayOfNulls(size)
        }
    }



}
