/*
 * Holds one store's data as decoded by Moshi, passes it between Android components as a
 * Parcelable, and derives settings from an embedded metadata JSON string. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Each nullable non-string field
 * is preceded by a 1 or 0 presence flag, and each list also writes its size before its elements.
 * The metadata string is parsed at most once, on first use, into storeMetadata, which
 * androidFSEnabled, siteCodeMax and disableDac read from.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import android.os.Parcel
import android.os.Parcelable
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import com.squareup.moshi.JsonClass
import logging.Logger2

@JsonClass(generateAdapter = true)
data class Store(
    val storeId: String,
    val name: String,

    val url: String? = null,
    val logoUrl: String? = null,
    val metadata: String? = null, // StoreMetadata JSON
    val affiliateRestrictions: String? = null,
    val supported: Boolean? = null,
    val country: String? = null,

    val ugcs: List<UserCoupon>? = null,
    val currentCashbackOffer: StoreCashbackOffer? = null,
    val publicCoupons: List<StoreDealFS>? = null,
    val tags: List<StoreTags>? = null,
    val doubleGold: StoreDoubleGold? = null
) : Parcelable {

    /**
     * storeId and name are asserted non-null because writeToParcel writes them from non-null
     * properties. A flag of 0 gives null. For supported, a flag of 1 is followed by the value, so
     * true is written as 1,1 and read back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The element count follows the flag, and each coupon is read by its own creator. A
            // list written as empty reads back as an empty list, not null.
            ArrayList<UserCoupon>().apply {
                repeat(parcel.readInt()) { add(UserCoupon.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            StoreCashbackOffer.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<StoreDealFS>().apply {
                repeat(parcel.readInt()) { add(StoreDealFS.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<StoreTags>().apply {
                repeat(parcel.readInt()) { add(StoreTags.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            StoreDoubleGold.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Runs after every construction, whether from JSON or from a Parcel, so the offer's storeId
     * always matches this store's id.
     */
    init {
        currentCashbackOffer?.storeId = storeId
    }

    /**
     * A missing string, or JSON that fails to parse (the error is logged), gives null, so every
     * derived setting falls back to its default.
     */
    val storeMetadata: StoreMetadata? by lazy {
        if (metadata == null) {
            null
        } else {
            try {
                StoreMetadataJsonAdapter(moshi).fromJson(metadata)
            } catch(e: Throwable) {
                Logger2.logError(e)
                null
            }
        }
    }

    val androidFSEnabled: Boolean by lazy {
        storeMetadata?.androidFSEnabled ?: false
    }

    val couponCount: Int
        get() = publicCoupons?.size ?: 0

    // Defaults to 10 if not specified in the metadata
    val siteCodeMax: Int by lazy {
        // The mobile limit wins over the general one. Metadata with siteCodeMaxMobile 5 and
        // siteCodeMax 20 gives 5; with only siteCodeMax 20 it gives 20.
        storeMetadata?.siteCodeMaxMobile ?: (storeMetadata?.siteCodeMax ?: 10)
    }

    /**
     * Only the exact string "true" counts, so "TRUE" or missing metadata gives false.
     */
    val disableDac: Boolean
        get() = storeMetadata?.disableDac == "true"

    /**
     * Returns the tag text of the first tag whose type is CATEGORY, or null when tags are absent
     * or none match.
     */
    val storeCategory: String?
        get() {
            tags?.forEach {
                if (it.storeTagType == "CATEGORY") {
                    return it.storeTag
                }
            }
            return null
        }

    override fun describeContents(): Int = 0

    /**
     * Any reordering here must be mirrored in the Parcel constructor, or every later field is read
     * from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(storeId)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(logoUrl)
        dest.writeString(metadata)
        dest.writeString(affiliateRestrictions)
        if (supported == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                writeInt(if (supported) 1 else 0)
            }
        }
        dest.writeString(country)
        // Writes the flag, then the size, then each element, matching the list reads in the Parcel
        // constructor.
        if (ugcs == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                writeInt(ugcs.size)
                ugcs.forEach { it.writeToParcel(dest, flags) }
            }
        }
        if (currentCashbackOffer == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                currentCashbackOffer.writeToParcel(dest, flags)
            }
        }
        if (publicCoupons == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                writeInt(publicCoupons.size)
                publicCoupons.forEach { it.writeToParcel(dest, flags) }
            }
        }
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                writeInt(tags.size)
                tags.forEach { it.writeToParcel(dest, flags) }
            }
        }
        if (doubleGold == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                doubleGold.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Android finds this creator through the CREATOR name and uses it to rebuild a Store through
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
