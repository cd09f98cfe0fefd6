/*
 * Holds three optional store settings. Moshi reads two of them from JSON under pns_-prefixed
 * names, and the whole object travels between Android components as a Parcelable that is written
 * and read in one fixed field order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreMetadata(
        val androidFSEnabled: Boolean? = false,
        @Json(name = "pns_disableDac")
        val disableDac: String? = null,
        @Json(name = "pns_siteCodeMax")
        val siteCodeMax: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * For androidFSEnabled=true, disableDac=null, siteCodeMax=5, the layout is ints 1 and 1, a
     * null string, then ints 1 and 5. The string needs no flag because writeString records null
     * itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A presence flag precedes each nullable value
        if (androidFSEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (androidFSEnabled) 1 else 0)
        }
        writeString(disableDac)
        if (siteCodeMax != null) {
            writeInt(1)
            writeInt(siteCodeMax)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreMetadata> = StoreMetadataCreator()
    }

    class StoreMetadataCreator : Parcelable.Creator<StoreMetadata> {

        /**
         * Reads the fields in the same order writeToParcel wrote them. Named arguments are
         * evaluated in source order, so reordering them would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
                StoreMetadata(
                        androidFSEnabled = if (readInt() == 0) null else readInt() != 0,
                        disableDac = readString(),
                        siteCodeMax = if (readInt() != 0) readInt() else null
                )
        }

        override fun newArray(size: Int): Array<StoreMetadata?> = arrayOfNulls(size)
    }
}
