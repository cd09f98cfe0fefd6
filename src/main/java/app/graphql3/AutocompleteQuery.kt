/*
 * Apollo query for search-bar autocomplete, built on QueryOperation's defaults. Variables send
 * query always, plus limit and storeCountry only when their Input is defined. responseFieldMapper
 * reads the autocomplete object into AutocompleteResult with its product strings and stores, each
 * store carrying a SearchAutoCompleteFragment. The FIELDS arrays define how each field is read,
 * and the mapper reaches them by position.
 */
package app.graphql3

import app.graphql.QueryOperation
import app.store2.SearchAutoCompleteFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/** Search-bar suggestions for a typed query: product queries and stores, at most limit of each. */
data class AutocompleteQuery(val query: String, val limit: Input<Int>, val storeCountry: Input<String>) :
    QueryOperation<AutocompleteQuery.Data, AutocompleteQuery.Data, Operation.Variables> {

    /**
     * Marked transient, so the field is left out if the query object is Java-serialized.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // query is always present; limit and storeCountry appear only when defined, so a defined
        // null is sent as null while an absent Input is left out.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>("query" to query).apply {
            if (limit.defined) put("limit", limit.value)
            if (storeCountry.defined) put("storeCountry", storeCountry.value)
        }

        // Must write exactly the keys valueMap lists, in the same way.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("query", query)
            if (limit.defined) writer.writeInt("limit", limit.value)
            if (storeCountry.defined) writer.writeString("storeCountry", storeCountry.value)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The data type is also the result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A missing __typename fails the !! check with a NullPointerException. Null items in products
     * and stores are dropped, but a null list stays null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { r ->
            AutocompleteResult(
                r.readString(AutocompleteResult.FIELDS[0])!!,
                r.readList(AutocompleteResult.FIELDS[1]) { it.readString() }?.filterNotNull(),
                r.readList(AutocompleteResult.FIELDS[2]) { item ->
                    item.readObject { s ->
                        AutocompleteStore(s.readString(AutocompleteStore.FIELDS[0])!!,
                            AutocompleteStore.Fragments(s.readFragment(AutocompleteStore.FIELDS[1], ProductDataReader)!!))
                    }
                }?.filterNotNull(),
            )
        })
    }

    data class Data(val autocomplete: AutocompleteResult?) : Operation.Data {
        // No normalized cache is used, so only the object's __typename is written back.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], autocomplete?.let { a -> ResponseFieldMarshaller { it.writeString(AutocompleteResult.FIELDS[0], a.__typename) } })
        }

        companion object {
            /**
             * Each argument is bound to the variable of the same name, and the field may be null.
             */
            val FIELDS = arrayOf(ResponseField.forObject("autocomplete", "autocomplete", mapOf(
                "query" to mapOf("kind" to "Variable", "variableName" to "query"),
                "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                "storeCountry" to mapOf("kind" to "Variable", "variableName" to "storeCountry")), true, emptyList()))
        }
    }

    /**
     * Keep this FIELDS order: the mapper reads typename, products and stores at indexes 0, 1 and
     * 2.
     */
    data class AutocompleteResult(val __typename: String, val products: List<String>?, val stores: List<AutocompleteStore>?) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("products", "products", null, true, null),
                ResponseField.forList("stores", "stores", null, true, null),
            )
        }
    }

    /**
     * Index 1 is the fragment field, read through ProductDataReader into
     * searchAutoCompleteFragment.
     */
    data class AutocompleteStore(val __typename: String, val fragments: Fragments) {
        data class Fragments(val searchAutoCompleteFragment: SearchAutoCompleteFragment)

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", emptyList()),
            )
        }
    }

    companion object {
        /**
         * Minified before sending. Because operationId hashes this text, editing it changes the id
         * too.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query mobile_autocomplete(\$query: String!, \$limit: Int, \$storeCountry: String) {\n" +
                "  autocomplete(query: \$query, limit: \$limit, storeCountry: \$storeCountry) {\n" +
                "    __typename\n    products\n    stores {\n      __typename\n      ...searchAutoCompleteFragment\n    }\n  }\n}\n" +
                "fragment searchAutoCompleteFragment on Store {\n  __typename\n  checkoutState\n  country\n" +
                "  currentCashbackOffer {\n    __typename\n    active\n    fixedRatePercent\n  }\n" +
                "  currentDoubleCashbackOffer {\n    __typename\n    activeNow\n  }\n" +
                "  encryptedMerchantId\n  logoUrl\n  name\n  publicCouponCount\n  storeId\n  storeUrl\n}"
        )

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobile_autocomplete"
        }
    }
}
