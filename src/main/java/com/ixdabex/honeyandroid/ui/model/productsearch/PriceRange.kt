/*
 * Holds an optional minimum and maximum price and carries it through Android parcels and Moshi
 * JSON. In the parcel format each field is a presence flag followed by its value. The creator
 * reads the fields back in the same order, so writeToParcel and createFromParcel must change
 * together.
 */
package com.ixdabex.honeyandroid.ui.model.productsearch

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
class PriceRange(
  val minPrice: Int? = null,
  val maxPrice: Int? = null
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PriceRange> = object : Parcelable.Creator<PriceRange> {
      // Each field reads a flag first: 0 means null and no value follows, and anything else means
      // the next int is the value.
      override fun createFromParcel(source: Parcel): PriceRange = PriceRange(
        source.run { if (readInt() == 0) null else readInt() },
        source.run { if (readInt() == 0) null else readInt() }
      )
      override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PriceRange) return false

    if (minPrice != other.minPrice) return false
    if (maxPrice != other.maxPrice) return false

    return true
  }

  override fun hashCode(): Int {
    var result = minPrice.hashCode()
    result = 31 * result + maxPrice.hashCode()
    return result
  }

  override fun toString(): String = PriceLabels.minPriceLabel(this) + " - " + PriceLabels.maxPriceLabel(this, 200)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The let block writes the flag 1 before the outer writeInt writes the value. For minPrice = 5
    // this writes 1 then 5, and for null it writes only 0.
    out.writeInt(minPrice?.let {
      out.writeInt(1)
      it
    } ?: 0)
    out.writeInt(maxPrice?.let {
      out.writeInt(1)
      it
    } ?: 0)
  }
}
