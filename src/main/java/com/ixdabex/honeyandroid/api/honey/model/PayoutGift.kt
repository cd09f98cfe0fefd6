/*
 * Holds a gift payout option that can be read from JSON through a Moshi adapter and passed between
 * Android components as a Parcel. writeToParcel and PayoutGiftCreator must keep the same field
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutGift(
    val currencyAmount: Int,
    val value: Int,
    val isAvailableInV2: Boolean,
    val storeId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(currencyAmount)
        parcel.writeInt(value)
        // The flag is written as the int 1 or 0 and read back as "not zero".
        parcel.writeInt(if (isAvailableInV2) 1 else 0)
        parcel.writeString(storeId)
    }

    class PayoutGiftCreator : Parcelable.Creator<PayoutGift> {
        override fun createFromParcel(parcel: Parcel): PayoutGift {
            // Reads in the exact order writeToParcel wrote: currencyAmount, value, flag, storeId.
            // Swapping the two int reads would silently exchange the amounts, and a null string
            // makes !! throw.
            return PayoutGift(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<PayoutGift?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable handling
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutGift> = PayoutGiftCreator()
    }
}
