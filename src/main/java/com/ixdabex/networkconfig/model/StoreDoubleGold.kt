/*
 * Holds an optional start and expiry time as Long values plus an active flag, converted to and
 * from JSON by StoreDoubleGoldJsonAdapter and written to Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: start, expires, then active.
 */
package com.ixdabex.networkconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDoubleGold(
    val start: Long? = null,
    val expires: Long? = null,
    val active: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (start == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(start)
        }
        if (expires == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expires)
        }
        out.writeInt(if (active) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreDoubleGold> {
            // Reads back in write order. For start=null, expires=5, active=true the parcel holds
            // 0, 1, 5, 1, which gives StoreDoubleGold(null, 5, true).
            override fun createFromParcel(parcel: Parcel): StoreDoubleGold {
                return StoreDoubleGold(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StoreDoubleGold?> {
                return arrayOfNulls(size)
            }
        }
    }
}
