/*
 * Defines the GraphQL query that fetches products for a list of ids with an optional meta input,
 * and turns the JSON reply into typed data. The constructor's productIds and meta feed both the
 * variables map and the marshaller that writes the request variables. On a reply, parse hands the
 * bytes to Apollo's response parser, which uses the mapper from responseFieldMapper. DataMapper
 * reads the list under Data.FIELDS[0] and builds one Product2 per element, each holding its
 * typename and a ProductFragment2. The FIELDS arrays are read by position, so the reading and
 * writing code must use the same indexes.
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

import app.search.ProductMetaInput as ProductMetaInput2
import app.search.ProductMetaInputAdapter
import app.store2.ProductFragment as ProductFragment2

/**
 * productIds is always sent. meta is an Apollo Input, so leaving it out stays distinct from
 * sending an explicit null.
 */
data class ProductByIdsQuery(val productIds: List<String>, val meta: Input<ProductMetaInput2>) :
    QueryOperation<ProductByIdsQuery.Data, ProductByIdsQuery.Data, Operation.Variables> {
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so productIds always comes before meta.
            // Example: ids [a, b] with meta absent give {productIds=[a, b]}. Meta defined with a
            // null value gives {productIds=[a, b], meta=null}.
            val valueMap = LinkedHashMap<String, Any?>()
            valueMap["productIds"] = this@ProductByIdsQuery.productIds
            // "meta" is only sent when the input was explicitly set
            if (meta.defined) {
                valueMap["meta"] = meta.value
            }
            return valueMap
        }

        // Writes the same variables into the request body. It must stay in step with valueMap and
        // with the $productIds and $meta variables declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Each id is written as one string item. An empty list writes an empty array.
                writer.writeList("productIds") { listItemWriter: InputFieldWriter.ListItemWriter ->
                    for (productId in this@ProductByIdsQuery.productIds) {
                        listItemWriter.writeString(productId)
                    }
                }
                // Absent meta is skipped entirely. A defined null is written as an explicit null
                // object, and a non-null value is serialized through ProductMetaInputAdapter.
                if (meta.defined) {
                    val value = meta.value
                    writer.writeObject(
                        "meta",
                        if (value != null) ProductMetaInputAdapter(value) else null
                    )
                }
            }
        }
    }

    /**
     * Returns a new DataMapper on each call. DataMapper has no fields, so any instance maps the
     * same way.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    /**
     * Data is passed through unchanged, since both result type parameters are Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Copies the raw bytes into an okio Buffer so the parser can read them as a source. It then
     * parses with ScalarTypeAdapters.DEFAULT rather than custom scalar adapters.
     */
    override fun parse(byteString: okio.ByteString): Response<Data> {
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * name() must return the same operation name that this document declares.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "Mobile_getProductByIdsQuery(productIds=" + productIds + ", meta=" + meta + ")"
    }

    /**
     * getProductByIds is null when the reply holds null for the field; FIELDS declares it nullable
     * through the true argument.
     */
    data class Data(val getProductByIds: List<Product2>?) : Operation.Data {
        /**
         * Writes the list under FIELDS[0]. Each product becomes an object carrying its __typename
         * under Product2.FIELDS[0].
         */
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeList(FIELDS[0], getProductByIds) { items, l -> items?.forEach { p -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(Product2.FIELDS[0], p.__typename) }) } }
        }

        companion object {
            /**
             * The arguments map binds the field's productIds and meta arguments to the query
             * variables of the same names.
             */
            @JvmField
            val FIELDS = arrayOf(
                ResponseField.forList("getProductByIds", "getProductByIds", mapOf(
                        "productIds" to mapOf("kind" to "Variable", "variableName" to "productIds"),
                        "meta" to mapOf("kind" to "Variable", "variableName" to "meta")
                    ), true, emptyList())
            )
        }
    }

    /**
     * One element of getProductByIds: the concrete typename plus the product data read through the
     * productFragment spread.
     */
    data class Product2(val __typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "GetProductById(__typename=" + __typename + ", fragments=" + fragments + ")"
        }

        /**
         * DataMapper passes Fragments.FIELDS[0] to readFragment, and the reader it gets back is
         * handed to ProductFragment2's constructor.
         */
        data class Fragments(val productFragment: ProductFragment2) {
            companion object {
                @JvmField
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            /**
             * DataMapper and the Data marshaller both use index 0 for __typename.
             */
            @JvmField
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        /**
         * A null list stays null through ?. without error. A null element, typename or fragment
         * hits !! and throws NullPointerException, so one bad product fails the whole response.
         * Example: two products in the reply yield two Product2 entries in reply order.
         */
        override fun map(reader: ResponseReader): Data {
            return Data(reader.readList(Data.FIELDS[0]) { l -> l.readObject { Product2(it.readString(Product2.FIELDS[0])!!,
                Product2.Fragments(it.readFragment(Product2.Fragments.FIELDS[0]) { p -> ProductFragment2(p) }!!)) } }?.map { it!! })
        }
    }

    companion object {
        /**
         * Declares $productIds as a required list of required strings and $meta as an optional
         * ProductMetaInput. The top-level selection is __typename plus productFragment, which
         * pulls in the store, display, minimal, insight and offer fragments defined after it.
         */
        const val QUERY_DOCUMENT = "query mobile_getProductByIds(\$productIds: [String!]!, \$meta: ProductMetaInput) {\n" +
                "  getProductByIds(productIds: \$productIds, meta: \$meta) {\n" +
                "    __typename\n" +
                "    ...productFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment productFragment on Product {\n" +
                "  __typename\n" +
                "  availability\n" +
                "  brand\n" +
                "  description\n" +
                "  extDescription\n" +
                "  imageUrlSecondary\n" +
                "  priceHistory {\n" +
                "    __typename\n" +
                "    history\n" +
                "  }\n" +
                "  productDetails\n" +
                "  quantityAllowed\n" +
                "  quantityInStock\n" +
                "  store {\n" +
                "    __typename\n" +
                "    ...storeDisplayFragment\n" +
                "  }\n" +
                "  updated\n" +
                "  ...productDisplayFragment\n" +
                "}\n" +
                "fragment productDisplayFragment on Product {\n" +
                "  __typename\n" +
                "  brand\n" +
                "  canonicalClusterId\n" +
                "  canonicalStats {\n" +
                "    __typename\n" +
                "    currentMax {\n" +
                "      __typename\n" +
                "      price\n" +
                "    }\n" +
                "    currentMin {\n" +
                "      __typename\n" +
                "      price\n" +
                "    }\n" +
                "    numUniqueInStockStores\n" +
                "  }\n" +
                "  canonicalUrl\n" +
                "  currency\n" +
                "  dealInsights {\n" +
                "    __typename\n" +
                "    ...dorbeToFragment\n" +
                "  }\n" +
                "  defaultTags\n" +
                "  offer {\n" +
                "    __typename\n" +
                "    ...productOfferFragment\n" +
                "  }\n" +
                "  parentId\n" +
                "  productDetails\n" +
                "  store {\n" +
                "    __typename\n" +
                "    ...storeMinimalFragment\n" +
                "  }\n" +
                "  variantId\n" +
                "  variationInfo\n" +
                "  ...productMinimalFragment\n" +
                "}\n" +
                "fragment storeDisplayFragment on Store {\n" +
                "  __typename\n" +
                "  checkoutState\n" +
                "  currentCashbackOffer {\n" +
                "    __typename\n" +
                "    ...storesCashbackOfferResponseFragment\n" +
                "  }\n" +
                "  exploreTopCoupon {\n" +
                "    __typename\n" +
                "    ...storeDealFragment\n" +
                "  }\n" +
                "  hiddenCouponCount: publicCouponCount(hidden: true)\n" +
                "  insights {\n" +
                "    __typename\n" +
                "    couponSuccessLevel\n" +
                "    findSavingsStats {\n" +
                "      __typename\n" +
                "      totalAvgPercentSavings24h\n" +
                "    }\n" +
                "  }\n" +
                "  publicCouponCount(hidden: false)\n" +
                "  returnInfo\n" +
                "  ...storeMinimalFragment\n" +
                "}\n" +
                "fragment storeMinimalFragment on Store {\n" +
                "  __typename\n" +
                "  label\n" +
                "  logoUrl\n" +
                "  name\n" +
                "  storeId\n" +
                "  url\n" +
                "}\n" +
                "fragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {\n" +
                "  __typename\n" +
                "  active\n" +
                "  fixedRatePercent\n" +
                "  isFlatFee\n" +
                "  maxFlatFee\n" +
                "  maxPercent\n" +
                "  minFlatFee\n" +
                "  minPercent\n" +
                "}\n" +
                "fragment storeDealFragment on StoreDeal {\n" +
                "  __typename\n" +
                "  appliedLastTs\n" +
                "  code\n" +
                "  dealId\n" +
                "  description\n" +
                "  hidden\n" +
                "  rank\n" +
                "  store {\n" +
                "    __typename\n" +
                "    ...storeMinimalFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment productMinimalFragment on Product {\n" +
                "  __typename\n" +
                "  imageUrlPrimary\n" +
                "  priceCurrent\n" +
                "  priceList\n" +
                "  productId\n" +
                "  storeId\n" +
                "  title\n" +
                "}\n" +
                "fragment dorbeToFragment on DorbeTo {\n" +
                "  __typename\n" +
                "  type\n" +
                "  ... on DorbeToBestSeller {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      category\n" +
                "      rank\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToCheapestPriceSince {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      dropAmount\n" +
                "      dropPeriodDays\n" +
                "      lastTimeSinceCheaperPrice\n" +
                "      percentOff\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToCouponSuccess {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      successRate\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToDroplistedUserCount {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      numUsers\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToDroplistedUserCount {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      numUsers\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToFirstPriceDrop {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      lastPriceDropTime\n" +
                "      percentOff\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToFreeShipping {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      priceThreshold\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToOffer {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      endDate\n" +
                "      offerValue\n" +
                "    }\n" +
                "  }\n" +
                "  ... on DorbeToPriceHistory {\n" +
                "    data {\n" +
                "      __typename\n" +
                "      dayRange\n" +
                "      priceInsightType\n" +
                "      pricePercentage\n" +
                "      priceVariation\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment productOfferFragment on ProductOffer {\n" +
                "  __typename\n" +
                "  campaignId\n" +
                "  endDate\n" +
                "  offerId\n" +
                "  offerValue\n" +
                "  startDate\n" +
                "}"

        init {
            QueryDocumentMinifier.minify(QUERY_DOCUMENT)
        }

        /**
         * This name must equal the operation name written in QUERY_DOCUMENT.
         */
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "mobile_getProductByIds"
            }
        }
    }
}
