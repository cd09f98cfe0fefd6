/*
 * Models a product fragment of a GraphQL response and builds it from a ResponseReader. The
 * companion's RESPONSE_FIELDS lists the top-level fields. Each nested type (deal insights, offer,
 * canonical stats with its price bounds, store) has its own field array and, where it embeds
 * another fragment, a Fragments holder. ProductDisplayFragmentMapper.map walks these arrays by
 * index, reads scalars directly and hands nested objects, list items and fragments to separate
 * mapper objects before it assembles the result. Required values are forced with !!, so a missing
 * one makes the whole map call throw instead of returning a partial object.
 */
package app.store2

import com.ixdabex.honeyandroid.api.honey.model.Product
import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The non-null properties (__typename, parentId, store, fragments) match the entries flagged
 * non-nullable (false) in RESPONSE_FIELDS. Properties 1 to 13 follow the array's order from brand
 * to variationInfo.
 */
data class ProductDisplayFragment(
    val __typename: String,
    val brand: String?,
    val canonicalClusterId: String?,
    val canonicalStats: CanonicalStats?,
    val canonicalUrl: String?,
    val currency: String?,
    val dealInsights: List<DorbeTo>?,
    val defaultTags: List<String>?,
    val offer: Offer?,
    val parentId: String,
    val productDetails: Any?,
    val store: Store,
    val variantId: String?,
    val variationInfo: Any?,
    val fragments: Fragments
) {
    // Builds a "Product" fragment without canonical stats.
    constructor(
        brand: String?,
        canonicalClusterId: String?,
        canonicalUrl: String?,
        currency: String?,
        dealInsights: List<DorbeTo>?,
        defaultTags: List<String>?,
        offer: Offer?,
        parentId: String,
        productDetails: Any?,
        store: Store,
        variantId: String?,
        variationInfo: Product.ProductVariationInfo?,
        fragments: Fragments
    ) : this(
        "Product",
        brand,
        canonicalClusterId,
        null,
        canonicalUrl,
        currency,
        dealInsights,
        defaultTags,
        offer,
        parentId,
        productDetails,
        store,
        variantId,
        variationInfo,
        fragments
    )

    /**
     * Holds the ProductMinimalFragment read from the same response object. Its single field is a
     * fragment entry keyed on __typename with an empty condition list.
     */
    data class Fragments(
        val productMinimalFragment: ProductMinimalFragment
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }

    /**
     * A deal insight pairs its typename with an embedded DorbeToFragment. Each list item is turned
     * into this type by DealProductParser.
     */
    data class DorbeTo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val dorbeToFragment: DorbeToFragment
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Wraps the offer's typename together with its embedded ProductOfferFragment.
     */
    data class Offer(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val productOfferFragment: ProductOfferFragment
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        /**
         * The mapper reads only entry 0 of this array, for the offer's typename.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * The lower price bound inside canonical stats. Its price is flagged non-nullable in the field
     * array, so it is a plain Double.
     */
    data class CurrentMin(
        val __typename: String,
        val price: Double
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("price", "price", null, false, null)
            )
        }
    }

    data class CurrentMax(
        val __typename: String,
        val price: Double
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("price", "price", null, false, null)
            )
        }
    }

    /**
     * Every stat except __typename is nullable, matching the true flags on entries 1 to 3 below.
     */
    data class CanonicalStats(
        val __typename: String,
        val currentMax: CurrentMax?,
        val currentMin: CurrentMin?,
        val numUniqueInStockStores: Int?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("currentMax", "currentMax", null, true, null),
                ResponseField.forObject("currentMin", "currentMin", null, true, null),
                ResponseField.forInt("numUniqueInStockStores", "numUniqueInStockStores", null, true, null)
            )
        }
    }

    /**
     * The store is the only nested object that ProductDisplayFragment requires to be non-null.
     */
    data class Store(val __typename: String, val fragments: Fragments) {

        /**
         * Fills in the typename "Store" so callers only supply the fragment holder.
         */
        constructor(fragments: Fragments) : this("Store", fragments)

        data class Fragments(val storeMinimalFragment: StoreMinimalFragment) {

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        /**
         * As with Offer, the mapper reads only entry 0 of this array for the typename.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Has 15 entries. Indices 0 to 13 are read by position in the mapper, so inserting or
     * reordering an entry shifts every later read onto the wrong field.
     */
    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("brand", "brand", null, true, null),
            ResponseField.forString("canonicalClusterId", "canonicalClusterId", null, true, null),
            ResponseField.forObject("canonicalStats", "canonicalStats", null, true, null),
            ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, null),
            ResponseField.forString("currency", "currency", null, true, null),
            ResponseField.forList("dealInsights", "dealInsights", null, true, null),
            ResponseField.forList("defaultTags", "defaultTags", null, true, null),
            ResponseField.forObject("offer", "offer", null, true, null),
            ResponseField.forString("parentId", "parentId", null, false, null),
            ResponseField.forCustomType("productDetails", "productDetails", null, true, CustomScalarType.OBJECT, null),
            ResponseField.forObject("store", "store", null, false, null),
            ResponseField.forString("variantId", "variantId", null, true, null),
            ResponseField.forCustomType("variationInfo", "variationInfo", null, true, CustomScalarType.OBJECT, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

    object ProductDisplayFragmentMapper {
        /**
         * Reads RESPONSE_FIELDS indices 0 to 13 in order and then the product's fragment field.
         * For example, if an entry were added before parentId, fields[9] would no longer be
         * parentId and the !! or the casts below could fail.
         */
        fun map(reader: ResponseReader): ProductDisplayFragment {
            val fields = RESPONSE_FIELDS
            // __typename is flagged non-nullable, so a null here throws NullPointerException.
            val typename = reader.readString(fields[0])!!
            val brand = reader.readString(fields[1])
            val canonicalClusterId = reader.readString(fields[2])
            // canonicalStats is nullable, so the result is kept without !! and its four fields are
            // read by index from CanonicalStats.RESPONSE_FIELDS.
            val canonicalStats = reader.readObject(fields[3]) { statsReader ->
                val statsFields = CanonicalStats.RESPONSE_FIELDS
                // currentMax and currentMin are delegated to FixedRateReader.instance and
                // PriceMapper, which must yield CurrentMax and CurrentMin for this constructor to
                // accept them.
                CanonicalStats(
                    statsReader.readString(statsFields[0])!!,
                    statsReader.readObject(statsFields[1], FixedRateReader.instance),
                    statsReader.readObject(statsFields[2], PriceMapper),
                    statsReader.readInt(statsFields[3])
                )
            }
            val canonicalUrl = reader.readString(fields[4])
            val currency = reader.readString(fields[5])
            // Each item is parsed by DealProductParser. The trailing map keeps a null list as null
            // but throws on any null element: [x, null] fails, while a missing list leaves
            // dealInsights null.
            val dealInsights = reader.readList(fields[6]) { listReader ->
                listReader.readObject(DealProductParser)
            }?.map { it!! }
            // Items are read as plain strings, with the same null rule as dealInsights.
            val defaultTags = reader.readList(fields[7]) { listReader ->
                listReader.readString()
            }?.map { it!! }
            // The offer's typename comes from Offer.RESPONSE_FIELDS[0]. Its ProductOfferFragment
            // is read through the single fragment field using SearchItemMapper.
            val offer = reader.readObject(fields[8]) { offerReader ->
                val offerTypename = offerReader.readString(Offer.RESPONSE_FIELDS[0])!!
                // A null fragment here throws, because Offer.Fragments needs a non-null
                // ProductOfferFragment.
                val productOfferFragment =
                    offerReader.readFragment(Offer.Fragments.RESPONSE_FIELDS[0], SearchItemMapper)!!
                Offer(offerTypename, Offer.Fragments(productOfferFragment))
            }
            // parentId is flagged non-nullable, so it is forced like __typename.
            val parentId = reader.readString(fields[9])!!
            // The cast holds only while fields[10] is the forCustomType entry; after a reorder it
            // would throw ClassCastException. The value stays untyped as Any?.
            val productDetails = reader.readCustomType<Any>(fields[10] as ResponseField.CustomTypeField)
            // The store's typename and StoreMinimalFragment are read from Store's own arrays, with
            // StoreMinimalMapper for the fragment.
            val store = reader.readObject(fields[11]) { storeReader ->
                val storeTypename = storeReader.readString(Store.RESPONSE_FIELDS[0])!!
                val storeMinimalFragment =
                    storeReader.readFragment(Store.Fragments.RESPONSE_FIELDS[0], StoreMinimalMapper)!!
                // The readObject result is forced with !! below, because store is a required
                // property.
                Store(storeTypename, Store.Fragments(storeMinimalFragment))
            }!!
            val variantId = reader.readString(fields[12])
            // Follows the same cast rule as productDetails, using the custom-type entry at index
            // 13.
            val variationInfo = reader.readCustomType<Any>(fields[13] as ResponseField.CustomTypeField)
            // The product's own minimal fragment is read from the same reader with
            // SearchStoreParser, not from a nested object. A null result throws.
            val productMinimalFragment =
                reader.readFragment(Fragments.RESPONSE_FIELDS[0], SearchStoreParser)!!
            // The arguments follow the primary constructor's order, which mirrors RESPONSE_FIELDS
            // 0 to 13, with the fragment holder last.
            return ProductDisplayFragment(
                typename,
                brand,
                canonicalClusterId,
                canonicalStats,
                canonicalUrl,
                currency,
                dealInsights,
                defaultTags,
                offer,
                parentId,
                productDetails,
                store,
                variantId,
                variationInfo,
                Fragments(productMinimalFragment)
            )
        }
    }
}
