/*
 * Defines a GraphQL query operation that fetches international collections for a country,
 * optionally for one user. The constructor values become operation variables in two ways, as a
 * value map and through VariablesMarshaller, and both skip userId when its Input is undefined.
 * parse copies the raw response bytes into an okio Buffer and hands them to
 * SimpleOperationResponseParser together with this operation, whose responseFieldMapper supplies
 * DataMapper to build Data. The nested data classes mirror the selection sets of QUERY_DOCUMENT,
 * and each companion's fields array lists the response keys that a reader reads, in that order.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import app.graphql.QueryOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.ContentType
import app.search.CustomScalarType
import app.store2.CollectionRecipeFragment
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import okio.Buffer
import okio.ByteString

/**
 * userId is an Input so that an absent variable can be told apart from an explicit null. country
 * is plain and non-null, matching the required String! variable in the document.
 */
data class InternationalCollectionsQuery(
    val userId: Input<String>,
    val country: String
) : QueryOperation<InternationalCollectionsQuery.Data, InternationalCollectionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()

        // LinkedHashMap keeps insertion order. With country "CA", Input.absent() gives
        // {country=CA}, while a defined Input holding null gives {userId=null, country=CA}.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            if (userId.defined) valueMap["userId"] = userId.value
            valueMap["country"] = country
            return valueMap
        }
    }

    /**
     * A new DataMapper is made on each call, and it keeps no state between reads.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * The operation's data type and wrapped type are the same class, so the data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The ByteString is written into a fresh Buffer so the parser can consume it as a source.
     * ScalarTypeAdapters.DEFAULT is passed, so custom scalars such as ID are handled only by the
     * default adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(
            buffer,
            this, ScalarTypeAdapters.DEFAULT
        )
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = operationName

    /**
     * userId appears through the Input wrapper's own toString, not as its bare value.
     */
    override fun toString(): String =
        "Mobile_getInternationalCollectionsQuery(userId=$userId, country=$country)"

    private inner class VariablesMarshaller : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // userId is written as the custom ID scalar, matching $userId: ID in the document.
            // When the Input is undefined the key is left out entirely, rather than being sent as
            // null.
            if (userId.defined) writer.writeCustom(
                "userId",
                CustomScalarType.ID, userId.value
            )
            // country is written on every call because the document declares it non-null.
            writer.writeString("country", country)
        }
    }

    /**
     * The list property is non-nullable. DataMapper forces the read with !!, so a null list in the
     * response throws NullPointerException while mapping.
     */
    data class Data(
        val getInternationalCollections: List<GetInternationalCollection>
    ) : Operation.Data {
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeList(fields[0], getInternationalCollections) { items, l -> items?.forEach { c -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(GetInternationalCollection.fields[0], c.__typename) }) } }
        }

        companion object {
            /**
             * Both arguments have kind Variable, so the field's userId and country arguments are
             * taken from this operation's variables instead of fixed literals. The false flag
             * marks the list as non-optional.
             */
            val fields: Array<ResponseField> =
                arrayOf(
                    ResponseField.forList("getInternationalCollections", "getInternationalCollections", mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId"), "country" to mapOf(
                            "kind" to
                                "Variable", "variableName" to "country")), false, emptyList())
                )
        }
    }

    /**
     * Each nullable property matches a fields entry whose optional flag is true. For example,
     * deals is List<Deal>? and its forList entry passes true, while title is non-null and passes
     * false.
     */
    data class GetInternationalCollection(
        val __typename: String,
        val collectionId: String,
        val collectionRecipe: CollectionRecipe,
        val deals: List<Deal>?,
        val heroImageUrl: String?,
        val imageUrl: String?,
        val objectMetas: List<ObjectMeta>,
        val objectType: ContentType?,
        val preface: String?,
        val stores: List<Store2>?,
        val template: String?,
        val title: String
    ) {
        companion object {
            /**
             * collectionId is declared as a custom type of CustomScalarType.ID rather than a
             * string. objectType is declared as an enum, which the property holds as ContentType.
             */
            val fields: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomScalarType.ID, null),
                    ResponseField.forObject("collectionRecipe", "collectionRecipe", null, false, null), ResponseField.forList("deals", "deals", null, true, null), ResponseField.forString("heroImageUrl", "heroImageUrl", null, true, null),
                    ResponseField.forString("imageUrl", "imageUrl", null, true, null),
                    ResponseField.forList("objectMetas", "objectMetas", null, false, null),
                    ResponseField.forEnum("objectType", "objectType", null, true, null),
                    ResponseField.forString("preface", "preface", null, true, null), ResponseField.forList("stores", "stores", null, true, null), ResponseField.forString("template", "template", null, true, null), ResponseField.forString("title", "title", null, false, null)
                )
        }
    }

    /**
     * The selection holds only __typename plus the collectionRecipeFragment spread, so the recipe
     * data sits inside fragments rather than in direct properties.
     */
    data class CollectionRecipe(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val fields: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }

        /**
         * The single forFragment entry is keyed on __typename and has no type conditions, so the
         * fragment is read for every recipe object.
         */
        data class Fragments(
            val collectionRecipeFragment: CollectionRecipeFragment
        ) {
            companion object {
                val fields: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * Like CollectionRecipe, each deal exposes only __typename, and its content sits in
     * storeDealFragment.
     */
    data class Deal(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val fields: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }

        data class Fragments(
            val storeDealFragment: StoreDealFragment
        ) {
            companion object {
                val fields: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * recommendationSource is the only optional entry here; objectId and __typename are required.
     */
    data class ObjectMeta(
        val __typename: String,
        val objectId: String,
        val recommendationSource: String?
    ) {
        companion object {
            val fields: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("objectId", "objectId", null, false, null), ResponseField.forString("recommendationSource", "recommendationSource", null, true, null))
        }
    }

    data class Store2(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The prefix "Store" is fixed in place of the data-class default, which would print the
         * class name Store2.
         */
        override fun toString(): String = "Store(__typename=$__typename, fragments=$fragments)"

        companion object {
            val fields: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }

        /**
         * Holds the parsed storeDisplayFragment, which in the document itself spreads
         * storeMinimalFragment, storeDealFragment and storesCashbackOfferResponseFragment.
         */
        data class Fragments(
            val storeDisplayFragment: StoreDisplayFragment
        ) {
            companion object {
                val fields: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    companion object {
        /**
         * name() returns this object. Its string matches the operation name declared at the start
         * of QUERY_DOCUMENT.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "mobile_getInternationalCollections"
        }

        // The operation document is processed when the class is loaded; the result is not kept.
        // hiddenCouponCount is an alias of publicCouponCount(hidden: true), so the hidden and
    // public counts can both be asked for in one selection. storeMinimalFragment and
    // storesCashbackOfferResponseFragment are reached only through other fragments.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_getInternationalCollections(\$userId: ID, \$country: String!) {\n" +
                    "  getInternationalCollections(userId: \$userId, country: \$country) {\n" +
                    "    __typename\n" +
                    "    collectionId\n" +
                    "    collectionRecipe {\n" + "      __typename\n" +
                    "      ...collectionRecipeFragment\n" + "    }\n" + "    deals {\n" + "      __typename\n" +
                    "      ...storeDealFragment\n" + "    }\n" + "    heroImageUrl\n" + "    imageUrl\n" +
                    "    objectMetas {\n" + "      __typename\n" + "      objectId\n" + "      recommendationSource\n" +
                    "    }\n" + "    objectType\n" + "    preface\n" + "    stores {\n" + "      __typename\n" +
                    "      ...storeDisplayFragment\n" + "    }\n" + "    template\n" + "    title\n" + "  }\n" + "}\n" +
                    "fragment collectionRecipeFragment on CollectionRecipe {\n" + "  __typename\n" +
                    "  collectionRecipeId\n" + "  createdAt\n" + "  description\n" + "  imageUrl\n" + "  title\n" + "}\n" +
                    "fragment storeDealFragment on StoreDeal {\n" + "  __typename\n" + "  appliedLastTs\n" + "  code\n" +
                    "  dealId\n" + "  description\n" + "  hidden\n" + "  rank\n" + "  store {\n" + "    __typename\n" +
                    "    ...storeMinimalFragment\n" + "  }\n" + "}\n" + "fragment storeMinimalFragment on Store {\n" +
                    "  __typename\n" + "  label\n" + "  logoUrl\n" + "  name\n" + "  storeId\n" + "  url\n" + "}\n" +
                    "fragment storeDisplayFragment on Store {\n" + "  __typename\n" + "  checkoutState\n" +
                    "  currentCashbackOffer {\n" + "    __typename\n" + "    ...storesCashbackOfferResponseFragment\n" +
                    "  }\n" + "  exploreTopCoupon {\n" + "    __typename\n" + "    ...storeDealFragment\n" + "  }\n" +
                    "  hiddenCouponCount: publicCouponCount(hidden: true)\n" + "  insights {\n" + "    __typename\n" +
                    "    couponSuccessLevel\n" + "    findSavingsStats {\n" + "      __typename\n" +
                    "      totalAvgPercentSavings24h\n" + "    }\n" + "  }\n" + "  publicCouponCount(hidden: false)\n" +
                    "  returnInfo\n" + "  ...storeMinimalFragment\n" + "}\n" +
                    "fragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {\n" + "  __typename\n" +
                    "  active\n" + "  fixedRatePercent\n" + "  isFlatFee\n" + "  maxFlatFee\n" + "  maxPercent\n" +
                    "  minFlatFee\n" + "  minPercent\n" + "}"
            )

        /**
         * Maps the top-level response into Data. It is the mapper that responseFieldMapper hands
         * to the parser.
         */
        class DataMapper : ResponseFieldMapper<Data> {

            // Each list element produced through ActivationElementReader is cast to
            // GetInternationalCollection, and any other element type fails with
            // ClassCastException.
            override fun map(reader: ResponseReader): Data {
                return Data(reader.readList(Data.fields[0],
                    ActivationElementReader())!!.map { it as GetInternationalCollection })
            }
        }

    }

}
