/*
 * UserCoupon is a JSON-mapped coupon record that can also be passed in an Android Parcel.
 * writeToParcel writes it, and Creator reads it back field by field.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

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
    override fun describeContents(): Int = 0

    /**
     * Layout: the code string, then for each Long a 0/1 presence int, followed by the value only
     * when the int is 1. For example, successCount=5 with the other fields null writes string, 1,
     * 5, 0, 0. createFromParcel must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        if (successCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(successCount)
        }
        if (firstReported == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(firstReported)
        }
        if (lastReported == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(lastReported)
        }
        // with returns its last expression, so this keeps writeToParcel's result Unit.
        Unit
    }

    class Creator : Parcelable.Creator<UserCoupon> {
        override fun createFromParcel(parcel: Parcel): UserCoupon = UserCoupon(
                code = parcel.readString(),
                successCount = if (parcel.readInt() != 0) parcel.readLong() else null,
                firstReported = if (parcel.readInt() != 0) parcel.readLong() else null,
                lastReported = if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun newArray(size: Int): Array<UserCoupon?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserCoupon> = Creator()
    }
}
