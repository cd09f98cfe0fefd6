/*
 * Defines mobile_getDroplistItemAndSuggestions, which asks getDroplistByUserId for a user's
 * droplist restricted to one product id. It also defines DroplistItemReader, which builds one
 * entry of that list by the index order of GetDroplistByUserId.FIELDS. The query text appends the
 * productDisplayFragment definition sliced from DroplistByUserIdQuery's document.
 */
package app.graphql3

import app.graphql.QueryOperation
import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One droplist item of the user with its product's default tags, which the new-collection dialog
 * offers as collection names.
 */
data class MobileDroplistItemAndSuggestionsQuery(val userId: String, val productId: String) :
    QueryOperation<MobileDroplistItemAndSuggestionsQuery.Data, MobileDroplistItemAndSuggestionsQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // Both variables are always present, userId first, the same order in which the marshaller
        // writes them.
        override fun valueMap(): Map<String, Any?> = linkedMapOf("userId" to userId, "productId" to productId)
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("userId", userId)
            writer.writeString("productId", productId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * The list may be null and so may its entries. Each entry is handed to CardMapper.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { Data(it.readList(Data.FIELDS[0], CardMapper)) }

    data class Data(val getDroplistByUserId: List<GetDroplistByUserId?>?) : Operation.Data {
        // No normalized cache is used, so only the list's __typename entries are written back.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(FIELDS[0], getDroplistByUserId) { items, lw -> items?.forEach { item -> lw.writeObject(item?.let { i -> ResponseFieldMarshaller { it.writeString(GetDroplistByUserId.FIELDS[0], i.__typename) } }) } }
        }

        companion object {
            /**
             * The meta argument is an object literal whose productIds list holds the productId
             * variable, mirroring meta: {productIds: [$productId]} in the text, so only entries
             * for that one product come back. The true flag makes the list optional.
             */
            val FIELDS = arrayOf(ResponseField.forList("getDroplistByUserId", "getDroplistByUserId",
                mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId"),
                    "meta" to mapOf("productIds" to listOf(mapOf("kind" to "Variable", "variableName" to "productId")))), true, emptyList()))
        }
    }

    data class GetDroplistByUserId(val __typename: String, val productId: String, val userId: String, val tags: List<String>?, val product: Product?) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("productId", "productId", null, false, null),
                ResponseField.forString("userId", "userId", null, false, null),
                ResponseField.forList("tags", "tags", null, true, null),
                ResponseField.forObject("product", "product", null, true, null),
            )
        }
    }

    data class Product(val __typename: String, val fragments: Fragments) {
        data class Fragments(val productDisplayFragment: ProductDisplayFragment)

        companion object {
            /**
             * Index 0 is the required __typename and index 1 is an unconditional fragment field.
             * DroplistItemReader reads the display fragment through FIELDS[1].
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", emptyList()),
            )
        }
    }

    companion object {
        /**
         * Everything from "fragment productDisplayFragment" to the end of
         * DroplistByUserIdQuery.QUERY_DOCUMENT is appended. If that marker were missing, indexOf
         * would return -1 and substring would throw when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_getDroplistItemAndSuggestions(\$userId: ID!, \$productId: String!) {\n" +
                "  getDroplistByUserId(userId: \$userId, meta: {productIds: [\$productId]}) {\n" +
                "    __typename\n" +
                "    productId\n" +
                "    userId\n" +
                "    tags\n" +
                "    product {\n" +
                "      __typename\n" +
                "      ...productDisplayFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                DroplistByUserIdQuery.QUERY_DOCUMENT.substring(DroplistByUserIdQuery.QUERY_DOCUMENT.indexOf("fragment productDisplayFragment"))
        )

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobile_getDroplistItemAndSuggestions"
        }
    }
}

/** Reads one droplist entry of MobileDroplistItemAndSuggestionsQuery; missing required fields throw. */
object DroplistItemReader : (ResponseReader) -> MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId {
    /**
     * __typename, productId and userId are required. The tags list drops null entries, so ["a",
     * null, "b"] becomes ["a", "b"], and a missing list stays null. product may be absent, but
     * when present its display fragment is required.
     */
    override fun invoke(reader: ResponseReader): MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId {
        val fields = MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId.FIELDS
        return MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!,
            reader.readString(fields[2])!!,
            reader.readList(fields[3]) { it.readString() }?.filterNotNull(),
            reader.readObject(fields[4]) { p ->
                MobileDroplistItemAndSuggestionsQuery.Product(
                    p.readString(MobileDroplistItemAndSuggestionsQuery.Product.FIELDS[0])!!,
                    MobileDroplistItemAndSuggestionsQuery.Product.Fragments(
                        p.readFragment(MobileDroplistItemAndSuggestionsQuery.Product.FIELDS[1]) { ProductDisplayFragment.ProductDisplayFragmentMapper.map(it) }!!
                    )
                )
            },
        )
    }
}
