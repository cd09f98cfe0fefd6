/*
 * Defines a GraphQL store search query for the Apollo runtime: the three optional inputs become
 * request variables, and the response JSON is read back into a tree of immutable objects.
 * Variables flow from the constructor's Input values through the marshaller object, whose valueMap
 * and input writer both emit only defined inputs. Responses enter through parse, which drives
 * responseFieldMapper to read Data, then StoreSearch, then its Meta and each Store2. Each of these
 * reads its __typename and hands the same reader to a fragment parser, and a required field
 * missing from the response makes the !! reads throw.
 */
package app.graphql3

import app.graphql.QueryOperation

import app.store2.StoreDisplayFragment
import app.store2.StoreSearchMetaFragment
import app.search.AvailabilityStatus
import app.search.SearchStoresMetaInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

/**
 * Each parameter defaults to Input.absent(), so a bare StoreSearchQuery() sends no variables and
 * the server applies the document's own defaults, such as checkoutStates = [HEALTHY].
 */
class StoreSearchQuery(
    val query: Input<String> = Input.absent(),
    val meta: Input<SearchStoresMetaInput> = Input.absent(),
    val checkoutStates: Input<List<AvailabilityStatus>> = Input.absent()
) : QueryOperation<StoreSearchQuery.Data, StoreSearchQuery.Data, Operation.Variables> {

    /**
     * Search metadata object, split into its __typename and the fields that
     * StoreSearchMetaFragment parses.
     */
    data class Meta(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "Meta(__typename=$typename, fragments=$fragments)"

        /**
         * equals and hashCode are written by hand so that two Meta values with equal fragment
         * content compare equal, which the data class Meta relies on for its own equality.
         */
        class Fragments(val storeSearchMetaFragment: StoreSearchMetaFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return storeSearchMetaFragment == other.storeSearchMetaFragment
            }

            override fun hashCode(): Int = storeSearchMetaFragment.hashCode()

            override fun toString(): String = "Fragments(storeSearchMetaFragment=$storeSearchMetaFragment)"

            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment from the same object the reader is positioned on, not a
                 * nested one; the !! turns a null fragment into a NullPointerException rather than
                 * a null property.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val storeSearchMetaFragment = reader
                        .readFragment<StoreSearchMetaFragment>(FIELDS[0]) { StoreSearchMetaFragment.StoreSearchMetaFragmentParser.parse(it) }!!
                    return Fragments(storeSearchMetaFragment)
                }
            }
        }

        companion object {
            /**
             * Only FIELDS[0] is read below; both entries describe the same non-null __typename
             * key.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments, so the fragment
             * fields come from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Meta {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments(reader)
                return Meta(typename, fragments)
            }
        }
    }

    /**
     * One store in the result list, split into its __typename and the fields that
     * StoreDisplayFragment reads.
     */
    data class Store2(
        val typename: String,
        val fragments: StoreFragments
    ) {
        override fun toString(): String = "Store(__typename=$typename, fragments=$fragments)"

        class StoreFragments(val storeDisplayFragment: StoreDisplayFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StoreFragments) return false
                return storeDisplayFragment == other.storeDisplayFragment
            }

            override fun hashCode(): Int = storeDisplayFragment.hashCode()

            override fun toString(): String = "Fragments(storeDisplayFragment=$storeDisplayFragment)"

            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Parsing goes through StoreDisplayFragmentMapper.read; a null result throws at
                 * the !!.
                 */
                operator fun invoke(reader: ResponseReader): StoreFragments {
                    val storeDisplayFragment = reader
                        .readFragment<StoreDisplayFragment>(FIELDS[0]) { StoreDisplayFragment.StoreDisplayFragmentMapper.read(it) }!!
                    return StoreFragments(storeDisplayFragment)
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Store2 {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = StoreFragments(reader)
                return Store2(typename, fragments)
            }
        }
    }

    /**
     * Root object of the response, holding the typename, the required meta object and the required
     * list of stores.
     */
    data class StoreSearch(
        val typename: String,
        val meta: Meta,
        val stores: List<Store2>
    ) {
        /**
         * Combines the three properties with the usual 31 multiplier, over the same properties
         * that data-class equals compares, so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + meta.hashCode()
            result = 31 * result + stores.hashCode()
            return result
        }

        override fun toString(): String = "StoreSearch(__typename=$typename, meta=$meta, stores=$stores)"

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("meta", "meta", null, false, null),
                ResponseField.forList("stores", "stores", null, false, null)
            )

            /**
             * Reads the FIELDS entries in order; meta and stores are declared non-null by the
             * false argument in FIELDS, and a null from either read throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): StoreSearch {
                val typename = reader.readString(FIELDS[0])!!
                val meta = reader.readObject<Meta>(FIELDS[1]) { Meta(it) }!!
                // Each list item is read as a Store2; an empty JSON array yields an empty list,
                // while a null item makes map { it!! } throw, so stores never holds nulls.
                val stores = reader.readList<Store2>(FIELDS[2]) { item ->
                    item.readObject<Store2> { Store2(it) }
                }!!.map { it!! }
                return StoreSearch(typename, meta, stores)
            }
        }
    }

    /**
     * Returns the minified document built once in the companion object.
     */
    override fun queryDocument(): String = OPERATION_QUERY

    override fun name() = OPERATION_NAME

    /**
     * Builds a new mapper on each call that reads the single top-level storeSearch field and wraps
     * it in Data.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            val storeSearch = reader
                .readObject<StoreSearch>(Data.FIELDS[0]) { StoreSearch(it) }!!
            return Data(storeSearch)
        }
    }

    @Transient
    val marshaller : Operation.Variables= object : Operation.Variables() {
        // Keys are added only for defined inputs, in the order query, meta, checkoutStates; an
        // input defined with a null value is put as an explicit null, while an absent one is left
        // out entirely.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            if (query.defined) put("query", query.value)
            if (meta.defined) put("meta", meta.value)
            if (checkoutStates.defined) put("checkoutStates", checkoutStates.value)
        }

        // Writes the same defined inputs as valueMap; meta is wrapped in ProductSearchMarshaller,
        // and a null value stays null through the ?.let.
        override fun marshaller() = com.apollographql.apollo.api.internal.InputFieldMarshaller { w ->
            if (query.defined) w.writeString("query", query.value)
            if (meta.defined) w.writeObject("meta", meta.value?.let { app.search.ProductSearchMarshaller(it) })
            // Each AvailabilityStatus is sent as its rawValue string, so a list of two statuses
            // writes two strings in list order.
            if (checkoutStates.defined) w.writeList("checkoutStates", checkoutStates.value?.let { l -> com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter { i -> l.forEach { i.writeString(it.rawValue) } } })
        }
    }

    /**
     * Variables and their marshaller both come from the single marshaller object above.
     */
    override fun variables(): Operation.Variables = marshaller

    /**
     * Data is also the wrapped type, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Wraps the raw bytes in an okio Buffer and lets SimpleOperationResponseParser run this
     * query's responseFieldMapper over them with the default scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        return SimpleOperationResponseParser.parse(Buffer().write(byteString), this, scalarTypeAdapters)
    }

    /**
     * Top-level result holding the one storeSearch object the query asks for.
     */
    data class Data(val storeSearch: StoreSearch) : Operation.Data {
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(StoreSearch.FIELDS[0], storeSearch.typename) })
        }

        companion object {
            /**
             * The arguments map marks each storeSearch argument as a Variable named after an
             * operation variable, so the runtime resolves query, meta and checkoutStates from the
             * request's variables when it needs this field's arguments.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "storeSearch",
                    "storeSearch",
                    mapOf(
                        Pair(
                            "query", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "query")
                            )
                        ),
                        Pair(
                            "meta", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "meta")
                            )
                        ),
                        Pair(
                            "checkoutStates", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "checkoutStates")
                            )
                        )
                    ), false, null
                )
            )
        }
    }

    /**
     * Two queries are equal when their three Input values are equal under Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreSearchQuery) return false

        if (query != other.query) return false
        if (meta != other.meta) return false
        if (checkoutStates != other.checkoutStates) return false

        return true
    }

    /**
     * Hashes the same three Input values that equals compares, with the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + checkoutStates.hashCode()
        return result
    }

    override fun toString(): String {
        return "Mobile_search_storeSearchQuery(query=$query, meta=$meta, checkoutStates=$checkoutStates)"
    }

    companion object {
        /**
         * Minified once when the companion is initialised. The query pulls fields through five
         * fragments, and storeDealFragment reuses storeMinimalFragment for its nested store.
         * publicCouponCount is requested twice with different hidden arguments, so one copy is
         * aliased as hiddenCouponCount to keep the two response keys apart.
         */
        val OPERATION_QUERY: String = QueryDocumentMinifier.minify(
            "query mobile_search_storeSearch(\$query: String, \$meta: SearchStoresMetaInput, \$checkoutStates: [CheckoutStateType!] = [HEALTHY]) {\n" +
                    "  storeSearch(query: \$query, meta: \$meta, checkoutStates: \$checkoutStates) {\n" +
                    "    __typename\n" +
                    "    meta {\n" +
                    "      __typename\n" +
                    "      ...storeSearchMetaFragment\n" +
                    "    }\n" +
                    "    stores {\n" +
                    "      __typename\n" +
                    "      ...storeDisplayFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment storeSearchMetaFragment on StoreSearchMeta {\n" +
                    "  __typename\n" +
                    "  categories\n" +
                    "  countries\n" +
                    "  limit\n" +
                    "  offset\n" +
                    "  total\n" +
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
                    "}"
        )

        @JvmStatic
        val OPERATION_NAME = object : OperationName {
            override fun name() = "mobile_search_storeSearch"
        }
    }
}
