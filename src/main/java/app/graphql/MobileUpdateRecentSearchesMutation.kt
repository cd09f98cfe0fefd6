/*
 * Describes a GraphQL mutation that sends a userId of the ID scalar plus a RecentSearchesInput,
 * and receives an UpdateRecentSearches object holding __typename, a nullable recentSearches string
 * and userId. The variables object writes userId through CustomScalarType.ID and info through
 * RecentSearchesInputAdapter, and valueMap lists both in that order. parse buffers the bytes and
 * passes them, with this operation, to SimpleOperationResponseParser. ResponseMapper then reads
 * the updateRecentSearches object through UpdateRecentSearchesReader, which indexes into
 * UpdateRecentSearches.fields. The order of each fields array must stay in step with the indices
 * that the reader and the marshaller use.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.CustomScalarType
import app.search.RecentSearchesInput
import app.search.RecentSearchesInputAdapter

class MobileUpdateRecentSearchesMutation(
        val userId: String,
        val info: RecentSearchesInput
) : MutationOperation<MobileUpdateRecentSearchesMutation.Data, MobileUpdateRecentSearchesMutation.Data, Operation.Variables> {


    /**
     * Returns a new stateless mapper on every call; all field descriptors it needs live in the
     * companion arrays.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the per-instance variables property declared further down.
     */
    override fun variables(): Operation.Variables = variables

    override fun parse(byteString: okio.ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    /**
     * Compares userId first, then info. Both must match for two mutations to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileUpdateRecentSearchesMutation) return false

        val that = other
        if (userId != that.userId) return false
        if (info != that.info) return false

        return true
    }

    /**
     * Combines the hashes as 31*h(userId)+h(info); for example, hashes of 2 and 5 give 67. Equal
     * mutations hash equally because equals compares the same two values.
     */
    override fun hashCode(): Int {
        var result: Int = userId.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = MobileUpdateRecentSearchesMutation.operation

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The ID scalar goes through the custom-type path with CustomScalarType.ID,
                    // matching the $userId: ID! declaration in the document.
                    writer.writeCustom("userId", CustomScalarType.ID, userId)
                    writer.writeObject("info", RecentSearchesInputAdapter(info))
                }
            }
        }

        // Insertion order puts userId before info, the same order the marshaller writes them.
        override fun valueMap(): MutableMap<String, Any> {
            val valueMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            valueMap["userId"] = userId
            valueMap["info"] = info
            return valueMap
        }
    }

    override fun toString(): String = "Mobile_updateRecentSearchesMutation(userId=$userId, info=$info)"

    /**
     * Wraps the non-null updateRecentSearches object, and equality and hashing delegate to it.
     */
    class Data(val updateRecentSearches: UpdateRecentSearches) : Operation.Data {
      // No normalized cache is used, so only the object's __typename is written back.
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(fields[0], ResponseFieldMarshaller { it.writeString(UpdateRecentSearches.fields[0], updateRecentSearches.typename) })
      }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that = other
            if (updateRecentSearches != that.updateRecentSearches) return false

            return true
        }

        override fun hashCode(): Int = updateRecentSearches.hashCode()

        override fun toString(): String = "Data(updateRecentSearches=$updateRecentSearches)"

        companion object {
            /**
             * A non-optional object field whose userId and info arguments are bound to the
             * variables of the same names in QUERY_DOCUMENT.
             */
            val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("updateRecentSearches", "updateRecentSearches", mapOf(
                            "userId" to mapOf("kind" to "Variable", "variableName" to "userId"),
                            "info" to mapOf("kind" to "Variable", "variableName" to "info")
                    ), false, emptyList())
            )
        }
    }

    /**
     * A plain value holder for the returned object. recentSearches is its only nullable member,
     * matching the optional flag on fields[1].
     */
    class UpdateRecentSearches(
            val typename: String,
            val recentSearches: String?,
            val userId: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateRecentSearches) return false

            val that = other
            if (typename != that.typename) return false
            if (recentSearches != that.recentSearches) return false
            if (userId != that.userId) return false

            return true
        }

        /**
         * A null recentSearches contributes 0. For example, a typename hash of 1, a null
         * recentSearches and a userId hash of 3 give (31*1+0)*31+3 = 964.
         */
        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result = 31 * result + (recentSearches?.hashCode() ?: 0)
            result = 31 * result + userId.hashCode()
            return result
        }

        override fun toString(): String = "UpdateRecentSearches(__typename=$typename, recentSearches=$recentSearches, userId=$userId)"

        companion object {
            /**
             * Index 0 is __typename, index 1 is the optional recentSearches and index 2 is userId
             * as a custom ID. UpdateRecentSearchesReader reads them by these indices, and Data's
             * marshaller uses index 0.
             */
            val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("recentSearches", "recentSearches", null, true, null),
                    ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null))
        }
    }

    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! makes a null updateRecentSearches object throw a NullPointerException, so
            // Data never holds a null there.
            val updateRecentSearches = reader.readObject(Data.fields[0], UpdateRecentSearchesReader)!!
            return Data(
                    updateRecentSearches = updateRecentSearches
            )
        }
    }


    /**
     * Holds the document and operation name shared by all instances.
     */
    companion object {
        // Query document of this operation, handed to the document helper when the class loads
        // Runs once when the class loads. The operation name and selected fields here must
    // match name() and the fields arrays.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation mobile_updateRecentSearches(\$userId: ID!, \$info: RecentSearchesInput!) {\n" +
                    "  updateRecentSearches(userId: \$userId, info: \$info) {\n" +
                    "    __typename\n" +
                    "    recentSearches\n" +
                    "    userId\n" +
                    "  }\n" +
                    "}")

        /**
         * Private; name() returns it, and its value must equal the operation name in
         * QUERY_DOCUMENT.
         */
        private val operation: OperationName = object : OperationName {
            override fun name(): String = "mobile_updateRecentSearches"
        }
    }
}
