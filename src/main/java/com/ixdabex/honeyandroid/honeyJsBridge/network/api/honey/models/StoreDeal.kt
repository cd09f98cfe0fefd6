/*
 * Holds one store deal that Moshi can read from JSON and that can be passed between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order. Each nullable field goes into the parcel as an int flag (0 absent, 1
 * present), followed by its value only when the flag is 1.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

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

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format: any change must be copied into
     * createFromParcel, or later reads land on the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dealId)
        out.writeString(code)
        out.writeString(description)
        // A null appliedCount writes only the 0 flag, so the reader must check the flag before
        // reading a second int.
        appliedCount.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null) out.writeInt(it)
        }
        out.writeLong(appliedLastTs)
        out.writeDouble(rank)
        out.writeInt(if (hidden) 1 else 0)

        // The nested StoreBasicInfo writes its own fields; the reading side hands the same
        // position to StoreBasicInfo.CREATOR.
        store.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null) it.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<StoreDeal> {
        /**
         * The !! on code and description holds for parcels made by writeToParcel, because it
         * writes those two from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): StoreDeal =
            StoreDeal(
                dealId = parcel.readString(),
                code = parcel.readString()!!,
                description = parcel.readString()!!,
                appliedCount = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                appliedLastTs = parcel.readLong(),
                rank = parcel.readDouble(),
                hidden = parcel.readInt() != 0,
                store = parcel.readInt().let { if (it == 0) null else StoreBasicInfo.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<StoreDeal?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreDeal> = Creator()
    }
}
