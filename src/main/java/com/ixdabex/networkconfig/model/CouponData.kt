/*
 * Holds one coupon's code, rank, expiry and success statistics, read from JSON through a generated
 * Moshi adapter and passed between Android components as a Parcelable. A Parcel is read back by
 * position, so writeToParcel and createFromParcel must keep the same field order. Every field
 * except code is a nullable number guarded by a presence flag.
 */
package com.ixdabex.networkconfig.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponData(
    val code: String? = null,
    val rank: Int? = null,
    val expires: Long? = null,
    val successCount24h: Int? = null,
    val successRate: Float?,
    val averageSavings: Float?
): Parcelable {

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // code is written without a flag because writeString and readString carry null themselves.
        parcel.writeString(code)
        // Example: rank = 3 writes 1 and then 3, while rank = null writes only 0, so the reader
        // has to read the flag before it knows whether a value follows.
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        if (expires == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expires)
        }
        if (successCount24h == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(successCount24h)
        }
        if (successRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(successRate)
        }
        if (averageSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(averageSavings)
        }
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponData> {
        override fun createFromParcel(parcel: Parcel): CouponData {
            // Arguments are read in exactly the order they were written, which is also the
            // constructor's parameter order, and each expression reads its flag before its value.
            return CouponData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<CouponData?> {
            return arrayOfNulls(size)
        }
    }
}
