/*
 * Holds one tracked package of an order. It moves both as JSON through OrderPackageJsonAdapter and
 * as an Android Parcel. writeToParcel and the private Parcel constructor must handle fields in
 * exactly the same order, with a 1/0 presence flag before lastCheckedAt. orderStatus is recomputed
 * from status each time an instance is constructed.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPackage constructor(
    val carrier: String?,
    val id: String,
    val lastCheckedAt: Long?,
    val orderId: String?,
    val orderNumber: String?,
    val status: String?,
    val trackingNumber: String?,
    val trackingUrl: String?
) : Parcelable {
    /**
     * Matches status exactly against each constant's string; null, a different case or an unknown
     * value gives null, so "Shipped" maps to null.
     */
    val orderStatus: OrderPackageStatus? = OrderPackageStatus.values().find { it.status == status }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(carrier)
        out.writeString(id)
        // writeLong has no null form, so the int flag tells the reader whether a Long follows.
        if (lastCheckedAt != null) {
            out.writeInt(1)
            out.writeLong(lastCheckedAt)
        } else {
            out.writeInt(0)
        }
        out.writeString(orderId)
        out.writeString(orderNumber)
        out.writeString(status)
        out.writeString(trackingNumber)
        out.writeString(trackingUrl)
    }

    class ParcelCreator : Parcelable.Creator<OrderPackage> {
        override fun createFromParcel(source: Parcel): OrderPackage = OrderPackage(source)
        override fun newArray(size: Int): Array<OrderPackage?> = arrayOfNulls(size)
    }

    /**
     * Arguments are evaluated left to right, which mirrors the write order; the !! on id holds
     * because writeToParcel always writes a non-null id.
     */
    private constructor(source: Parcel) : this(source.readString(), source.readString()!!,
        if (source.readInt() != 0) source.readLong() else null, source.readString(),
        source.readString(), source.readString(), source.readString(), source.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPackage> = ParcelCreator()
    }
}
