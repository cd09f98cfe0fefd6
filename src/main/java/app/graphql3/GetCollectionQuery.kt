/*
 * Defines a GraphQL query that fetches one collection with its recipe, deals, search meta,
 * products and stores, and turns the server's reply into typed Kotlin objects. The query class
 * holds four variables, serves the minified query text and a fixed operation name, and hands its
 * variables out through an object built from itself. Parsing feeds the reply bytes to Apollo's
 * SimpleOperationResponseParser, which gets its mapper from responseFieldMapper; that mapper reads
 * the single root field described by Data.fields and builds the nested value through
 * StoreDetailReader. The nested data classes mirror the query's selection set, and each companion
 * fields array lists the response keys, nullability and arguments a reader expects for that level.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.graphql.QueryOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import app.search.CustomScalarType
import app.search.SearchMetaInput
import app.store2.CollectionRecipeFragment
import app.store2.ProductDisplayFragment
import app.store2.SearchCategoriesFragment
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreMinimalFragment
import okio.Buffer
import okio.ByteString

/**
 * Only collectionId is required, matching the ID! declaration in the query; the other three
 * default to Input.absent(), which leaves the variable undefined rather than sending an explicit
 * null. Being a data class, equality and hashCode come from these four values, while toString is
 * replaced below. Data serves as both the parsed and the wrapped result type.
 */
data class GetCollectionQuery (val userId: Input<String?> = Input.absent(), val collectionId: String, val meta: Input<SearchMetaInput?> = Input.absent(), val productsLimit: Input<Int> = Input.absent()) : QueryOperation<GetCollectionQuery.Data, GetCollectionQuery.Data, Operation.Variables> {


