/*
 * Carries product fields, built from either of two fragment types. It is serialized to JSON
 * through a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle fields in exactly the same order. The nullable
 * Boolean and Int fields are prefixed by a presence flag, and the nested store is written and read
 * by its own Parcelable code.
 */
package com.ixdabex.honeyandroid.sdata

import android.os.Parcel
import android.os.Parcelable
import app.deals.mapping.*
import app.store2.ProductDisplayFragment
import app.store2.ProductFragment as ProductFragment2
import util.findOffer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdataProduct(
    val availability: Boolean?,
    val currency: String?,
    val gold_offer_amount: Int?,
    val offer_id: String?,
    val parent_id: String,
    val price_current: Int,
    val price_list: Int,
    val product_details: Map<String, String>,
    val product_id: String,
    val store: SdataEvent.SdataStore,
    val variant_id: String?
) : Parcelable {

    /**
     * Builds from a full product fragment. getStoreOffer is called twice, once for the amount and
     * once for the offer id, and the id is kept only when showOfferId is true. The store gets all
     * three fields, including the public coupon count.
     */
    constructor(product: ProductFragment2, showOfferId: Boolean) : this(
        product.availability,
        product.fragments.productDisplayFragment.currency,
        getStoreOffer(product)?.offerValue,
        if (showOfferId) getStoreOffer(product)?.offerId else null,
        product.fragments.productDisplayFragment.parentId,
        getOriginalPrice(product),
        getCurrentPrice(product),
        decodeProductDetails(product),
        getProductMerchantName(product),
        product.store.fragments.storeDisplayFragment.let { SdataEvent.SdataStore(it.fragments.storeMinimalFragment.storeId, it.fragments.storeMinimalFragment.name, it.publicCouponCount) },
        product.fragments.productDisplayFragment.variantId,
    )

    /**
     * Builds from a display fragment, which supplies no availability or details, so those become
     * null and an empty map. The store gets only id and name, which leaves num_coupons to the
     * SdataStore constructor default. findOffer is called twice, and its offer id is dropped
     * unless showOfferId is true.
     */
    constructor(productDisplay: ProductDisplayFragment, showOfferId: Boolean) : this(
        availability = null,
        currency = productDisplay.currency,
        gold_offer_amount = findOffer(productDisplay)?.offerValue,
        offer_id = if (showOfferId) findOffer(productDisplay)?.offerId else null,
        parent_id = productDisplay.parentId,
        price_current = getPriceDropCount(productDisplay),
        price_list = productDisplay.fragments.productMinimalFragment.priceList,
        product_details = emptyMap(),
        product_id = getMerchantName(productDisplay),
        store = SdataEvent.SdataStore(
            id = productDisplay.store.fragments.storeMinimalFragment.storeId,
            name = productDisplay.store.fragments.storeMinimalFragment.name
        ),
        variant_id = productDisplay.variantId
    )

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable values are preceded by a presence flag.
            if (availability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean goes out as an Int, 1 for true and 0 for false, so a false value
                // writes 1 then 0.
                writeInt(if (availability) 1 else 0)
            }
            writeString(currency)
            if (gold_offer_amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gold_offer_amount)
            }
            writeString(offer_id)
            writeString(parent_id)
            writeInt(price_current)
            writeInt(price_list)
            // The entry count comes first so the reader knows how many key and value strings
            // follow.
            writeInt(product_details.size)
            for ((key, value) in product_details) {
                writeString(key)
                writeString(value)
            }
            writeString(product_id)
            // The store's own writeToParcel writes its fields inline, and its CREATOR reads them
            // back in createFromParcel.
            store.writeToParcel(this, flags)
            writeString(variant_id)
        }
    }

    companion object CREATOR : Parcelable.Creator<SdataProduct> {
        override fun createFromParcel(parcel: Parcel): SdataProduct {
            // A flag of 0 means null; otherwise the next Int is the value, so the sequence 1, 0
            // reads back as false.
            val availability = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val currency = parcel.readString()
            val goldOfferAmount = if (parcel.readInt() != 0) parcel.readInt() else null
            val offerId = parcel.readString()
            val parentId = parcel.readString()
            val priceCurrent = parcel.readInt()
            val priceList = parcel.readInt()
            val detailsSize = parcel.readInt()
            // An insertion-ordered map sized to the stored count keeps the entries in parcel
            // order.
            val productDetails = LinkedHashMap<String?, String?>(detailsSize)
            repeat(detailsSize) {
                productDetails[parcel.readString()] = parcel.readString()
            }
            val productId = parcel.readString()
            val store = SdataEvent.SdataStore.CREATOR.createFromParcel(parcel)
            val variantId = parcel.readString()
            // parentId and productId are non-null in the class, so a null string read from the
            // parcel throws at the !! below. The map is cast from its nullable-typed entries.
            @Suppress("UNCHECKED_CAST")
            return SdataProduct(
                availability,
                currency,
                goldOfferAmount,
                offerId,
                parentId!!,
                priceCurrent,
                priceList,
                productDetails as Map<String, String>,
                productId!!,
                store,
                variantId
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SdataProduct?> {
            return arrayOfNulls(size)
        }
    }

}
