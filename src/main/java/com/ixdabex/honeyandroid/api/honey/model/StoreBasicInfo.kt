/*
 * Holds the minimal store identity (id, name and an optional checkout state) for JSON through
 * StoreBasicInfoJsonAdapter and for Parcels. writeToParcel and the private constructor share one
 * order: storeId, name, then a 0/1 flag followed by the checkout state's name when the flag is 1.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreBasicInfo(
    val storeId: String,
    val name: String,
    val checkoutState: Store.CheckoutState? = null
) : Parcelable {

    /**
     * Built eagerly at construction and never parceled, so it is recomputed from storeId on read;
     * unlike Store, there is no ALL exception.
     */
    val logoUrl = "https://cdn.shopapp.example/images/store-logos-round/$storeId.png"

    companion object CREATOR : Parcelable.Creator<StoreBasicInfo> {
        override fun createFromParcel(parcel: Parcel): StoreBasicInfo {
            return StoreBasicInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoreBasicInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(storeId)
            writeString(name)
            if (checkoutState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(checkoutState.name)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        storeId = parcel.readString()!!,
        name = parcel.readString()!!,
        checkoutState = if (parcel.readInt() == 0) null else Store.CheckoutState.valueOf(parcel.readString()!!)
    )
}
