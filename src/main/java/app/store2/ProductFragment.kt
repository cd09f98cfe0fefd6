package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one product response. equals and hashCode cover all thirteen properties, so two instances
 * are equal only when every property matches, including the nested store and fragments.
 */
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
    class PriceHistory(
        val history: List<Any>,
        val __typename: String,
    ) {
        override fun toString(): String = "PriceHistory(" +
            "__typename=" + __typename + ", " +
            "history=" + history + ")"

        /**
         * Combines the two hashes with multiplier 31. For example, __typename "A" (hash 65) and an
         * empty history (hash 1) give 65 * 31 + 1 = 2016.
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
             * invoke reads PriceHistory.fields[0] and [1] by index. Reordering these entries
             * changes which entry each property is read with.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ), ResponseField.g(
                    responseName = "history",
                    fieldName = "history",
                    arguments = null,
                    optional = false,
                )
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
     * A null property adds 0. Int arithmetic wraps on overflow, which still gives a usable hash.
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
     * Compares the same properties that hashCode combines, so equal objects always get equal
     * hashes. A new property has to be added here, in hashCode and in toString.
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
            /**
             * Single FRAGMENT entry with no arguments or conditions. invoke reads the nested
             * display fragment through it.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    type = ResponseField.Type.FRAGMENT,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList(),
                )
            )
        }
    }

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
            /**
             * invoke reads only Store.fields[0]. The nested fragment is read through
             * Store.Fragments.fields[0] instead.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ), ResponseField.i(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                )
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
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList(),
                    )
                )
            }
        }
    }

    companion object {
        /**
         * invoke reads entries 0 through 11 by position. Inserting or moving an entry shifts which
         * property each read fills. Entries 7 and 11 must stay built with a CustomScalarType,
         * because invoke casts them to CustomTypeField.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.i(
                responseName = "__typename",
                fieldName = "__typename",
                optional = false,
            ),
            ResponseField.a(
                responseName = "availability",
                fieldName = "availability",
                arguments = null,
                optional = true,
            ),
            ResponseField.i(
                responseName = "brand",
                fieldName = "brand",
                optional = true,
            ),
            ResponseField.i(
                responseName = "description",
                fieldName = "description",
                optional = true,
            ),
            ResponseField.i(
                responseName = "extDescription",
                fieldName = "extDescription",
                optional = true,
            ),
            ResponseField.g(
                responseName = "imageUrlSecondary",
                fieldName = "imageUrlSecondary",
                arguments = null,
                optional = true,
            ),
            ResponseField.h(
                responseName = "priceHistory",
                fieldName = "priceHistory",
                arguments = null,
                optional = true,
            ),
            ResponseField.b(
                type = CustomScalarType.OBJECT,
                responseName = "productDetails",
                fieldName = "productDetails",
                optional = true,
            ),
            ResponseField.f(
                responseName = "quantityAllowed",
                fieldName = "quantityAllowed",
                arguments = null,
                optional = true,
            ),
            ResponseField.f(
                responseName = "quantityInStock",
                fieldName = "quantityInStock",
                arguments = null,
                optional = true,
            ),
            ResponseField.h(
                responseName = "store",
                fieldName = "store",
                arguments = null,
                optional = false,
            ),
            ResponseField.b(
                type = CustomScalarType.TIMESTAMP,
                responseName = "updated",
                fieldName = "updated",
                optional = true,
            ),
            ResponseField.i(
                responseName = "__typename",
                fieldName = "__typename",
                optional = false,
            )
        )

        operator fun invoke(reader: ResponseReader): ProductFragment {
            // __typename is declared non-optional. A null result throws NullPointerException here
            // rather than producing a partial object.
            val __typename = reader.c(fields[0])!!
            val availability = reader.b(fields[1])
            val brand = reader.c(fields[2])
            val description = reader.c(fields[3])
            val extDescription = reader.c(fields[4])
            // A missing list leaves imageUrlSecondary null. A null element inside a present list
            // throws at it!!.
            val imageUrlSecondary = reader.e(fields[5]) { listItemReader ->
                listItemReader.b()
            }?.map { it!! }
            // priceHistory itself may be null. When it is present, its __typename and history must
            // be non-null and history may hold no null items, or the !! calls throw.
            val priceHistory = reader.g(fields[6]) { reader ->
                PriceHistory(
                    __typename = reader.c(PriceHistory.fields[0])!!,
                    history = reader.e(PriceHistory.fields[1], ObjectMapper2)!!.map { it!! },
                )
            }
            // Throws ClassCastException if fields[7] is ever replaced by an entry that is not a
            // CustomTypeField.
            val productDetails = reader.f(fields[7] as ResponseField.CustomTypeField)
            val quantityAllowed = reader.h(fields[8])
            val quantityInStock = reader.h(fields[9])
            // store is declared non-optional, so a null result throws at the trailing !!.
            val store = reader.g(fields[10]) { reader ->
                Store(
                    __typename = reader.c(Store.fields[0])!!,
                    fragments = reader.d(Store.Fragments.fields[0], SearchStoresMapper).let {
                        // The value must be a StoreDisplayFragment. Any other type throws
                        // ClassCastException here.
                        it as StoreDisplayFragment
                        Store.Fragments(it)
                    },
                )
            }!!
            val updated = reader.f(fields[11] as ResponseField.CustomTypeField)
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
                fragments = reader.d(Fragments.fields[0], StoreReader).let {
                    // The value must be a ProductDisplayFragment. Any other type throws
                    // ClassCastException, and no ProductFragment is built.
                    it as ProductDisplayFragment
                    Fragments(it)
                },
            )
        }
    }
}
