/*
 * Describes one coupon deal for a store and flattens it into a Parcel by hand. dealId and store
 * are optional, while code and description are required when reading back. Creator must read the
 * values in exactly the order writeToParcel writes them: strings first, then a flagged
 * appliedCount, the timestamp, rank and hidden, and finally a flagged nested store.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDeal(
    val dealId: String?,
    val code: String,
    val description: String,
    val appliedCount: Int?,
    val appliedLastTs: Long,
    val rank: Double,
    val hidden: Boolean,
    val store: StoreBasicInfo? = null
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class StoreDetails(
        val name: String
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null directly, so dealId needs no presence flag, unlike appliedCount
        // and store.
        dest.writeString(dealId)
        dest.writeString(code)
        dest.writeString(description)

        if (appliedCount != null) {
            dest.writeInt(1)
            dest.writeInt(appliedCount)
        } else {
            dest.writeInt(0)
        }

        dest.writeLong(appliedLastTs)
        dest.writeDouble(rank)
        // hidden is non-null, so it is written as a bare 1 or 0 with no presence flag.
        dest.writeInt(if (hidden) 1 else 0)

        if (store != null) {
            dest.writeInt(1)
            // The store's fields are written inline into the same Parcel, and Creator reads them
            // back through StoreBasicInfo.CREATOR at the same position.
            store.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<StoreDeal> {
        /**
         * The !! on code and description throws a NullPointerException if a null string was
         * written for either of them.
         */
        override fun createFromParcel(parcel: Parcel): StoreDeal {
            return StoreDeal(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) StoreBasicInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StoreDeal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreDeal> = Creator()
    }
}
