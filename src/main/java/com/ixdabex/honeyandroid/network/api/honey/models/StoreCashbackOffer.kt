/*
 * Holds one store's cashback offer, built from JSON by Moshi and passed between Android components
 * through a Parcel. All seven fields are nullable, and the derived flags turn them into simple
 * checks: a rate counts only when it is non-null and its maximum (or fixed value) is non-zero.
 * hasRewards combines those checks with the requirement that active is exactly true. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order, each preceded by an int
 * presence flag, and CREATOR exposes Creator to the framework.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCashbackOffer(
    val active: Boolean?,
    val minPercent: Float?,
    val maxPercent: Float?,
    val minFlatFee: Float?,
    val maxFlatFee: Float?,
    val isFlatFee: Boolean?,
    val fixedRatePercent: Float?

) : Parcelable {

    /**
     * A fixed rate of 0f is treated the same as a missing one, so null and 0.0 both give false.
     */
    val hasFixedRatePercent: Boolean
        get() = fixedRatePercent != null && fixedRatePercent != 0f
    /**
     * Only maxFlatFee is compared with zero, so minFlatFee 0f with maxFlatFee 5f gives true, while
     * any minimum with maxFlatFee 0f gives false.
     */
    val hasFlatFee: Boolean
        get() = minFlatFee != null && maxFlatFee != null && maxFlatFee != 0f
    val hasPercent: Boolean
        get() = minPercent != null && maxPercent != null && maxPercent != 0f
    /**
     * An offer with maxPercent 3f but active null or false still gives false, because a rate alone
     * is not enough.
     */
    val hasRewards: Boolean
        get() = (hasPercent || hasFlatFee || hasFixedRatePercent) && active == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
        if (active != null) {
            dest.writeInt(1)
            // Booleans are stored as ints, so a present false takes two ints (1 then 0) and a null
            // takes one int (0).
            dest.writeInt(if (active) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (minPercent != null) {
            dest.writeInt(1)
            dest.writeFloat(minPercent)
        } else {
            dest.writeInt(0)
        }

        if (maxPercent != null) {
            dest.writeInt(1)
            dest.writeFloat(maxPercent)
        } else {
            dest.writeInt(0)
        }

        if (minFlatFee != null) {
            dest.writeInt(1)
            dest.writeFloat(minFlatFee)
        } else {
            dest.writeInt(0)
        }

        if (maxFlatFee != null) {
            dest.writeInt(1)
            dest.writeFloat(maxFlatFee)
        } else {
            dest.writeInt(0)
        }

        if (isFlatFee != null) {
            dest.writeInt(1)
            dest.writeInt(if (isFlatFee) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (fixedRatePercent != null) {
            dest.writeInt(1)
            dest.writeFloat(fixedRatePercent)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads each presence int and then, only when it is non-zero, the value that follows,
     * mirroring writeToParcel. A 0 flag means the next read already belongs to the following
     * field, so reordering either side shifts every later value.
     */
    class Creator : Parcelable.Creator<StoreCashbackOffer> {
        override fun createFromParcel(`in`: Parcel): StoreCashbackOffer {
            return StoreCashbackOffer(
                if (`in`.readInt() != 0) {
                    `in`.readInt() != 0
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readFloat()
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readFloat()
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readFloat()
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readFloat()
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readInt() != 0
                } else {
                    null
                },
                if (`in`.readInt() != 0) {
                    `in`.readFloat()
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<StoreCashbackOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a plain static field on the class, which is where the Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCashbackOffer> = Creator()
    }
}
