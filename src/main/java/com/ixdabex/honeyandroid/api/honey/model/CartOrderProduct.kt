/*
 * Holds one purchased product of a cart order and copies it through Android Parcels by hand, while
 * Moshi handles its JSON. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order, with a 1/0 flag before each nullable Int and the map.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import app.pricing.formatPrice
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartOrderProduct(
    val currency: String?,
    val imageUrl: String,
    val pricePaid: Int?,
    val productId: String,
    val quantity: Int,
    val storeId: String,
    val title: String,
    val productDetails: Map<String, String>?,
    val offerGold: Int?
) : Parcelable {
    /**
     * Computed once from pricePaid at construction, and null when pricePaid is null. As a body
     * property it is left out of equals, hashCode, copy and the parcel, and it is rebuilt when
     * createFromParcel calls the constructor.
     */
    val formattedPricePaid = this.pricePaid?.let { it.formatPrice() }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(imageUrl)
        // apply returns its non-null receiver, so the elvis writes 0 only when pricePaid is null;
        // a price of 499 is written as 1, 499.
        pricePaid?.apply {
            parcel.writeInt(1)
            parcel.writeInt(pricePaid)
        } ?: parcel.writeInt(0)
        parcel.writeString(productId)
        parcel.writeInt(quantity)
        parcel.writeString(storeId)
        parcel.writeString(title)
        // Written as a flag, the size, then key and value pairs in iteration order, so
        // {"size":"M"} becomes 1, 1, "size", "M".
        productDetails?.apply {
            parcel.writeInt(1)
            parcel.writeInt(productDetails.size)
            productDetails.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)
        offerGold?.apply {
            parcel.writeInt(1)
            parcel.writeInt(offerGold)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartOrderProduct> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CartOrderProduct {
                val currency = parcel.readString()
                // The !! depends on writeToParcel having written a non-null string for each
                // non-null property.
                val imageUrl = parcel.readString()!!
                val pricePaid = if (parcel.readInt() != 0) parcel.readInt() else null
                val productId = parcel.readString()!!
                val quantity = parcel.readInt()
                val storeId = parcel.readString()!!
                val title = parcel.readString()!!
                val productDetails = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in written order; the cast below then accepts
                    // it as Map<String, String>.
                    LinkedHashMap<String?, String?>(size).apply {
                        repeat(times = size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                } else null
                val offerGold = if (parcel.readInt() != 0) parcel.readInt() else null
                return CartOrderProduct(
                    currency, imageUrl, pricePaid, productId, quantity, storeId, title,
                    productDetails as Map<String, String>?, offerGold
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CartOrderProduct>(size)
        }
    }
}
