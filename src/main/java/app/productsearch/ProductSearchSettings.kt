/*
 * Holds a page number, a query and optional sort and filter settings, and turns those settings
 * into request parameters. The parameters are comma-joined lists, prices multiplied by 100, a sort
 * type name and a JSON array of stores. Most getters return null when their selection is missing
 * or empty, so callers can leave that parameter out. The class is Parcelable and writes a 0/1 flag
 * before the nested settings.
 */
package app.productsearch

import android.os.Parcel
import android.os.Parcelable
import app.sdata.json.MoshiProvider
import app.ui.common2.DomainListFormatter.formatDomainList
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType

/**
 * productSortFilterSettings is a var, so the getters reflect any reassignment, and it still takes
 * part in the data class equals and hashCode.
 */
data class ProductSearchSettings(val page: Int = 1, val query: String = "", var productSortFilterSettings: ProductSortFilterSettings? = null) : Parcelable {

    val brandsParam: String? get() {
        // Commas inside brand names are percent-encoded first, so the joined value splits back
        // into the same brands: "A,B" and "C" give "A%2CB,C".
        val brands = productSortFilterSettings?.selectedBrands?.map { brand -> brand.replace(",", "%2C") }?.joinToString(",")
        if (brands.isNullOrBlank()) return null
        return brands
    }

    val categoryParam: String? get() = formatDomainList(productSortFilterSettings?.selectedCategory)

    val colorsParam: String? get() {
        val colors = productSortFilterSettings?.selectedColors?.joinToString(",") ?: ""
        if (colors.isBlank()) return null
        return colors
    }

    fun getMaxPriceIfChanged(
        current: Int?
    ): Int? {
        // toInt is applied before both the comparison and the scaling; for example, with current
        // 150, a max of 120 gives 12000.
        return productSortFilterSettings?.priceRange?.maxPrice?.toInt()?.let { maxprice ->
            if (current == maxprice) return@let null
            // An unchanged max price gives null; otherwise it is converted to cents.
            maxprice * 100
        }
    }

    /**
     * The minimum is always scaled when set, with no comparison against a current value: 25 gives
     * 2500.
     */
    val minPriceCents: Int? get() = productSortFilterSettings?.priceRange?.minPrice?.let { cents -> cents * 100 }

    /**
     * Falls back to RELEVANCE's type when the settings or their sort type are missing.
     */
    val sortType: String? get() = productSortFilterSettings?.sortType?.type ?: SortType.RELEVANCE.type

    val storesJson: String? get() {
        // A missing or empty store set gives null instead of an empty JSON array.
        if (productSortFilterSettings?.selectedStores.isNullOrEmpty()) return null
        return productSortFilterSettings?.selectedStores?.let { stores ->
            MoshiProvider.moshi.adapter(Set::class.java).toJson(stores)
        }
    }

    val sizesParam: String? get() {
        return productSortFilterSettings
            ?.selectedSizes
            ?.joinToString(",")
            ?.takeIf { sizes -> sizes.isNotBlank() }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(page)
        out.writeString(query)
        val settings = productSortFilterSettings
        if (settings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            settings.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductSearchSettings> {
        override fun createFromParcel(parcel: Parcel): ProductSearchSettings {
            return ProductSearchSettings(
                page = parcel.readInt(),
                query = parcel.readString()!!,
                productSortFilterSettings = parcel.readInt().let { b -> if (b == 0) null else b }?.let { ProductSortFilterSettings.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ProductSearchSettings?> = arrayOfNulls(size)
    }
}