    companion object {
        /**
         * The query is written readably and minified once, when the companion is first
         * initialized. The backslash before each dollar sign keeps Kotlin from treating names like
         * $userId as string templates. The query declares $meta = null and $productsLimit = 0, so
         * under GraphQL rules an absent productsLimit makes the server run products(limit: 0).
         * Every fragment spread in the selection, including nested ones such as
         * storeMinimalFragment inside storeDealFragment, has its definition appended in this same
         * document, because the server rejects a document that spreads an undefined fragment.
         */
        val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify(
            "query mobile_getCollection(\$userId: ID, \$collectionId: ID!, \$meta: SearchMetaInput = null, \$productsLimit: Int = 0) {\n" +
                    "  getCollection(collectionId: \$collectionId, platform: MOBILE, userId: \$userId, meta: \$meta) {\n" +
                    "    __typename\n" +
                    "    collectionId\n" +
                    "    collectionRecipe {\n" +
                    "      __typename\n" +
                    "      ...collectionRecipeFragment\n" +
                    "    }\n" +
                    "    deals {\n" +
                    "      __typename\n" +
                    "      ...storeDealFragment\n" +
                    "    }\n" +
                    "    heroImageUrl\n" +
                    "    imageUrl\n" +
                    "    meta {\n" +
                    "      __typename\n" +
                    "      brands\n" +
                    "      stores {\n" +
                    "        __typename\n" +
                    "        ...storeMinimalFragment\n" +
                    "      }\n" +
                    "      suggestedCategories {\n" +
                    "        __typename\n" +
                    "        ...searchCategoriesFragment\n" +
                    "      }\n" +
                    "      total\n" +
                    "    }\n" +
                    "    preface\n" +
                    "    products(limit: \$productsLimit) {\n" +
                    "      __typename\n" +
                    "      ...productDisplayFragment\n" +
                    "    }\n" +
                    "    stores {\n" +
                    "      __typename\n" +
                    "      ...storeDisplayFragment\n" +
                    "    }\n" +
                    "    template\n" +
                    "    title\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment collectionRecipeFragment on CollectionRecipe {\n" +
                    "  __typename\n" +
                    "  collectionRecipeId\n" +
                    "  createdAt\n" +
                    "  description\n" +
                    "  imageUrl\n" +
                    "  title\n" +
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
                    "fragment storeMinimalFragment on Store {\n" +
                    "  __typename\n" +
                    "  label\n" +
                    "  logoUrl\n" +
                    "  name\n" +
                    "  storeId\n" +
                    "  url\n" +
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
                    "fragment searchCategoriesFragment on SearchCategories {\n" +
                    "  __typename\n" +
                    "  categories\n" +
                    "  path\n" +
                    "}"
        )


        /**
         * The returned name must stay equal to the operation name inside OPERATION_DEFINITION,
         * because a GraphQL server that receives an operation name looks for an operation with
         * that exact name in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "mobile_getCollection"
            }
        }
    }


    @Transient
    val responseNormalizer: PointsQueryVariables = PointsQueryVariables(this)

    /**
     * Returns the parsed data unchanged, which is why the Data and wrapped type parameters are the
     * same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The minified text from the companion is what gets sent as the query document.
     */
    override fun queryDocument(): String = OPERATION_DEFINITION

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Every call returns the same instance created at construction; no new variables object is
     * built per request.
     */
    override fun variables(): Operation.Variables {
        return responseNormalizer
    }

    /**
     * The ByteString is copied into an okio Buffer to give the parser a readable source. Passing
     * this lets the parser call responseFieldMapper, and ScalarTypeAdapters.DEFAULT adds no
     * project-specific custom scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * A fresh mapper is created on each call; it keeps no fields, so instances are
     * interchangeable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return GetCollectionQueryMapper()
    }

    /**
     * Prints the operation label and all four variables; Input values print through their own
     * toString.
     */
    override fun toString(): String {
        return "Mobile_getCollectionQuery(userId=$userId, collectionId=$collectionId, meta=$meta, productsLimit=$productsLimit)"
    }

    /**
     * Mirrors the getCollection selection. Properties typed non-null here (__typename,
     * collectionId, collectionRecipe, title) are exactly the ones whose fields entries pass false
     * as the optional flag; all others are nullable and marked optional.
     */
    data class GetCollection(val __typename: String, val collectionId: String, val collectionRecipe: CollectionRecipe, val deals: List<Deal>?, val heroImageUrl: String?, val imageUrl: String?, val meta: Meta?, val preface: String?, val products: List<Product>?, val stores: List<Store1>?, val template: String?, val title: String) {
        companion object {
            /**
             * Entries follow the selection order of the query text. collectionId is read as the
             * custom scalar CustomScalarType.ID rather than as a plain string. The products entry
             * carries its limit argument as a map of kind Variable and variableName productsLimit,
             * so its value comes from the operation's productsLimit variable instead of a literal.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomScalarType.ID, emptyList()),
                ResponseField.forObject("collectionRecipe", "collectionRecipe", null, false, emptyList()),
                ResponseField.forList("deals", "deals", null, true, emptyList()),
                ResponseField.forString("heroImageUrl", "heroImageUrl", null, true, emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, true, emptyList()),
                ResponseField.forObject("meta", "meta", null, true, emptyList()),
                ResponseField.forString("preface", "preface", null, true, emptyList()),
                ResponseField.forList("products", "products", mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "productsLimit")), true, emptyList()),
                ResponseField.forList("stores", "stores", null, true, emptyList()),
                ResponseField.forString("template", "template", null, true, emptyList()),
                ResponseField.forString("title", "title", null, false, emptyList())
            )
        }
    }

    /**
     * Holds no scalar fields of its own besides __typename; the recipe's data lives in
     * Fragments.collectionRecipeFragment, read from the same JSON object.
     */
    data class CollectionRecipe(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * The single forFragment entry keyed on __typename, with an empty condition list, tells a
         * reader to build the fragment from the current object rather than from a nested key.
         */
        data class Fragments(val collectionRecipeFragment: CollectionRecipeFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Wraps one element of the deals list; the deal's fields come from storeDealFragment, whose
     * store in turn spreads storeMinimalFragment.
     */
    data class Deal(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * Same fragment-reading pattern as CollectionRecipe.Fragments, here producing a
         * StoreDealFragment.
         */
        data class Fragments(val storeDealFragment: StoreDealFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Wraps one element of the products list, whose size is bounded by the productsLimit argument;
     * the product's fields come from productDisplayFragment.
     */
    data class Product(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * The display fragment itself spreads productMinimalFragment, so ProductDisplayFragment is
         * expected to carry those fields too.
         */
        data class Fragments(val productDisplayFragment: ProductDisplayFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Every property except __typename is nullable, matching the optional flag true on each entry
     * below; total is typed as String here, in line with its forString entry.
     */
    data class Meta(val __typename: String, val brands: List<String>?, val stores: List<Store>?, val suggestedCategories: SuggestedCategories?, val total: String?) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("brands", "brands", null, true, emptyList()),
                ResponseField.forList("stores", "stores", null, true, emptyList()),
                ResponseField.forObject("suggestedCategories", "suggestedCategories", null, true, emptyList()),
                ResponseField.forString("total", "total", null, true, emptyList())
            )
        }
    }

    /**
     * Element type of meta.stores, built from the short storeMinimalFragment; Store1 below is the
     * one used for the top-level stores list.
     */
    data class Store(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * Produces a StoreMinimalFragment from the same JSON object as the enclosing store.
         */
        data class Fragments(val storeMinimalFragment: StoreMinimalFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Wraps meta.suggestedCategories, a single object rather than a list, holding the categories
     * and path from searchCategoriesFragment.
     */
    data class SuggestedCategories(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * Produces a SearchCategoriesFragment from the same JSON object as the enclosing value.
         */
        data class Fragments(val searchCategoriesFragment: SearchCategoriesFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Element type of the top-level stores list; unlike Store it uses storeDisplayFragment, which
     * adds checkout, cashback, coupon and insight fields on top of storeMinimalFragment.
     */
    data class Store1(val __typename: String, val fragments: Fragments) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * Produces a StoreDisplayFragment from the same JSON object as the enclosing store.
         */
        data class Fragments(val storeDisplayFragment: StoreDisplayFragment) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Root of the response; getCollection is non-null, matching the false optional flag on its
     * entry in fields.
     */
    data class Data(val getCollection: GetCollection) : Operation.Data {
        /**
         * The outer marshaller writes the getCollection object under Data.fields[0], and the inner
         * one writes that object's __typename through GetCollection.fields[0].
         */
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeObject(fields[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(GetCollection.fields[0], getCollection.__typename) })
        }

        companion object {
            /**
             * The single root entry carries the field's arguments: collectionId, userId and meta
             * refer to operation variables by name, while platform is the literal MOBILE, matching
             * platform: MOBILE in the query text.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getCollection", "getCollection", mapOf("collectionId" to mapOf("kind" to "Variable", "variableName" to "collectionId"), "platform" to "MOBILE", "userId" to mapOf("kind" to "Variable", "variableName" to "userId"), "meta" to mapOf("kind" to "Variable", "variableName" to "meta")), false, emptyList())
            )
        }
    }

    /**
     * Used by the parser through responseFieldMapper; it has no state, so a new instance per call
     * is harmless.
     */
    private class GetCollectionQueryMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // readObject hands a nested reader to the lambda, and StoreDetailReader builds the
            // getCollection value from it. If the response has getCollection as null, readObject
            // returns null, and the !! then throws a NullPointerException during parsing instead
            // of yielding a Data.
            return Data(reader.readObject(
                Data.fields[0]) { reader1 ->
                StoreDetailReader(reader1)
            }!!)
        }
    }
}
