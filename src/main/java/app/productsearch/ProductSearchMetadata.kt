/*
 * Carries search-result metadata that the filter options are built from, and passes it between
 * Android components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. A nullable nested object or number is preceded by a 0/1 flag int, and
 * each list of parcelables is preceded by its count. sliderMaxPrice reads maxPrice for the price
 * slider.
 */
package app.productsearch

import android.os.Parcel
import android.os.Parcelable
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import com.ixdabex.honeyandroid.api.honey.model.Store

data class ProductSearchMetadata(
    val brands: List<String>?,
    val multipleTopLevelCategories: Boolean,
    val suggestedCategories: SuggestedCategories?,
    val colors: List<String>,
    val stores: List<Store>,
    val sizes: List<SizeMenu>,
    val maxPrice: Int?,
    val isStoreFront: Boolean
) : Parcelable {

    /**
     * Empty metadata: no brands or categories, no price, not a store front.
     */
    constructor() : this(listOf(), false, null, listOf(), listOf(), listOf(), null, false)

    /**
     * A null brands list is written by writeStringList as a null marker and comes back null here,
     * while colors is turned into an empty list with orEmpty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else SuggestedCategories.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList().orEmpty(),
        parcel.readInt().let { iteratins ->
            buildList {
                // The count comes from writeToParcel, so a count of 0 yields an empty list and
                // reads nothing more.
                for (i in 0 until iteratins) {
                    add(Store.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { iteratins ->
            buildList {
                for (i in 0 until iteratins) {
                    add(SizeMenu.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { maxPrice ->
            if (maxPrice == 0) null else parcel.readInt()
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(brands)
        out.writeInt(if (multipleTopLevelCategories) 1 else 0)
        if (suggestedCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields inline, so the reader must call its CREATOR
            // right after reading the flag.
            suggestedCategories.writeToParcel(out, flags)
        }
        out.writeStringList(colors)

        out.writeInt(stores.size)
        stores.forEach { store ->
            store.writeToParcel(out, flags)
        }

        out.writeInt(sizes.size)
        sizes.forEach { size ->
            size.writeToParcel(out, flags)
        }
        // The flag, not the value, marks null, so a max price of 0 is written as 1 then 0 and is
        // read back as 0, not null.
        if (maxPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxPrice)
        }
        out.writeInt(if (isStoreFront) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSearchMetadata> {
        override fun createFromParcel(parcel: Parcel): ProductSearchMetadata {
            return ProductSearchMetadata(parcel)
        }

        override fun newArray(size: Int): Array<ProductSearchMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

/** Upper end of the price slider: the highest price of the results, 200 when unknown. */
fun sliderMaxPrice(data: ProductSearchMetadata): Float = (data.maxPrice ?: 200).toFloat()
