/*
 * Holds one store's details as an immutable record that Moshi can build from JSON and that Android
 * can pass between components inside a Parcel. writeToParcel and StoreCreator.createFromParcel
 * must mirror each other field by field. The writer emits values in constructor order and the
 * reader consumes them in that same order, so adding, removing or reordering a property means
 * changing both in step. Nullable enums, numbers, nested models and collections are preceded by an
 * int flag (0 for null, 1 for present), while nullable strings rely on Parcel's own null handling.
 * Nested models and their arrays are written and read by their own Parcelable code.
 */
package com.ixdabex.networkconfig.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.search.Priority
import com.squareup.moshi.JsonClass

/**
 * Counts default to 0 only when a caller omits them; an explicit null, or a null carried through a
 * Parcel, stays null. freeShippingThreshold has no default, so every constructor call must pass
 * it, even as null.
 */
@JsonClass(generateAdapter = true) data class Store(
    val storeId: String,
    val name: String,
    val checkoutState: CheckoutState? = null,
                                  val publicCouponCount: Int? = 0,
                                  val hiddenCouponCount: Int? = 0,
                                  val returnInfo: String? = null,
                                  val hasCartSupport: Boolean = false,
                                  val freeShippingThreshold: Int?,
                                  val country: String? = null,
                                  val label: String? = null,
                                  val tosUrl: String? = null,
                                  val tags: Array<StoreTags>? = null,
                                  val url: String? = null,
                                  val affiliateURL: String? = null,
                                  val affiliateRestrictions: String? = null,
                                  val currentCashbackOffer: StoreCashbackOffer? = null,
                                  val metadata: String? = null,
                                  val avgSavings30d: Int? = 0,
                                  val couponData: Array<CouponData>? = null,
                                  val publicCoupons: List<StoreDeal>? = null,
                                  val publicSaleCount: Int? = 0,
                                  val doubleGold: StoreDoubleGold? = null,
                                  val storeInsightsCouponSuccessLevel: Priority? = null
) : Parcelable {

    // Constants cross a Parcel by name and are rebuilt with valueOf, so renaming or removing one
    // makes reading a parcel that holds the old name throw IllegalArgumentException.
    enum class CheckoutState {
        HEALTHY, UNAVAILABLE, COMING_SOON, UNSUPPORTED, COUPON_ONLY
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable count, enum or nested value gets a leading flag so the reader knows whether a
    // value follows. For example, publicCouponCount = 5 writes 1 then 5, while null writes only 0
    // and nothing else.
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
        if (publicCouponCount == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(publicCouponCount)
        }
        if (hiddenCouponCount == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(hiddenCouponCount)
        }
        out.writeString(returnInfo)
        // The Boolean is stored as an int; the reader treats any non-zero value as true.
        out.writeInt(if (hasCartSupport) 1 else 0)
        if (freeShippingThreshold == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(freeShippingThreshold)
        }
        out.writeString(country)
        out.writeString(label)
        out.writeString(tosUrl)
        if (tags == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many times to call
            // StoreTags.CREATOR. Two tags write 1, then 2, then each tag's own fields in turn.
            out.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(url)
        out.writeString(affiliateURL)
        out.writeString(affiliateRestrictions)
        if (currentCashbackOffer == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // The nested offer writes its own fields inline; the reader gets the matching creator
            // through parcelize's parcelableCreator.
            currentCashbackOffer.writeToParcel(out, flags)
        }
        out.writeString(metadata)
        if (avgSavings30d == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(avgSavings30d)
        }
        if (couponData == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(couponData.size)
            couponData.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (publicCoupons == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(publicCoupons.size)
            publicCoupons.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (publicSaleCount == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(publicSaleCount)
        }
        if (doubleGold == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            doubleGold.writeToParcel(out, flags)
        }
        if (storeInsightsCouponSuccessLevel == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // Priority is also sent by constant name, so it carries the same valueOf rename hazard
            // as CheckoutState.
            out.writeString(storeInsightsCouponSuccessLevel.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Store> = StoreCreator()
    }

    // Reads values in exactly the order writeToParcel wrote them. A flag of 0 means no value was
    // written, so nothing more is read for that property and the next read starts at the following
    // field.
    class StoreCreator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // storeId and name are non-null properties, so a null string at these positions makes
            // !! throw NullPointerException instead of building a Store.
            val storeId = parcel.readString()!!
            val name = parcel.readString()!!
            val checkoutState: CheckoutState?
            if (parcel.readInt() == 0) {
                checkoutState = null
            }
            else {
                checkoutState = CheckoutState.valueOf(parcel.readString()!!)
            }
            val publicCouponCount: Int?
            if (parcel.readInt() == 0) {
                publicCouponCount = null
            }
            else {
                publicCouponCount = parcel.readInt()
            }
            val hiddenCouponCount: Int?
            if (parcel.readInt() == 0) {
                hiddenCouponCount = null
            }
            else {
                hiddenCouponCount = parcel.readInt()
            }
            val returnInfo = parcel.readString()
            val hasCartSupport = parcel.readInt() != 0
            val freeShippingThreshold: Int?
            if (parcel.readInt() == 0) {
                freeShippingThreshold = null
            }
            else {
                freeShippingThreshold = parcel.readInt()
            }
            val country = parcel.readString()
            val label = parcel.readString()
            val tosUrl = parcel.readString()
            val tags: Array<StoreTags>?
            if (parcel.readInt() == 0) {
                tags = null
            }
            else {
                val size = parcel.readInt()
                // The Array constructor runs the lambda once per index in order, and each call
                // consumes one tag from the parcel's current position.
                tags = Array(size) {
                    StoreTags.CREATOR.createFromParcel(parcel)
                }
            }
            val url = parcel.readString()
            val affiliateURL = parcel.readString()
            val affiliateRestrictions = parcel.readString()
            val currentCashbackOffer: StoreCashbackOffer?
            if (parcel.readInt() == 0) {
                currentCashbackOffer = null
            }
            else {
                currentCashbackOffer = parcelableCreator<StoreCashbackOffer>().createFromParcel(parcel)
            }
            val metadata = parcel.readString()
            val avgSavings30d: Int?
            if (parcel.readInt() == 0) {
                avgSavings30d = null
            }
            else {
                avgSavings30d = parcel.readInt()
            }
            val couponData: Array<CouponData>?
            if (parcel.readInt() == 0) {
                couponData = null
            }
            else {
                val size = parcel.readInt()
                couponData = Array(size) {
                    CouponData.CREATOR.createFromParcel(parcel)
                }
            }
            val deals: List<StoreDeal>?
            if (parcel.readInt() == 0) {
                deals = null
            }
            else {
                val size = parcel.readInt()
                // List(size) reads the deals in write order, so publicCoupons keeps its element
                // order across the parcel.
                deals = List(size) {
                    parcelableCreator<StoreDeal>().createFromParcel(parcel)
                }
            }
            val publicSaleCount: Int?
            if (parcel.readInt() == 0) {
                publicSaleCount = null
            }
            else {
                publicSaleCount = parcel.readInt()
            }
            val storeDoubleGold: StoreDoubleGold?
            if (parcel.readInt() == 0) {
                storeDoubleGold = null
            }
            else {
                storeDoubleGold = StoreDoubleGold.CREATOR.createFromParcel(parcel)
            }
            val storeInsightsCouponSuccessLevel: Priority?
            if (parcel.readInt() == 0) {
                storeInsightsCouponSuccessLevel = null
            }
            else {
                storeInsightsCouponSuccessLevel = Priority.valueOf(parcel.readString()!!)
            }
            // Arguments are positional, so their order must match the constructor; the local deals
            // maps to publicCoupons.
            return Store(
                storeId,
                name,
                checkoutState,
                publicCouponCount,
                hiddenCouponCount,
                returnInfo,
                hasCartSupport,
                freeShippingThreshold,
                country,
                label,
                tosUrl,
                tags,
                url,
                affiliateURL,
                affiliateRestrictions,
                currentCashbackOffer,
                metadata,
                avgSavings30d,
                couponData,
                deals,
                publicSaleCount,
                storeDoubleGold,
                storeInsightsCouponSuccessLevel
            )
        }

        /**
         * Parcel uses this when reading Store arrays; every slot starts null and is filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
