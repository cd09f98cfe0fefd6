/*
 * Holds one product record read from an Apollo GraphQL response and gives it value semantics. The
 * companion's invoke walks the top-level fields array by index. It reads scalars, an optional
 * nested PriceHistory object, a required Store object and two fragments, and throws through !!
 * when a required value is absent. Each nested class pairs its own fields array with the reads in
 * invoke, so every index used there must keep matching its entry. equals, hashCode and toString
 * cover every constructor property, and nested objects go through their own overrides.
 */
package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

class ProductFragment(
    val __typename: String,
    val availability: Boolean?,
    val brand: String?,
    val description: String?,
    val extDescription: String?,
    val imageUrlSecondary: List<String>?,
    val priceHistory: PriceHistory?,
    val productDetails: Any?,
    val quantityAllowed: Int?,
    val quantityInStock: Int?,
    val store: Store,
    val updated: Any?,
    val fragments: Fragments,
) {
    /**
     * Both properties are required, so invoke throws when either is absent instead of building a
     * PriceHistory that holds nulls.
     */
    class PriceHistory(
        val history: List<Any>,
        val __typename: String,
    ) {
        override fun toString(): String = "PriceHistory(" +
            "__typename=" + __typename + ", " +
            "history=" + history + ")"

        /**
         * Multiplies the typename hash by 31 and adds the history hash; with hashes 5 and 7 that
         * gives 5*31+7 = 162. Int overflow wraps without error.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result += history.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceHistory) return false
            if (__typename != other.__typename) return false
            if (history != other.history) return false
            return true
        }

        companion object {
            /**
             * Index 0 feeds __typename and index 1 feeds history in invoke; false as the fourth
             * argument marks each field as not optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("history", "history", null, false, null)
            )
        }
    }

    override fun toString(): String = "ProductFragment(" +
        "__typename=" + __typename + ", " +
        "availability=" + availability + ", " +
        "brand=" + brand + ", " +
        "description=" + description + ", " +
        "extDescription=" + extDescription + ", " +
        "imageUrlSecondary=" + imageUrlSecondary + ", " +
        "priceHistory=" + priceHistory + ", " +
        "productDetails=" + productDetails + ", " +
        "quantityAllowed=" + quantityAllowed + ", " +
        "quantityInStock=" + quantityInStock + ", " +
        "store=" + store + ", " +
        "updated=" + updated + ", " +
        "fragments=" + fragments + ")"

    /**
     * Folds each property in constructor order by multiplying by 31 and adding its hash, with 0
     * for a null. For example, a typename hash of 2 and a null availability give 2*31+0 = 62
     * before the brand step. Objects that are equal reach the same sum, because equals compares
     * the same properties.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result *= 31
        result += (availability?.hashCode() ?: 0)
        result *= 31
        result += (brand?.hashCode() ?: 0)
        result *= 31
        result += (description?.hashCode() ?: 0)
        result *= 31
        result += (extDescription?.hashCode() ?: 0)
        result *= 31
        result += (imageUrlSecondary?.hashCode() ?: 0)
        result *= 31
        result += (priceHistory?.hashCode() ?: 0)
        result *= 31
        result += (productDetails?.hashCode() ?: 0)
        result *= 31
        result += (quantityAllowed?.hashCode() ?: 0)
        result *= 31
        result += (quantityInStock?.hashCode() ?: 0)
        result *= 31
        result += store.hashCode()
        result *= 31
        result += (updated?.hashCode() ?: 0)
        result *= 31
        result += fragments.hashCode()
        return result
    }

    /**
     * Compares property by property with ==, so two nulls match and nested objects go through
     * their own equals; the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFragment) return false
        if (__typename != other.__typename) return false
        if (availability != other.availability) return false
        if (brand != other.brand) return false
        if (description != other.description) return false
        if (extDescription != other.extDescription) return false
        if (imageUrlSecondary != other.imageUrlSecondary) return false
        if (priceHistory != other.priceHistory) return false
        if (productDetails != other.productDetails) return false
        if (quantityAllowed != other.quantityAllowed) return false
        if (quantityInStock != other.quantityInStock) return false
        if (store != other.store) return false
        if (updated != other.updated) return false
        if (fragments != other.fragments) return false
        return true
    }

    /**
     * Wraps the ProductDisplayFragment read from the same response object as the product fields;
     * its single fields entry is what invoke passes to readFragment.
     */
    class Fragments(
        val productDisplayFragment: ProductDisplayFragment,
    ) {
        override fun toString(): String = "Fragments(" +
            "productDisplayFragment=" + productDisplayFragment + ")"

        override fun hashCode(): Int = productDisplayFragment.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fragments) return false
            if (productDisplayFragment != other.productDisplayFragment) return false
            return true
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", emptyList())
            )
        }
    }

    /**
     * Inside Store, the name Fragments means Store.Fragments, not the outer
     * ProductFragment.Fragments, so the two wrappers cannot stand in for each other.
     */
    class Store(
        val __typename: String,
        val fragments: Fragments,
    ) {
        override fun toString(): String = "Store(" +
            "__typename=" + __typename + ", " +
            "fragments=" + fragments + ")"

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result += fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Store) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        class Fragments(
            val storeDisplayFragment: StoreDisplayFragment,
        ) {
            override fun toString(): String = "Fragments(" +
                "storeDisplayFragment=" + storeDisplayFragment + ")"

            override fun hashCode(): Int = storeDisplayFragment.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (storeDisplayFragment != other.storeDisplayFragment) return false
                return true
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    companion object {
        /**
         * The fourth argument marks a field optional, matching the nullable Kotlin types. invoke
         * reads entries 0 to 11 by position, so inserting or reordering entries shifts every later
         * read.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("availability", "availability", null, true, null),
            ResponseField.forString("brand", "brand", null, true, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forString("extDescription", "extDescription", null, true, null),
            ResponseField.forList("imageUrlSecondary", "imageUrlSecondary", null, true, null),
            ResponseField.forObject("priceHistory", "priceHistory", null, true, null),
            ResponseField.forCustomType("productDetails", "productDetails", null, true, CustomScalarType.OBJECT, null),
            ResponseField.forInt("quantityAllowed", "quantityAllowed", null, true, null),
            ResponseField.forInt("quantityInStock", "quantityInStock", null, true, null),
            ResponseField.forObject("store", "store", null, false, null),
            ResponseField.forCustomType("updated", "updated", null, true, CustomScalarType.TIMESTAMP, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Reads one product from reader. A missing __typename or store, or a missing required
         * field inside a present nested object, ends in an exception instead of a partial result.
         */
        operator fun invoke(reader: ResponseReader): ProductFragment {
            val __typename = reader.readString(fields[0])!!
            val availability = reader.readBoolean(fields[1])
            val brand = reader.readString(fields[2])
            val description = reader.readString(fields[3])
            val extDescription = reader.readString(fields[4])
            // A missing list stays null, while a null string inside a present list makes it!!
            // throw.
            val imageUrlSecondary = reader.readList(fields[5]) { listItemReader ->
                listItemReader.readString()
            }?.map { it!! }
            // readObject yields null when priceHistory is absent. The block runs only for a
            // present object, and there __typename and history must both exist.
            val priceHistory = reader.readObject(fields[6]) { reader ->
                PriceHistory(
                    __typename = reader.readString(PriceHistory.fields[0])!!,
                    history = reader.readList(PriceHistory.fields[1], ObjectMapper2)!!.map { it!! },
                )
            }
            // The cast holds because fields[7] comes from forCustomType; the OBJECT scalar type
            // selects the conversion, and the result stays typed as Any.
            val productDetails = reader.readCustomType<Any>(fields[7] as ResponseField.CustomTypeField)
            val quantityAllowed = reader.readInt(fields[8])
            val quantityInStock = reader.readInt(fields[9])
            // Store is required: both a null object and a null __typename inside it throw.
            val store = reader.readObject(fields[10]) { reader ->
                Store(
                    __typename = reader.readString(Store.fields[0])!!,
                    fragments = reader.readFragment(Store.Fragments.fields[0], SearchStoresMapper).let {
                        // A SearchStoresMapper result that is not a StoreDisplayFragment makes
                        // this cast throw.
                        it as StoreDisplayFragment
                        Store.Fragments(it)
                    },
                )
            }!!
            // Same cast reasoning as productDetails, with the TIMESTAMP scalar type deciding the
            // conversion.
            val updated = reader.readCustomType<Any>(fields[11] as ResponseField.CustomTypeField)
            return ProductFragment(
                __typename = __typename,
                availability = availability,
                brand = brand,
                description = description,
                extDescription = extDescription,
                imageUrlSecondary = imageUrlSecondary,
                priceHistory = priceHistory,
                productDetails = productDetails,
                quantityAllowed = quantityAllowed,
                quantityInStock = quantityInStock,
                store = store,
                updated = updated,
                fragments = reader.readFragment(Fragments.fields[0], StoreReader).let {
                    // The product-level fragment comes from StoreReader, and a result that is not
                    // a ProductDisplayFragment throws here; the Fragments built here is the outer
                    // ProductFragment.Fragments.
                    it as ProductDisplayFragment
                    Fragments(it)
                },
            )
        }
    }
}
