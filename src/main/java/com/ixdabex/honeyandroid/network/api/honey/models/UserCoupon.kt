/*
 * Holds a coupon code with a nullable success count and nullable first and last reported values,
 * decoded from JSON by Moshi and passed between Android components as a Parcelable. In the parcel,
 * each nullable Long is written as an int flag, followed by the long itself only when the flag is
 * 1.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCoupon(
        val code: String? = null,
        val successCount: Long? = null,
        val firstReported: Long? = null,
        val lastReported: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserCoupon> {
        override fun createFromParcel(parcel: Parcel): UserCoupon {
            return UserCoupon(parcel)
        }

        override fun newArray(size: Int): Array<UserCoupon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them. A flag of 0 means null and no long
     * follows; for example, a null successCount leaves just an int 0 before the firstReported
     * flag.
     */
    private constructor(p: Parcel) : this(
            code = p.readString(),
            successCount = if (p.readInt() != 0) p.readLong() else null,
            firstReported = if (p.readInt() != 0) p.readLong() else null,
            lastReported = if (p.readInt() != 0) p.readLong() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        if (successCount != null) {
            dest.writeInt(1)
            dest.writeLong(successCount)
        } else {
            dest.writeInt(0)
        }
        if (firstReported != null) {
            dest.writeInt(1)
            dest.writeLong(firstReported)
        } else {
            dest.writeInt(0)
        }

        if (lastReported != null) {
            dest.writeInt(1)
            dest.writeLong(lastReported)
        } else {
            dest.writeInt(0)
        }
    }
}
