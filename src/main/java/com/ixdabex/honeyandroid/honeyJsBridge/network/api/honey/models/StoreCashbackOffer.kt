/*
 * Holds one store's cashback terms: an active flag, optional percent and flat-fee bounds, a
 * flat-fee flag and an optional fixed rate. The has* properties delegate their checks to
 * ViewUtils. hasRewards combines store eligibility, at least one reward kind and the active flag.
 * The object is Parcelable through a hand-written parcel layout that Creator reads back in the
 * same order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import utils.ViewUtils

@JsonClass(generateAdapter = true)
data class StoreCashbackOffer(
    val active: Boolean = false,
    val minPercent: Float?,
    val maxPercent: Float?,
    val minFlatFee: Float?,
    val maxFlatFee: Float?,
    val isFlatFee: Boolean = false,
    val fixedRatePercent: Float?
) : Parcelable {

    // Set after construction; not part of equals/hashCode and not written to the parcel.
    var storeId: String? = null

    val hasPercent: Boolean
        get() = ViewUtils.hasPercent(this)

    val hasFlatFee: Boolean
        get() = ViewUtils.hasFlatFee(this)

    val hasFixedRatePercent: Boolean
        get() = ViewUtils.hasFixedRatePercent(this)

    /**
     * && short-circuits, so ViewUtils.isStoreEligible runs first and active is checked last.
     * storeId may still be null here if it was never assigned.
     */
    val hasRewards: Boolean
        get() = ViewUtils.isStoreEligible(this, storeId) &&
                (hasPercent || hasFlatFee || hasFixedRatePercent) && active

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (active) 1 else 0)
        // Each nullable float is written as a presence int followed by the value only if present.
        // For example, a null minPercent writes just 0, while 2.5 writes 1 and then 2.5f.
        if (minPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(minPercent)
        }
        if (maxPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(maxPercent)
        }
        if (minFlatFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(minFlatFee)
        }

        if (maxFlatFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(maxFlatFee)
        }

        // The write order must match the read order in createFromParcel field for field. A
        // mismatch would shift every later value.
        dest.writeInt(if (isFlatFee) 1 else 0)
        if (fixedRatePercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(fixedRatePercent)
        }
    }

    class Creator : Parcelable.Creator<StoreCashbackOffer> {
        override fun createFromParcel(parcel: Parcel): StoreCashbackOffer {
            // Kotlin evaluates the arguments left to right, so each readInt/readFloat pair
            // consumes exactly what writeToParcel wrote for that parameter. Any nonzero int reads
            // as true.
            return StoreCashbackOffer(parcel.readInt() != 0
                , if (parcel.readInt() == 0) null else parcel.readFloat()
                , if (parcel.readInt() == 0) null else parcel.readFloat()
                , if (parcel.readInt() == 0) null else parcel.readFloat()
                , if (parcel.readInt() == 0) null else parcel.readFloat()
                , parcel.readInt() != 0
                , if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<StoreCashbackOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCashbackOffer> = Creator()
    }
}
