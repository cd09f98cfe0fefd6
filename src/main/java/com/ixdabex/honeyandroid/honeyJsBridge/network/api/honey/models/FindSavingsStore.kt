/*
 * Wraps an optional StoreMetadata and makes it Parcelable. writeToParcel puts a one-int presence
 * flag ahead of the metadata body, and createFromParcel reads them back in the same order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindSavingsStore(
    val metadata: StoreMetadata? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (metadata != null) {
            // 1 means a metadata body follows, and 0 means nothing more is written for this field.
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FindSavingsStore> {
        /**
         * The read order mirrors writeToParcel: the flag first, then the metadata body only when
         * the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): FindSavingsStore = FindSavingsStore(
            if (parcel.readInt() != 0) StoreMetadata.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<FindSavingsStore?> = arrayOfNulls(size)
    }
}
