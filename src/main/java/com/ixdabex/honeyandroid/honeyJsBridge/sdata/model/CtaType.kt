/*
 * Enumerates four CTA variants, each bound to a short code that Moshi uses as its JSON name, and
 * makes them Parcelable so they can travel in Android parcels.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class CtaType(val value: String): Parcelable {
    @Json(name = "c0_g0")
    NO_COUPONS_NO_GOLD("c0_g0"),

    @Json(name = "c1_g0")
    COUPONS_NO_GOLD("c1_g0"),

    @Json(name = "c0_g1")
    NO_COUPONS_GOLD("c0_g1"),

    @Json(name = "c1_g1")
    COUPONS_GOLD("c1_g1");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant's name, not its value, so createFromParcel must map it back with
        // valueOf, and renaming a constant breaks parcels already written.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CtaType> {
        override fun createFromParcel(parcel: Parcel): CtaType {
            // A null string makes the !! throw, and a name matching no constant makes valueOf
            // throw IllegalArgumentException.
            return CtaType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CtaType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaType> = Creator()
    }
}
