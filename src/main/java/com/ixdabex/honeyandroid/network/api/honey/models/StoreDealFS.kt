/*
 * Holds one store deal parsed from JSON by Moshi, with every field nullable and defaulting to
 * null. It is also Parcelable, so it can be passed between Android components. writeToParcel
 * writes the fields in declaration order, and createFromParcel reads them back by position into
 * the constructor. The two lists must stay in the same order with matching types: adding, removing
 * or reordering a field means editing both, or every later field is misread.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter, and a key missing from the JSON leaves that field at
 * its null default.
 */
@JsonClass(generateAdapter = true)
data class StoreDealFS(
    val dealId: String? = null,
    val accurate: Boolean? = null,
    val code: String? = null,
    val description: String? = null,
    val exclusive: Boolean? = null,
    val hidden: Boolean? = null,
    val init: Boolean? = null,
    val rank: Double? = null,
    val source: String? = null,
    val ugc: Boolean? = null,
    val visible: Boolean? = null,
    val applyCodeAdvanceMethod: String? = null,
    val applyCodeEndTs: String? = null,
    val applyCodeStartTs: String? = null,
    val applyCodeStatusCode: String? = null,
    val applyLogic: String? = null,
    val getPriceTs: String? = null,
    val removeCodeAdvanceMethod: String? = null,
    val removeCodeEndTs: String? = null,
    val removeCodeStartTs: String? = null,
    val removeCodeStatusCode: String? = null,
    val total: Float? = null,
    val tested: Boolean? = null
) : Parcelable {

    // Nullable values are stored as a presence flag followed by the value itself
    companion object CREATOR : Parcelable.Creator<StoreDealFS> {
        override fun createFromParcel(parcel: Parcel): StoreDealFS {
            // Arguments are positional and follow the constructor order. For a Boolean, a null was
            // written as a single 0, so takeIf gives null and no second int is read. A true was
            // written as 1 then 1, and reads back as true.
            return StoreDealFS(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            )
        }
        /**
         * Parcel uses this to build arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<StoreDealFS?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so String fields need no presence
        // flag.
        parcel.writeString(dealId)
        // A non-null Boolean takes two ints (flag, then 1 or 0), while null takes one.
        if (accurate != null) { parcel.writeInt(1); parcel.writeInt(if (accurate) 1 else 0) } else { parcel.writeInt(0)}
        parcel.writeString(code)
        parcel.writeString(description)
        if (exclusive != null) { parcel.writeInt(1); parcel.writeInt(if (exclusive) 1 else 0) } else { parcel.writeInt(0)}
        if (hidden != null) { parcel.writeInt(1); parcel.writeInt(if (hidden) 1 else 0) } else { parcel.writeInt(0)}
        if (init != null) { parcel.writeInt(1); parcel.writeInt(if (init) 1 else 0) } else { parcel.writeInt(0)}
        // rank is written as a double and must be read with readDouble, or all later fields shift.
        if (rank != null) { parcel.writeInt(1); parcel.writeDouble(rank) } else { parcel.writeInt(0)}
        parcel.writeString(source)
        if (ugc != null) { parcel.writeInt(1); parcel.writeInt(if (ugc) 1 else 0) } else { parcel.writeInt(0)}
        if (visible != null) { parcel.writeInt(1); parcel.writeInt(if (visible) 1 else 0) } else { parcel.writeInt(0)}
        parcel.writeString(applyCodeAdvanceMethod)
        parcel.writeString(applyCodeEndTs)
        parcel.writeString(applyCodeStartTs)
        parcel.writeString(applyCodeStatusCode)
        parcel.writeString(applyLogic)
        parcel.writeString(getPriceTs)
        parcel.writeString(removeCodeAdvanceMethod)
        parcel.writeString(removeCodeEndTs)
        parcel.writeString(removeCodeStartTs)
        parcel.writeString(removeCodeStatusCode)
        // total is a Float, unlike rank's Double, so the read side uses readFloat to match.
        if (total != null) { parcel.writeInt(1); parcel.writeFloat(total) } else { parcel.writeInt(0)}
        if (tested != null) { parcel.writeInt(1); parcel.writeInt(if (tested) 1 else 0) } else { parcel.writeInt(0)}
    }
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
