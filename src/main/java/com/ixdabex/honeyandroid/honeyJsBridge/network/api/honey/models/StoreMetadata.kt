/*
 * Holds per-store settings that Moshi decodes from keys prefixed with "pns_", plus
 * `androidFSEnabled`, and can be passed between Android components as a `Parcelable`.
 * `writeToParcel` and `Creator.createFromParcel` must handle the five fields in the same order,
 * with the same presence flags.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreMetadata(
    val androidFSEnabled: Boolean? = false,
    @Json(name = "pns_disableDac") val disableDac: String? = null,
    @Json(name = "pns_siteCodeMax") val siteCodeMax: Int? = null,
    @Json(name = "pns_siteCodeMax_mobile") val siteCodeMaxMobile: Int? = null,
    @Json(name = "pns_overrideShopify") val overrideShopify: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (androidFSEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, `true` is written as the pair 1, 1, while null is written as a single 0
            // with no second int.
            out.writeInt(if (androidFSEnabled) 1 else 0)
        }
        // Strings need no presence flag here, because `writeString` and `readString` carry null
        // themselves.
        out.writeString(disableDac)

        if (siteCodeMax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(siteCodeMax)
        }
        if (siteCodeMaxMobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(siteCodeMaxMobile)
        }
        out.writeString(overrideShopify)
    }

    class Creator : Parcelable.Creator<StoreMetadata> {
        override fun createFromParcel(parcel: Parcel): StoreMetadata {
            // Reads in the exact order `writeToParcel` wrote. A flag of 0 means null; any other
            // flag means an int value follows and must be consumed.
            return StoreMetadata(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else ->  parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else ->  parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreMetadata> = Creator()
    }
}
