/*
 * Models one droplisted product entry and parses it from a GraphQL response reader.
 * DroplistFragmentMapper.parse walks FIELDS in index order. It reads scalars directly, reads each
 * collection through ProductReaderFunction, and builds the nested Product from its type name plus
 * a ProductDisplayFragment read through ProductDisplayFragmentReader.instance. Fields declared
 * non-nullable are forced with !! and throw when absent.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import app.search.CustomScalarType

data class DroplistFragment(
    val __typename: String,
    val collections: List<Collection>,
    val created: Any?,
    val isSmartDroplisted: Boolean,
    val notifyAtPrice: Int?,
    val originalPrice: Int?,
    val parentId: String?,
    val product: Product?,
    val productId: String,
    val storeId: String?,
    val tags: List<String>?,
    val variantId: String?
) {
    companion object {
        /**
         * parse reads these entries by position, from 0 through 11, so they must match the
         * constructor order. The nullable flags line up with the !! applied to __typename,
         * collections, isSmartDroplisted and productId.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("collections", "collections", null, false, null),
            ResponseField.forCustomType("created", "created", null, true, CustomScalarType.TIMESTAMP, null),
            ResponseField.forBoolean("isSmartDroplisted", "isSmartDroplisted", null, false, null),
            ResponseField.forInt("notifyAtPrice", "notifyAtPrice", null, true, null),
            ResponseField.forInt("originalPrice", "originalPrice", null, true, null),
            ResponseField.forString("parentId", "parentId", null, true, null),
            ResponseField.forObject("product", "product", null, true, null),
            ResponseField.forString("productId", "productId", null, false, null),
            ResponseField.forString("storeId", "storeId", null, true, null),
            ResponseField.forList("tags", "tags", null, true, null),
            ResponseField.forString("variantId", "variantId", null, true, null)
        )
    }

    object DroplistFragmentMapper {
        fun parse(reader: ResponseReader): DroplistFragment {
            val fields = FIELDS
            val typename = reader.readString(fields[0])!!
            // If the collections list is missing or any element is null, the !! calls throw. Each
            // element is read as an object and cast to Collection, so a reader that returns
            // another type throws ClassCastException.
            val collections = reader.readList(fields[1]) { reader ->
                reader.readObject(ProductReaderFunction) as Collection
            }!!.map { it!! }
            val created = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)
            // isSmartDroplisted must be present. notifyAtPrice and originalPrice are kept as null
            // when absent.
            val isSmartDroplisted = reader.readBoolean(fields[3])!!
            val notifyAtPrice = reader.readInt(fields[4])
            val originalPrice = reader.readInt(fields[5])
            val parentId = reader.readString(fields[6])
            // Inside the nested reader, both the type name and the display fragment are required,
            // and a missing fragment throws at the !!.
            val product = reader.readObject(fields[7]) { reader ->
                val productTypename = reader.readString(Product.FIELDS[0])!!
                val productDisplayFragment = reader.readFragment(
                    Product.Fragments.FIELDS[0],
                    ProductDisplayFragmentReader.instance
                )!! as ProductDisplayFragment
                Product(productTypename, Product.Fragments(productDisplayFragment))
            }
            val productId = reader.readString(fields[8])!!
            val storeId = reader.readString(fields[9])
            // Tags are optional, but each listed tag must be present.
            val tags = reader.readList(fields[10]) { reader -> reader.readString() }?.map { it!! }
            // FIELDS here is the same array as the local fields alias, and index 11 is its last
            // entry.
            val variantId = reader.readString(FIELDS[11])
            return DroplistFragment(
                typename,
                collections,
                created,
                isSmartDroplisted,
                notifyAtPrice,
                originalPrice,
                parentId,
                product,
                productId,
                storeId,
                tags,
                variantId
            )
        }
    }

    /**
     * Holds one collection entry: its type name plus the DroplistCollectionFragment carried in
     * Fragments.
     */
    data class Collection(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val droplistCollectionFragment: DroplistCollectionFragment
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Holds the optional product. parse fills it using only Product.FIELDS[0] and
     * Product.Fragments.FIELDS[0].
     */
    data class Product(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val productDisplayFragment: ProductDisplayFragment
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }
}
