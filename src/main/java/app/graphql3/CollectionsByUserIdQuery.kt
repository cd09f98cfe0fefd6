/*
 * Defines the GraphQL query that fetches a user's collections and turns the server's reply into
 * typed Kotlin objects. An instance holds five optional inputs. Its variables object writes only
 * the defined ones to the request and lists the same keys in valueMap, and those names are also
 * used in QUERY_DOCUMENT and Data.FIELDS. parse copies the raw bytes into a buffer and hands them
 * to Apollo's response parser, which uses responseFieldMapper to build Data from the
 * getCollectionsByUserId list. Nested data classes follow the nested selections, each with a
 * FIELDS array describing what is read for it, and shared selections come from fragment types in
 * app.store2.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.graphql.QueryOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.ContentType
import app.search.CustomScalarType
import app.store2.CollectionRecipeFragment
import app.store2.DoubleGoldFragment
import app.store2.ProductDisplayFragment
import app.store2.StoreDisplayFragment

/**
 * Every constructor argument defaults to Input.absent(), so a bare CollectionsByUserIdQuery()
 * sends no variables at all. Because this is a data class, equals, hashCode and copy cover only
 * these five inputs, and the variables object below plays no part in them.
 */
data class CollectionsByUserIdQuery(
    val userId: Input<String> = Input.absent(),
    val offset: Input<Int> = Input.absent(),
    val limit: Input<Int> = Input.absent(),
    val seenCollectionIds: Input<List<String>> = Input.absent(),
    val objectTypes: Input<List<ContentType>> = Input.absent()
) : QueryOperation<CollectionsByUserIdQuery.Data, CollectionsByUserIdQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller =
            object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                // A variable is written only when it is defined. An unset one is left out of
                // the request, which is not the same as sending null.
                if (userId.defined) {
                    // userId is written through the ID custom scalar rather than writeString, so
                    // the scalar handling for ID decides its wire form.
                    writer.writeCustom("userId", CustomScalarType.ID, userId.value)
                }
                if (offset.defined) {
                    writer.writeInt("offset", offset.value)
                }
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
                if (seenCollectionIds.defined) {
                    // When the input is defined but holds null, ?.let yields null and writeList
                    // gets no list writer, so the variable goes out as an explicit null instead of
                    // being left out.
                    writer.writeList("seenCollectionIds",
                            seenCollectionIds.value?.let { __value ->
                                object : InputFieldWriter.ListWriter {
                                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                        // Each string is written as an ID custom scalar in list
                                        // order; an empty list makes forEach write nothing, giving
                                        // an empty array.
                                        __value.forEach { listItemWriter.writeCustom(CustomScalarType.ID, it) }
                                    }
                                }
                            })
                }
                if (objectTypes.defined) {
                    // Each ContentType is sent as its rawValue string, not its Kotlin name; a
                    // defined null value is handled the same way as for seenCollectionIds.
                    writer.writeList("objectTypes",
                            objectTypes.value?.let { __value ->
                                object : InputFieldWriter.ListWriter {
                                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                        __value.forEach { listItemWriter.writeString(it.rawValue) }
                                    }
                                }
                            })
                }
                }
            }


        // Builds the same key set as marshal, holding raw values instead of written ones. A
        // defined null becomes a null entry, while an absent input gets no key at all. Example:
        // with only limit defined as 20, the result is {limit=20}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (userId.defined) {
                result["userId"] = userId.value
            }
            if (offset.defined) {
                result["offset"] = offset.value
            }
            if (limit.defined) {
                result["limit"] = limit.value
            }
            if (seenCollectionIds.defined) {
                result["seenCollectionIds"] = seenCollectionIds.value
            }
            if (objectTypes.defined) {
                result["objectTypes"] = objectTypes.value
            }
            return result
        }
    }

    /**
     * Reads the top-level getCollectionsByUserId list through Data.FIELDS[0], building each
     * element with CollectionItemListReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data =
                    Data(reader.readList(Data.FIELDS[0], CollectionItemListReader)!!.map { it!! })
            }

    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the same object on every call rather than building a new one.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The ByteString is written into a fresh okio Buffer that the parser reads from. Because
     * ScalarTypeAdapters.DEFAULT is passed, custom scalars such as ID are decoded with the default
     * adapters and not any adapters set on a client.
     */
    override fun parse(byteString: okio.ByteString): Response<Data> =
        SimpleOperationResponseParser.parse(okio.Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the minified text, which the companion builds once.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = operationName

    override fun toString(): String {
        return "Mobile_getCollectionsByUserId_v2Query(userId=$userId, offset=$offset, limit=$limit, seenCollectionIds=$seenCollectionIds, objectTypes=$objectTypes)"
    }

    companion object {
        /**
         * Runs once, when the companion is first loaded. The $-names here must match the keys
         * written by the variables object. platform is fixed to MOBILE and products to limit 10,
         * which FIELDS repeats. doubleGold's active(userId:) reuses $userId.
         */
        // GraphQL document of this query
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query mobile_getCollectionsByUserId_v2(\$userId: ID, \$offset: Int, \$limit: Int, \$seenCollectionIds: [ID!], \$objectTypes: [CollectionObjectType!]) {\n  getCollectionsByUserId(userId: \$userId, offset: \$offset, limit: \$limit, seenCollectionIds: \$seenCollectionIds, platform: MOBILE, objectTypes: \$objectTypes) {\n    __typename\n    collectionId\n    collectionRecipe {\n      __typename\n      ...collectionRecipeFragment\n    }\n    heroImageUrl\n    imageUrl\n    link\n    objectMetas {\n      __typename\n      objectId\n      recommendationSource\n    }\n    preface\n    products(limit: 10) {\n      __typename\n      ...productDisplayFragment\n    }\n    stores {\n      __typename\n      doubleGold {\n        __typename\n        ...doubleGoldFragment\n      }\n      ...storeDisplayFragment\n    }\n    template\n    title\n  }\n}\nfragment collectionRecipeFragment on CollectionRecipe {\n  __typename\n  collectionRecipeId\n  createdAt\n  description\n  imageUrl\n  title\n}\nfragment productDisplayFragment on Product {\n  __typename\n  brand\n  canonicalClusterId\n  canonicalStats {\n    __typename\n    currentMax {\n      __typename\n      price\n    }\n    currentMin {\n      __typename\n      price\n    }\n    numUniqueInStockStores\n  }\n  canonicalUrl\n  currency\n  dealInsights {\n    __typename\n    ...dorbeToFragment\n  }\n  defaultTags\n  offer {\n    __typename\n    ...productOfferFragment\n  }\n  parentId\n  productDetails\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n  variantId\n  variationInfo\n  ...productMinimalFragment\n}\nfragment productMinimalFragment on Product {\n  __typename\n  imageUrlPrimary\n  priceCurrent\n  priceList\n  productId\n  storeId\n  title\n}\nfragment dorbeToFragment on DorbeTo {\n  __typename\n  type\n  ... on DorbeToBestSeller {\n    data {\n      __typename\n      category\n      rank\n    }\n  }\n  ... on DorbeToCheapestPriceSince {\n    data {\n      __typename\n      dropAmount\n      dropPeriodDays\n      lastTimeSinceCheaperPrice\n      percentOff\n    }\n  }\n  ... on DorbeToCouponSuccess {\n    data {\n      __typename\n      successRate\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToFirstPriceDrop {\n    data {\n      __typename\n      lastPriceDropTime\n      percentOff\n    }\n  }\n  ... on DorbeToFreeShipping {\n    data {\n      __typename\n      priceThreshold\n    }\n  }\n  ... on DorbeToOffer {\n    data {\n      __typename\n      endDate\n      offerValue\n    }\n  }\n  ... on DorbeToPriceHistory {\n    data {\n      __typename\n      dayRange\n      priceInsightType\n      pricePercentage\n      priceVariation\n    }\n  }\n}\nfragment productOfferFragment on ProductOffer {\n  __typename\n  campaignId\n  endDate\n  offerId\n  offerValue\n  startDate\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}\nfragment storeDisplayFragment on Store {\n  __typename\n  checkoutState\n  currentCashbackOffer {\n    __typename\n    ...storesCashbackOfferResponseFragment\n  }\n  exploreTopCoupon {\n    __typename\n    ...storeDealFragment\n  }\n  hiddenCouponCount: publicCouponCount(hidden: true)\n  insights {\n    __typename\n    couponSuccessLevel\n    findSavingsStats {\n      __typename\n      totalAvgPercentSavings24h\n    }\n  }\n  publicCouponCount(hidden: false)\n  returnInfo\n  ...storeMinimalFragment\n}\nfragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {\n  __typename\n  active\n  fixedRatePercent\n  isFlatFee\n  maxFlatFee\n  maxPercent\n  minFlatFee\n  minPercent\n}\nfragment storeDealFragment on StoreDeal {\n  __typename\n  appliedLastTs\n  code\n  dealId\n  description\n  hidden\n  rank\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n}\nfragment doubleGoldFragment on GrowthDoubleGoldStoreDetails {\n  __typename\n  active(userId: \$userId)\n  expires\n  start\n}")

        /**
         * The name returned here must equal the operation name inside QUERY_DOCUMENT,
         * mobile_getCollectionsByUserId_v2.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "mobile_getCollectionsByUserId_v2"
        }
    }

    /**
     * Holds one entry of a collection's products list; its content comes from
     * productDisplayFragment rather than from fields read one by one.
     */
    data class Product2(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "Product(__typename=$typename, fragments=$fragments)"

        data class Fragments(
            val productDisplayFragment: ProductDisplayFragment
        ) {
        companion object {
            /**
             * A fragment field with an empty condition list, so the fragment is read with no type
             * condition attached.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }

    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
    }

    /**
     * Metadata for one object inside a collection; objectId is required and recommendationSource
     * may be null, matching the nullable flags in FIELDS.
     */
    data class ObjectMeta(
        val typename: String,
        val objectId: String,
        val recommendationSource: String?
    ) {
        override fun toString(): String =
            "ObjectMeta(__typename=$typename, objectId=$objectId, recommendationSource=$recommendationSource)"

    companion object {
        /**
         * The fourth argument of forString is the nullable flag: it is false for __typename and
         * objectId and true for recommendationSource.
         */
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("objectId", "objectId", null, false, null), ResponseField.forString("recommendationSource", "recommendationSource", null, true, null))
    }
    }

    /**
     * Wraps doubleGoldFragment, whose active field takes the query's $userId, so its value depends
     * on the user this query was built with.
     */
    data class DoubleGold(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "DoubleGold(__typename=$typename, fragments=$fragments)"

        data class Fragments(
            val doubleGoldFragment: DoubleGoldFragment
        ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }

    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
    }

    /**
     * A store within a collection: doubleGold is read as its own non-null object, and everything
     * else comes from storeDisplayFragment.
     */
    data class Store2(
        val typename: String,
        val doubleGold: DoubleGold,
        val fragments: Fragments
    ) {
        override fun toString(): String =
            "Store(__typename=$typename, doubleGold=$doubleGold, fragments=$fragments)"

        data class Fragments(
            val storeDisplayFragment: StoreDisplayFragment
        ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }

    companion object {
        /**
         * Entry 1 is doubleGold, read as an object with nullable false to match the non-null
         * doubleGold property; entries 0 and 2 are Strings under __typename.
         */
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("doubleGold", "doubleGold", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
    }

    /**
     * Wraps the collectionRecipe object, whose content comes from collectionRecipeFragment.
     */
    data class CollectionRecipe(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "CollectionRecipe(__typename=$typename, fragments=$fragments)"

        data class Fragments(
            val collectionRecipeFragment: CollectionRecipeFragment
        ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }

    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
    }

    /**
     * One element of getCollectionsByUserId. The non-null properties (typename, collectionId,
     * collectionRecipe, objectMetas and title) match the FIELDS entries flagged nullable false.
     * link is last and defaults to null, so callers may omit it when constructing.
     */
    data class CollectionItem(
        val typename: String,
        val collectionId: String,
        val collectionRecipe: CollectionRecipe,
        val heroImageUrl: String?,
        val imageUrl: String?,
        val objectMetas: List<ObjectMeta>,
        val preface: String?,
        val products: List<Product2>?,
        val stores: List<Store2>?,
        val template: String?,
        val title: String,
        val link: String? = null
    ) {
        override fun toString(): String =
            "GetCollectionsByUserId(__typename=$typename, collectionId=$collectionId, collectionRecipe=$collectionRecipe, heroImageUrl=$heroImageUrl, imageUrl=$imageUrl, objectMetas=$objectMetas, preface=$preface, products=$products, stores=$stores, template=$template, title=$title)"

    companion object {
        /**
         * Twelve entries in constructor order. collectionId is read through the ID custom scalar.
         * products carries the argument limit 10, matching products(limit: 10) in QUERY_DOCUMENT,
         * and is nullable.
         */
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomScalarType.ID, null), ResponseField.forObject("collectionRecipe", "collectionRecipe", null, false, null), ResponseField.forString("heroImageUrl", "heroImageUrl", null, true, null), ResponseField.forString("imageUrl", "imageUrl", null, true, null), ResponseField.forList("objectMetas", "objectMetas", null, false, null), ResponseField.forString("preface", "preface", null, true, null), ResponseField.forList("products", "products", mapOf("limit" to "10"), true, null), ResponseField.forList("stores", "stores", null, true, null), ResponseField.forString("template", "template", null, true, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forString("link", "link", null, true, null))
    }
    }

    /**
     * Root of the response: the list of collection items returned for the query's variables.
     */
    data class Data(
        val getCollectionsByUserId: List<CollectionItem>
    ) : Operation.Data {
    /**
     * Writes FIELDS[0] as a list, and for each item writes a nested object that holds only its
     * __typename under CollectionItem.FIELDS[0]. A null list makes the lambda write no items.
     */
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
        w.writeList(FIELDS[0], getCollectionsByUserId) { items, l -> items?.forEach { c -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(CollectionItem.FIELDS[0], c.typename) }) } }
    }

    companion object {
        /**
         * Arguments bound to variables use entries of kind Variable, whose variableName must match
         * the keys that valueMap produces; platform is the literal MOBILE, as in QUERY_DOCUMENT.
         * The field is non-nullable and has no conditions.
         */
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("getCollectionsByUserId", "getCollectionsByUserId", mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId"), "offset" to mapOf("kind" to "Variable", "variableName" to "offset"), "limit" to mapOf("kind" to "Variable", "variableName" to "limit"), "seenCollectionIds" to mapOf("kind" to "Variable", "variableName" to "seenCollectionIds"), "platform" to "MOBILE", "objectTypes" to mapOf("kind" to "Variable", "variableName" to "objectTypes")), false, emptyList()))
    }
    }

}
