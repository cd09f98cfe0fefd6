/*
 * Carries a store's id, name, checkout state and terms link, reusing Store's CheckoutState, and
 * can be built by Moshi or passed through a Parcel. The parcel holds two strings, then a 0/1 flag
 * followed by the enum name when present, then the terms link. The writer and the creator must
 * keep that order.
 */
package com.ixdabex.networkconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class StoreBasicInfo(
    val storeId: String,
    val name: String,
    val checkoutState: Store.CheckoutState? = null,
    val tosUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(name)
        if (checkoutState == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeString(checkoutState.name)
        }
        out.writeString(tosUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreBasicInfo> = StoreBasicInfoCreator()
    }

    class StoreBasicInfoCreator : Parcelable.Creator<StoreBasicInfo> {
        override fun createFromParcel(parcel: Parcel): StoreBasicInfo {
            val storeId = parcel.readString()!!
            val name = parcel.readString()!!
            val checkoutState: Store.CheckoutState?
            checkoutState = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    Store.CheckoutState.valueOf(parcel.readString()!!)
                }
            }
            // tosUrl is read inside the argument list, after all the earlier reads, so it must
            // remain the last value written.
            return StoreBasicInfo(storeId, name, checkoutState, parcel.readString())
        }

        override fun newArray(size: Int): Array<StoreBasicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
