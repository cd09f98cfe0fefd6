/*
 * Holds two optional Boolean flags and implements Parcelable by hand, writing each as a presence
 * int followed by a value int and reading them back in the same order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDealMeta(
  val freeShipping: Boolean?,
  val freeDelivery: Boolean?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<StoreDealMeta> {
    override fun createFromParcel(parcel: Parcel): StoreDealMeta {
      // Each nullable value is preceded by a presence flag
      return StoreDealMeta(
              freeShipping = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
              freeDelivery = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
      )
    }

    override fun newArray(size: Int): Array<StoreDealMeta?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Example: freeShipping = true, freeDelivery = null writes the ints 1, 1, 0.
    parcel.apply {
      // Write freeShipping
      if (freeShipping == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (freeShipping) 1 else 0)
      }

      // Write freeDelivery
      if (freeDelivery == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (freeDelivery) 1 else 0)
      }

    }
  }

  override fun describeContents(): Int {
    return 0
  }
}
