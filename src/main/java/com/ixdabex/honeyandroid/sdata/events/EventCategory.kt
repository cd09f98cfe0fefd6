/*
 * Holds a named event category with a position, which Moshi can read and write as JSON and Android
 * can pass between components as a Parcel.
 */
package com.ixdabex.honeyandroid.sdata.events

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCategory(val name: String, val position: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategory> = object : Parcelable.Creator<EventCategory> {
            // Must read in the same order that writeToParcel writes, name first and then position.
            override fun createFromParcel(parcel: Parcel) = EventCategory(parcel.readString()!!, parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<EventCategory?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(position)
    }
}
