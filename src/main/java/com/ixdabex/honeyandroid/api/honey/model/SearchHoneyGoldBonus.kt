/*
 * Holds eight optional values (three Booleans, three Ints and two Floats), all defaulting to null,
 * and lets them travel in an Android Parcel. writeToParcel and the CREATOR's createFromParcel must
 * stay in step. Both walk the properties in constructor order, and each property costs one int
 * flag plus, when present, one int or float.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With this annotation Moshi serialises the class through SearchHoneyGoldBonusJsonAdapter. Because
 * every property defaults to null, a key missing from the JSON leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class SearchHoneyGoldBonus(

    val active: Boolean? = null,

    val commissionFundedOffer: Boolean? = null,

    val flatFee: Boolean? = null,

    val goldGiven7d: Int? = null,

    val goldMaxPercent: Float? = null,

    val goldMinPercent: Float? = null,

    val maxFlatFee: Int? = null,

    val minFlatFee: Int? = null,

    ): Parcelable {
    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (active != null) {
            parcel.writeInt(1)
            // Booleans travel as int 1 or 0. Example: active = false writes 1 then 0, while active
            // = null writes a single 0.
            parcel.writeInt(if (active) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (commissionFundedOffer != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (commissionFundedOffer) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (flatFee != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (flatFee) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (goldGiven7d != null) {
            parcel.writeInt(1)
            parcel.writeInt(goldGiven7d)
        } else {
            parcel.writeInt(0)
        }
        if (goldMaxPercent != null) {
            parcel.writeInt(1)
            // Floats are written with writeFloat, so the reader must use readFloat at this
            // position, not readInt.
            parcel.writeFloat(goldMaxPercent)
        } else {
            parcel.writeInt(0)
        }
        if (goldMinPercent != null) {
            parcel.writeInt(1)
            parcel.writeFloat(goldMinPercent)
        } else {
            parcel.writeInt(0)
        }
        if (maxFlatFee != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxFlatFee)
        } else {
            parcel.writeInt(0)
        }
        if (minFlatFee != null) {
            parcel.writeInt(1)
            parcel.writeInt(minFlatFee)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHoneyGoldBonus> = object : Parcelable.Creator<SearchHoneyGoldBonus> {
            override fun createFromParcel(source: Parcel): SearchHoneyGoldBonus = SearchHoneyGoldBonus(
                if ((source.readInt()) != 0) source.readInt() != 0 else null,
                if ((source.readInt()) != 0) source.readInt() != 0 else null,
                if ((source.readInt()) != 0) source.readInt() != 0 else null,
                if ((source.readInt()) != 0) source.readInt() else null,
                if ((source.readInt()) != 0) source.readFloat() else null,
                if ((source.readInt()) != 0) source.readFloat() else null,
                if ((source.readInt()) != 0) source.readInt() else null,
                if ((source.readInt()) != 0) source.readInt() else null
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SearchHoneyGoldBonus?> = arrayOfNulls(size)
        }
    }
}
