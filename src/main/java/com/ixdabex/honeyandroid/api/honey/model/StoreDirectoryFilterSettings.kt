/*
 * Holds the store directory's search state (query, optional sort, category, country, page and
 * store ids) and can be carried in Android Parcels. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: query, a 0/1 sort flag followed by the enum name
 * only when it is 1, category, country, page, then the id list.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.search.ProductInsightMetric

@JsonClass(generateAdapter = true)
data class StoreDirectoryFilterSettings(
    val query: String = "",
    val sortType: ProductInsightMetric? = null,
    val selectedCategory: String? = null,
    val selectedCountryCode: String? = null,
    val page: Int = 1,
    val storeIds: List<String>? = null
) : Parcelable {

    /**
     * Rebuilds an instance from a parcel; query is read with !! because writeToParcel always
     * writes the non-null query.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ProductInsightMetric.valueOf(parcel.readString()!!)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
    )

    /**
     * True when no category, country or sort is chosen; query, page and storeIds do not count. It
     * is computed once, on first access.
     */
    val isEmpty: Boolean by lazy {
        selectedCategory.isNullOrBlank() && selectedCountryCode.isNullOrBlank() && sortType == null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        sortType.let { sortType ->
            if (sortType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(sortType.name)
            }
        }
        parcel.writeString(selectedCategory)
        parcel.writeString(selectedCountryCode)
        parcel.writeInt(page)
        parcel.writeStringList(storeIds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreDirectoryFilterSettings> {
        override fun createFromParcel(parcel: Parcel): StoreDirectoryFilterSettings {
            return StoreDirectoryFilterSettings(parcel)
        }

        override fun newArray(size: Int): Array<StoreDirectoryFilterSettings?> {
            return arrayOfNulls(size)
        }
    }
}
