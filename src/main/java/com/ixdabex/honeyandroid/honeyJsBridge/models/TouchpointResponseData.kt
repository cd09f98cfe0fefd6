/*
 * Carries a touchpoint's display text and tracking URLs, and lets Android pass them between
 * components as a Parcelable. writeToParcel writes a presence flag, then the touchpoint enum's
 * name, then six strings. CREATOR reads them back in that same order, so the two methods must
 * change together.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import android.os.Parcel
import android.os.Parcelable

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint

data class TouchpointResponseData(
    val touchpoint: Touchpoint?,
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val link: String,
    val clickUrl: String,
    val impressionUrl: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag records whether an enum name follows, so reading knows whether there is a
        // string to consume.
        if (touchpoint == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(touchpoint.name)
        }
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(ctaText)
        out.writeString(link)
        out.writeString(clickUrl)
        out.writeString(impressionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TouchpointResponseData> {
        /**
         * Reads in write order. valueOf throws if the stored name matches no Touchpoint constant,
         * and each !! read throws if the string is null.
         */
        override fun createFromParcel(parcel: Parcel) = TouchpointResponseData(
            if(parcel.readInt() == 0) null else Touchpoint.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TouchpointResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
