/*
 * Records an optional start and expiry time plus a mutable active flag, and can be carried in
 * Parcels and JSON. Each nullable Long is parcelled as an int presence flag (0 absent, 1 present),
 * followed by the value only when present. The parcel constructor reads everything back in the
 * same order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDoubleGold(
    val start: Long? = null,
    val expires: Long? = null,
    var active: Boolean = false
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        start.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }

        expires.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDoubleGold> {
        override fun createFromParcel(parcel: Parcel): StoreDoubleGold {
            return StoreDoubleGold(parcel)
        }

        override fun newArray(size: Int): Array<StoreDoubleGold?> {
            return arrayOfNulls(size)
        }
    }
}
