/*
 * Holds a product search's sort and filter choices as an immutable value that Moshi converts to
 * and from JSON and Android passes through a Parcel. Four lazy properties derive flags and a path
 * from the constructor values, and each is computed at most once per instance. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order, so the two must be changed
 * together.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.squareup.moshi.JsonClass
import com.ixdabex.honeyandroid.ui.model.productsearch.isInfinite as isEmpty

@JsonClass(generateAdapter = true)
data class ProductSortFilterSettings(
    val sortType: SortType? = null,
    val rootCategoryPrefix: String = "",
    val selectedCategory: String? = null,
    val priceRange: PriceRange = PriceRange(),
    val offersOnly: Boolean = false,
    val onSaleOnly: Boolean = false,
    val selectedStores: Set<String> = emptySet(),
    val selectedBrands: Set<String> = emptySet(),
    val selectedSizes: Set<String> = emptySet(),
    val selectedColors: Set<String> = emptySet(),
) : Parcelable {
    /**
     * True when no category is set (null or blank), priceRange.isEmpty() holds, all four sets are
     * empty and both toggles are off; sortType and rootCategoryPrefix are not checked. On
     * priceRange, isEmpty is the imported alias of isInfinite.
     */
    val isDefault: Boolean by lazy {
        selectedCategory.isNullOrBlank()
                && priceRange.isEmpty()
                && selectedStores.isEmpty()
                && selectedBrands.isEmpty()
                && selectedSizes.isEmpty()
                && selectedColors.isEmpty()
                && !offersOnly
                && !onSaleOnly
    }
    /**
     * Same test as isDefault except that selectedStores is ignored, so a selection made only of
     * stores still gives true.
     */
    val categoryOnlyState by lazy {
        selectedCategory.isNullOrBlank()
                && priceRange.isEmpty()
                && selectedBrands.isEmpty()
                && selectedSizes.isEmpty()
                && selectedColors.isEmpty()
                && !offersOnly
                && !onSaleOnly
    }
    /**
     * Looks only at priceRange and the four sets; the category and both toggles are ignored.
     */
    val priceOnlyState by lazy {
        priceRange.isEmpty()
                && selectedStores.isEmpty()
                && selectedBrands.isEmpty()
                && selectedSizes.isEmpty()
                && selectedColors.isEmpty()
    }
    /**
     * Drops rootCategoryPrefix, then one leading dot: prefix "Home" and category
     * "Home.Kitchen.Pans" give "Kitchen.Pans". A category equal to the prefix leaves an empty
     * string, which is returned as null just like a missing category.
     */
    val categoryPath by lazy {
        val path = selectedCategory?.let {
            it.removePrefix(rootCategoryPrefix).removePrefix(".")
        }
        if (path.isNullOrBlank()) {
            null
        } else {
            path
        }
    }

    override fun describeContents(): Int = 0

    /**
     * sortType goes in as a 0/1 presence int followed by its enum name only when present; each set
     * goes in as its size followed by that many strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sortType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sortType.name)
        }
        out.writeString(rootCategoryPrefix)
        out.writeString(selectedCategory)
        // PriceRange writes its own fields inline, so createFromParcel must read it back at this
        // same position.
        priceRange.writeToParcel(out, flags)
        out.writeInt(if (offersOnly) 1 else 0)
        out.writeInt(if (onSaleOnly) 1 else 0)
        out.writeInt(selectedStores.size)
        for (store in selectedStores) {
            out.writeString(store)
        }
        out.writeInt(selectedBrands.size)
        for (brand in selectedBrands) {
            out.writeString(brand)
        }
        out.writeInt(selectedSizes.size)
        for (size in selectedSizes) {
            out.writeString(size)
        }
        out.writeInt(selectedColors.size)
        for (color in selectedColors) {
            out.writeString(color)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSortFilterSettings> {
        override fun createFromParcel(parcel: Parcel): ProductSortFilterSettings {
            // SortType.valueOf throws IllegalArgumentException when the stored name matches no
            // constant, so renaming a constant breaks parcels written before the rename.
            val sortType = if (parcel.readInt() == 0) null else SortType.valueOf(
                parcel.readString()!!
            )
            val rootCategoryPrefix = parcel.readString()!!
            val selectedCategory = parcel.readString()
            val priceRange = PriceRange.CREATOR.createFromParcel(parcel)
            val offersOnly = parcel.readInt() != 0
            val onSaleOnly = parcel.readInt() != 0
            // Each count read drives exactly that many readString calls, and the sets keep the
            // insertion order in which the strings were written.
            val selectedStores = mutableSetOf<String>()
            val storesCount = parcel.readInt()
            repeat(storesCount) {
                selectedStores += parcel.readString()!!
            }
            val selectedBrands = mutableSetOf<String>()
            val brandsCount = parcel.readInt()
            repeat(brandsCount) {
                selectedBrands += parcel.readString()!!
            }
            val selectedSizes = mutableSetOf<String>()
            val sizesCount = parcel.readInt()
            repeat(sizesCount) {
                selectedSizes += parcel.readString()!!
            }
            val selectedColors = mutableSetOf<String>()
            val colorsCount = parcel.readInt()
            repeat(colorsCount) {
                selectedColors += parcel.readString()!!
            }
            return ProductSortFilterSettings(
                sortType,
                rootCategoryPrefix,
                selectedCategory,
                priceRange,
                offersOnly,
                onSaleOnly,
                selectedStores,
                selectedBrands,
                selectedSizes,
                selectedColors
            )
        }

        override fun newArray(size: Int): Array<ProductSortFilterSettings?> {
            return arrayOfNulls(size)
        }
    }
}
