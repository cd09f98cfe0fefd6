/*
 * Models a store that Moshi decodes through a generated adapter and that is passed between Android
 * components as a Parcelable. The raw metadata JSON string is parsed on first use into
 * StoreMetadata. androidFSEnabled, siteCodeMax and disableDac read from that parsed value and fall
 * back to defaults when it is absent or fails to parse. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order, or every later field is read from the wrong
 * bytes.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import f.a.a.r0.b.b
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class Store(
    val storeId: String,
    val name: String,
    val url: String? = null,
    val logoUrl: String? = null,
    val metadata: String? = null,
    val affiliateRestrictions: String? = null,
    val supported: Boolean? = null,
    val country: String? = null,
    val ugcs: List<UserCoupon>? = null,
    val currentCashbackOffer: StoreCashbackOffer? = null,
    val publicCoupons: List<StoreDealFS>? = null,
    val tags: List<StoreTags>? = null
): Parcelable {

    /**
     * The lambda runs only on first access, after construction, so it can be declared ahead of
     * storeMetadata; it gives false when metadata is missing or fails to parse.
     */
    val androidFSEnabled: Boolean by lazy {
        storeMetadata?.androidFSEnabled ?: false
    }

    /**
     * Missing metadata, a failed parse or a null siteCodeMax all give 10.
     */
    val siteCodeMax: Int by lazy {
        storeMetadata?.siteCodeMax ?: 10
    }

    /**
     * Computed once and cached. A parse error is logged and cached as null instead of thrown. Lazy
     * values are not part of the parcel, so an unparcelled copy parses metadata again.
     */
    val storeMetadata: StoreMetadata? by lazy {
        metadata?.let {
            try {
                StoreMetadataJsonAdapter(b.moshi).fromJson(it)
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        }
    }

    val couponCount : Int
      get() = publicCoupons?.size ?: 0

    /**
     * Only the exact lowercase string "true" gives true; "TRUE", null or missing metadata give
     * false.
     */
    val disableDac: Boolean
        get() = storeMetadata?.disableDac == "true"

    /**
     * Returns the tag of the first entry typed "CATEGORY", or null when tags is null or no entry
     * matches.
     */
    val storeCategory: String?
        get() = tags?.firstOrNull() {it.storeTagType == "CATEGORY"}?.storeTag

    // Each nullable field is preceded by a presence flag; lists are written as size followed by the items
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { UserCoupon.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) StoreCashbackOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { StoreDealFS.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { StoreTags.CREATOR.createFromParcel(parcel) } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(logoUrl)
        parcel.writeString(metadata)
        parcel.writeString(affiliateRestrictions)
        // Writes a flag of 1 followed by the value, or just 0 when null; for example, false writes
        // 1 then 0.
        supported.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> parcel.writeInt(1).also { parcel.writeInt(if (value) 1 else 0) }
            }
        }
        parcel.writeString(country)
        // Lists write 0 when null, otherwise 1, the size and then each item, so an empty list
        // writes 1 then 0 and comes back empty rather than null.
        ugcs.let { list ->
            when (list) {
                null -> parcel.writeInt(0)
                else -> parcel.writeInt(1).also {
                    parcel.writeInt(list.size)
                    list.forEach { item -> item.writeToParcel(parcel, 0) }
                }
            }
        }
        currentCashbackOffer.let { offer ->
            when (offer) {
                null -> parcel.writeInt(0)
                else -> parcel.writeInt(1).also { offer.writeToParcel(parcel, 0) }
            }
        }
        publicCoupons.let { list ->
            when (list) {
                null -> parcel.writeInt(0)
                else -> parcel.writeInt(1).also {
                    parcel.writeInt(list.size)
                    list.forEach { item -> item.writeToParcel(parcel, 0) }
                }
            }
        }
        tags.let { list ->
            when (list) {
                null -> parcel.writeInt(0)
                else -> parcel.writeInt(1).also {
                    parcel.writeInt(list.size)
                    list.forEach { item -> item.writeToParcel(parcel, 0) }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when it rebuilds a Store from a Parcel.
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
