/*
 * Defines the mobile_storeFront GraphQL query for Apollo, holding two optional inputs, query and
 * meta, exposing them as variables and parsing the response into a Data tree. On send, Variables
 * and its marshaller emit only the inputs marked defined, while QUERY_DOCUMENT supplies the
 * minified query text. On receive, parse feeds the bytes to SimpleOperationResponseParser, which
 * drives Data.DataMapper. The store front's meta and products carry their contents through
 * SearchProductMetaFragment and ProductDisplayFragment. Equality and hashing depend only on the
 * two inputs.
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

import app.search.ProductSearchInputAdapter
import app.search.StoreFrontMetaInput2
import app.store2.ProductDisplayFragment
import app.store2.SearchProductMetaFragment

//region operation
data class StoreFrontQuery(val query: Input<String> = Input.absent(),
                           val meta: Input<StoreFrontMetaInput2> = Input.absent()) :
    QueryOperation<StoreFrontQuery.Data, StoreFrontQuery.Data, Operation.Variables> {
    /**
     * Returns the text minified once in the companion, so every instance sends the same document.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME
    /**
     * Copies the raw bytes into an okio Buffer, which the parser reads as a buffered source, then
     * parses with the default scalar adapters rather than any caller-supplied ones.
     */
    override fun parse(byteString: okio.ByteString): Response<Data> {
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Hands back the one Variables object built with this query; it reads query and meta from this
     * instance on each call rather than copying them.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Query data is returned as is, with no wrapping.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A new DataMapper is made on each call; it keeps no state of its own.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.DataMapper()

    /**
     * Kept out of serialization and built during construction from this instance; equals and
     * hashCode leave it out and compare only the inputs.
     */
    @Transient
    private val variables = Variables(this)

    class OperationName2 : OperationName {
        // Must match the operation name written in QUERY_DOCUMENT.
        override fun name() = "mobile_storeFront"
    }

    class Variables(private val operation: StoreFrontQuery) : Operation.Variables() {
        /**
         * An absent input adds no key, while a defined input adds its value even when that value
         * is null; for example, a query set to "shoes" with meta absent gives {query=shoes}.
         */
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            operation.run {
                if (query.defined) map["query"] = query.value
                if (meta.defined) map["meta"] = meta.value
            }
            return map
        }

        // Writes only the variables that were set.
        class VariablesMarshaller(private val operation: StoreFrontQuery) : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                operation.run {
                    if (query.defined) writer.writeString("query", query.value)
                    // A null meta.value stays null; a non-null value is written through
                    // ProductSearchInputAdapter.
                    if (meta.defined) writer.writeObject("meta",
                        meta.value?.let { ProductSearchInputAdapter(it) })
                }
            }
        }

        /**
         * A fresh marshaller reads from the same operation, so it writes the same defined inputs
         * that valueMap reports.
         */
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(operation)
    }
    //endregion

    //region data
    data class Data(val storeFront: StoreFront?) : Operation.Data {
        class DataMapper : ResponseFieldMapper<Data> {
            /**
             * Passes the storeFront descriptor and StoreListMapper to the reader's g call, and the
             * result, which may be null, becomes Data.storeFront.
             */
            override fun map(reader: ResponseReader) = Data(reader.run {
                g(FIELDS[0], StoreListMapper)
            })
        }

        companion object {
            /**
             * Each storeFront argument is a Variable reference, so the server takes its value from
             * the variables map by name; the true flag marks the field as nullable, matching
             * StoreFront?.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("storeFront", "storeFront", mapOf("query" to mapOf("kind" to "Variable", "variableName" to "query"),
                    "meta" to mapOf("kind" to "Variable", "variableName" to "meta")), true, emptyList()))
        }
    }
    //endregion

    //region store front
    data class StoreFront(
        val typename: String,
        val meta: Meta?, val products: List<Product2>?,
    ) {
        /**
         * Prints __typename under its schema name rather than the Kotlin property name.
         */
        override fun toString() = "StoreFront(__typename=$typename, meta=$meta, products=$products)"

        companion object {
            /**
             * Descriptors for the three selections of storeFront: __typename is a required string,
             * while meta and products may be null.
             */
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("meta", "meta", null, true, null),
                ResponseField.forList("products", "products", null, true, null),
            )
        }
    }
    //endregion

    //region meta
    data class Meta(val typename: String, val fragments: MetaFragments) {
        override fun toString() = "Meta(__typename=$typename, fragments=$fragments)"

        companion object {
            /**
             * Both entries name __typename as a required string; the fragment spread is described
             * separately in MetaFragments.FIELDS.
             */
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class MetaFragments(val fragment: SearchProductMetaFragment) {
            override fun toString() = "Fragments(searchProductMetaFragment=$fragment)"

            companion object {
                /**
                 * A fragment descriptor keyed on __typename with an empty condition list, used for
                 * the searchProductMetaFragment spread.
                 */
                internal val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }
    //endregion

    //region product
    data class Product2(val typename: String, val fragments: ProductFragments) {
        override fun toString() = "Product(__typename=$typename, fragments=$fragments)"

        companion object {
            /**
             * Same layout as Meta.FIELDS, two required __typename strings, with the fragment
             * spread kept in ProductFragments.FIELDS.
             */
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
        }

        data class ProductFragments(val fragment: ProductDisplayFragment) {
            override fun toString() = "Fragments(productDisplayFragment=$fragment)"

            companion object {
                /**
                 * Describes the productDisplayFragment spread under each product item, again with
                 * no conditions listed.
                 */
                internal val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }
    //endregion

    override fun equals(other: Any?): Boolean {
        // Checks identity first, then type, then each input in turn; comparing the Input wrappers
        // decides whether an absent input and a defined null count as equal.
        if (this === other) return true
        if (other !is StoreFrontQuery) return false
        if (query != other.query) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        // Combines the two input hashes as 31 * hash(query) + hash(meta), so queries that equals
        // treats as the same also hash alike.
        result = 31 * result + meta.hashCode()
        return result
    }

    companion object {
        /**
         * Minified once when the companion loads; ${'$'} yields a literal dollar sign so Kotlin
         * does not read $query and $meta as string templates, and those variable names must match
         * the keys written by Variables and the storeFront arguments in Data.FIELDS.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query mobile_storeFront(${'$'}query: String, ${'$'}meta: StoreFrontMetaInput) {\n  storeFront(query: ${'$'}query, meta: ${'$'}meta) {\n    __typename\n    meta {\n      __typename\n      ...searchProductMetaFragment\n    }\n    products {\n      __typename\n      ...productDisplayFragment\n    }\n  }\n}\nfragment searchProductMetaFragment on SearchProductMeta {\n  __typename\n  brands\n  categories\n  colors\n  group\n  limit\n  maxPrice\n  offset\n  related\n  requestId\n  sizeMenu {\n    __typename\n    ...searchProductSizeOptionsFragment\n  }\n  spellCorrectedQuery\n  stores {\n    __typename\n    ...storeMinimalFragment\n  }\n  suggestedCategories {\n    __typename\n    ...searchCategoriesFragment\n  }\n  total\n}\nfragment searchProductSizeOptionsFragment on SearchProductSizeOptions {\n  __typename\n  children {\n    __typename\n    children {\n      __typename\n      children {\n        __typename\n        label\n      }\n      label\n    }\n    label\n  }\n  label\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}\nfragment searchCategoriesFragment on SearchCategories {\n  __typename\n  categories\n  path\n}\nfragment productDisplayFragment on Product {\n  __typename\n  brand\n  canonicalClusterId\n  canonicalStats {\n    __typename\n    currentMax {\n      __typename\n      price\n    }\n    currentMin {\n      __typename\n      price\n    }\n    numUniqueInStockStores\n  }\n  canonicalUrl\n  currency\n  dealInsights {\n    __typename\n    ...dorbeToFragment\n  }\n  defaultTags\n  offer {\n    __typename\n    ...productOfferFragment\n  }\n  parentId\n  productDetails\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n  variantId\n  variationInfo\n  ...productMinimalFragment\n}\nfragment productMinimalFragment on Product {\n  __typename\n  imageUrlPrimary\n  priceCurrent\n  priceList\n  productId\n  storeId\n  title\n}\nfragment dorbeToFragment on DorbeTo {\n  __typename\n  type\n  ... on DorbeToBestSeller {\n    data {\n      __typename\n      category\n      rank\n    }\n  }\n  ... on DorbeToCheapestPriceSince {\n    data {\n      __typename\n      dropAmount\n      dropPeriodDays\n      lastTimeSinceCheaperPrice\n      percentOff\n    }\n  }\n  ... on DorbeToCouponSuccess {\n    data {\n      __typename\n      successRate\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToFirstPriceDrop {\n    data {\n      __typename\n      lastPriceDropTime\n      percentOff\n    }\n  }\n  ... on DorbeToFreeShipping {\n    data {\n      __typename\n      priceThreshold\n    }\n  }\n  ... on DorbeToOffer {\n    data {\n      __typename\n      endDate\n      offerValue\n    }\n  }\n  ... on DorbeToPriceHistory {\n    data {\n      __typename\n      dayRange\n      priceInsightType\n      pricePercentage\n      priceVariation\n    }\n  }\n}\nfragment productOfferFragment on ProductOffer {\n  __typename\n  campaignId\n  endDate\n  offerId\n  offerValue\n  startDate\n}")
        /**
         * Shared name object returned by name() for every instance.
         */
        val OPERATION_NAME = OperationName2()
    }

    /**
     * Prints only the two inputs, under the Mobile_storeFrontQuery label.
     */
    override fun toString() = "Mobile_storeFrontQuery(query=$query, meta=$meta)"
}
