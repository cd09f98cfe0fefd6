/*
 * Models a store decoded from JSON by a Moshi generated adapter and passed between Android
 * components as a hand-written Parcelable. It derives a logo URL and two fallback image URLs, and
 * parses the raw metadata JSON into StoreMetadata only on first use. writeToParcel and the private
 * Parcel constructor form one format: both must visit fields in the same order with the same
 * presence flags, or every later read misaligns.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.sdata.json.MoshiProvider
import logging.Logger2
import app.repository.HoneyUrls
import app.search.Priority
import java.net.URLEncoder
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Store(
    val storeId: String,
    val name: String,
    val affiliateRestrictions: String? = null,
    val checkoutState: CheckoutState? = null,
    val country: String? = null,
    val currentCashbackOffer: StoreCashbackOffer? = null,
    val doubleGold: StoreDoubleGold? = null,
    val label: String? = null,
    val publicCouponCount: Int = 0,
    val hasCartSupport: Boolean = false,
    val metadata: String? = null,
    val publicCoupons: List<StoreDeal>? = null,
    val returnInfo: String? = null,
    val exploreTopCoupon: ExploreTopCoupon? = null,
    val storeInsightsCouponSuccessLevel: Priority? = null,
    val avgPercentSavings: Float? = null,
    val tags: Array<StoreTags>? = null,
    val url: String = ""
) : Parcelable {

    /**
     * Parceled by constant name and restored with valueOf, which throws on a name it does not
     * know, so both ends must see the same set of constants.
     */
    enum class CheckoutState {
        HEALTHY, UNAVAILABLE, COMING_SOON, UNSUPPORTED, COUPON_ONLY
    }

    // used internally to convert from tags to categories
    enum class StoreTagType(val value: String) {
        /**
         * fallbackCategoryUrl compares StoreTags.storeTagType against value rather than the
         * constant name; note that KEY's value is "Key", unlike the others.
         */
        CATEGORY("CATEGORY"),
        HAS_V4_VIM("HAS_V4_VIM"),
        KEY("Key"),
        MOBILE_TRACKED("MOBILE_TRACKED")
    }

    @JsonClass(generateAdapter = true)
    data class ExploreTopCoupon(
        val code: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(code)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExploreTopCoupon> = object :
                Parcelable.Creator<ExploreTopCoupon> {
                override fun createFromParcel(parcel: Parcel): ExploreTopCoupon? {
                    return ExploreTopCoupon(parcel)
                }

                override fun newArray(size: Int): Array<ExploreTopCoupon?> {
                    return arrayOfNulls(size)
                }
            }
        }

        private constructor(parcel: Parcel) : this(
            code = parcel.readString()
        )
    }

    /**
     * Built on first access; the == check uses data-class equality, so any Store whose constructor
     * properties all equal those of ALL also gets an empty logo URL.
     */
    val logoUrl by lazy { if (this == ALL) "" else "https://cdn.shopapp.example/images/store-logos-round/$storeId.png" }

    /**
     * Evaluated on every construction, picking fallback1 to fallback5 at random, so copies and
     * unparceled instances may get a different image; it is not a constructor property, so equals
     * and hashCode ignore it.
     */
    val fallbackStoreUrl = run {
        val fallbackName = "fallback${(1..5).random()}"
        HoneyUrls.getProductImageUrl(fallbackName)
    }

    /**
     * Uses the first tag typed CATEGORY, or an empty string if tags is null or has none; for
     * example "Home & Garden" encodes to Home+%26+Garden and ends as Home%20_%20Garden.
     */
    val fallbackCategoryUrl = run {
        // get the category of the store and use it as a fallback
        val category = tags?.firstOrNull { it.storeTagType == StoreTagType.CATEGORY.value }?.storeTag ?: ""
        // URLEncoder.encode returns plus signs instead of %20s for spaces, so we have to replace all instances.
        // & symbols (%26) are also replaced with _
        val fallbackCategory =
            URLEncoder.encode(category, "UTF-8").replace("+", "%20").replace("%26", "_")

        HoneyUrls.getProductImageUrl(fallbackCategory)
    }

    /**
     * False whenever the parsed metadata is unavailable.
     */
    val isSafUserOptedIn by lazy { lazyMetadata.value?.androidFSEnabled ?: false }

    val siteCodeMax by lazy { lazyMetadata.value?.siteCodeMax ?: 10 }

    companion object CREATOR : Parcelable.Creator<Store> {

        /**
         * Sentinel for an all-stores choice: only id, name and a HEALTHY checkout state are set,
         * everything else keeps its default.
         */
        @JvmField
        val ALL = Store(
            storeId = "all_stores",
            name = "All",
            checkoutState = CheckoutState.HEALTHY
        )

        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parses metadata at most once; a null string gives null silently, while any throwable from
     * parsing is logged and also gives null. isSafUserOptedIn and siteCodeMax read this though it
     * is declared after them, which works only because their lazy blocks run after construction;
     * made eager, they would find it still null.
     */
    val lazyMetadata: Lazy<StoreMetadata?> = lazy {
        metadata?.let {
            try {
                MoshiProvider.moshi.let { moshi ->
                    StoreMetadataJsonAdapter(moshi).fromJson(it)
                }
            } catch (t: Throwable) {
                Logger2.error(t)
                null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the contract with the private constructor: strings are written directly,
     * booleans as 1 or 0, enums by name, and nested models through their own writeToParcel. URLs
     * and lazyMetadata are not written; the constructor rebuilds them on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(storeId)
            writeString(name)
            writeString(affiliateRestrictions)
            // each nullable value is preceded by a 0/1 presence flag
            if (checkoutState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(checkoutState.name)
            }
            writeString(country)
            if (currentCashbackOffer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currentCashbackOffer.writeToParcel(this, flags)
            }
            if (doubleGold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                doubleGold.writeToParcel(this, flags)
            }
            writeString(label)
            writeInt(publicCouponCount)
            writeInt(if (hasCartSupport) 1 else 0)
            writeString(metadata)
            if (publicCoupons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes ahead of the elements so the reader knows how many to read; an
                // empty list still gets flag 1 and count 0, so it comes back empty rather than
                // null.
                writeInt(publicCoupons.size)
                for (deal in publicCoupons) {
                    deal.writeToParcel(this, flags)
                }
            }
            writeString(returnInfo)
            if (exploreTopCoupon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exploreTopCoupon.writeToParcel(this, flags)
            }
            if (storeInsightsCouponSuccessLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(storeInsightsCouponSuccessLevel.name)
            }
            if (avgPercentSavings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(avgPercentSavings)
            }
            if (tags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tags.size)
                for (tag in tags) {
                    tag.writeToParcel(this, flags)
                }
            }
            writeString(url)
        }
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order; each readInt before a nullable
     * field is its presence flag. The !! reads rely on the writer never emitting null for storeId,
     * name, url or a written enum name.
     */
    private constructor(parcel: Parcel) : this(
        storeId = parcel.readString()!!,
        name = parcel.readString()!!,
        affiliateRestrictions = parcel.readString(),
        checkoutState = if (parcel.readInt() == 0) null else CheckoutState.valueOf(parcel.readString()!!),
        country = parcel.readString(),
        currentCashbackOffer = if (parcel.readInt() == 0) null else parcelableCreator<StoreCashbackOffer>().createFromParcel(parcel),
        doubleGold = if (parcel.readInt() == 0) null else StoreDoubleGold.CREATOR.createFromParcel(parcel),
        label = parcel.readString(),
        publicCouponCount = parcel.readInt(),
        hasCartSupport = parcel.readInt() != 0,
        metadata = parcel.readString(),
        publicCoupons = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<StoreDeal>(size)
            repeat(size) {
                list.add(parcelableCreator<StoreDeal>().createFromParcel(parcel))
            }
            list
        },
        returnInfo = parcel.readString(),
        exploreTopCoupon = if (parcel.readInt() == 0) null else ExploreTopCoupon.CREATOR.createFromParcel(parcel),
        storeInsightsCouponSuccessLevel = if (parcel.readInt() == 0) null else Priority.valueOf(parcel.readString()!!),
        avgPercentSavings = if (parcel.readInt() == 0) null else parcel.readFloat(),
        tags = if (parcel.readInt() == 0) {
            null
        } else {
            // Array's initializer runs in index order, so tags come back in the order they were
            // written.
            Array(parcel.readInt()) { parcelableCreator<StoreTags>().createFromParcel(parcel) }
        },
        url = parcel.readString()!!
    )
}
