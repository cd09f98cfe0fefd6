/*
 * Holds an optional start and expires time plus an active flag, all with defaults, and implements
 * Parcelable by hand. Each nullable Long is written as a presence int followed by the long, and
 * active as 0 or 1; createFromParcel must read them in the same order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDoubleGold(
    val start: Long? = null,
    val expires: Long? = null,
    var active: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreDoubleGold> {
        override fun createFromParcel(parcel: Parcel): StoreDoubleGold {
            // Each nullable value is preceded by a presence flag
            return StoreDoubleGold(
                    start = if (parcel.readInt() == 0) null else parcel.readLong(),
                    expires = if (parcel.readInt() != 0) parcel.readLong() else null,
                    active = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreDoubleGold?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: start = 5, expires = null, active = true writes int 1, long 5, int 0, int 1.
        parcel.apply {
            // Write start
            if (start == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(start)
            }

            // Write expires
            if (expires == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(expires)
            }

            // active cannot be null, so it gets no presence flag.
            writeInt(if (active) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
