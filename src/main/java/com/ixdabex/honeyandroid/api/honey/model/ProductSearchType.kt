/*
 * Makes the three search types Parcelable by writing the constant's name as a string and reading
 * it back with valueOf.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable

enum class ProductSearchType: Parcelable {
    CATEGORY,
    SEARCH,
    STOREFRONT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    class ParcelCreator : Parcelable.Creator<ProductSearchType> {
        override fun createFromParcel(input: Parcel): ProductSearchType {
            // A string that names no constant throws IllegalArgumentException and a null string
            // fails the !! check, so renaming a constant breaks reading its old name.
            return ProductSearchType.valueOf(input.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductSearchType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductSearchType> = ParcelCreator()
    }
}
