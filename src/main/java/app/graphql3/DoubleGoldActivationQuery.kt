/*
 * Defines the GraphQL query that fetches double-gold activations for one store id, together with
 * its variables, response model and response parser. The storeId passed in is the only variable,
 * and it alone decides equality and hashing. Response bytes go through parse to
 * SimpleOperationResponseParser, which maps them with DoubleGoldActivationDataMapper. That mapper
 * hands each list element to ActivationObjectReader. The marshaller methods on Data and Activation
 * write the same fields back out in FIELDS order.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.graphql.QueryOperation
import com.apollographql.apollo.api.internal.ResponseReader

import app.search.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

class DoubleGoldActivationQuery(val storeId: String) : QueryOperation<DoubleGoldActivationQuery.Data, DoubleGoldActivationQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object: Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A linked map keeps insertion order, so the single entry comes out as {"storeId" ->
            // storeId}.
            val map = linkedMapOf<String, Any?>()
            map["storeId"] = this@DoubleGoldActivationQuery.storeId
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            // The marshaller writes the same key and value as valueMap, so both views of the
            // variables agree.
            return StoreIdMarshaller(this@DoubleGoldActivationQuery)
        }
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Returns its argument unchanged, because the second type argument of QueryOperation is Data
     * itself.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DoubleGoldActivationDataMapper()
    }

    /**
     * The bytes are copied into an okio Buffer so the parser can read them as a source. Parsing
     * uses ScalarTypeAdapters.DEFAULT, not adapters configured elsewhere.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Only storeId is compared, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleGoldActivationQuery) return false
        if (this.storeId != other.storeId) return false
        return true
    }

    override fun hashCode(): Int {
        return this.storeId.hashCode()
    }

    override fun toString(): String {
        return "Mobile_getDoubleGoldActivationByStoreIdQuery(storeId=$storeId)"
    }

    /**
     * Holds a non-null list of activations; an empty response list yields an empty list here.
     */
    data class Data(val getDoubleGoldActivationByUserIdStoreId: List<Activation>) : Operation.Data {
        /**
         * The items parameter of the writer callback is nullable, hence the ?. guard; each element
         * is written with its own marshaller.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeList(FIELDS[0], getDoubleGoldActivationByUserIdStoreId) { items, listItemWriter -> items?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        }

        companion object {
            /**
             * The argument map binds the field's storeId argument to the operation variable
             * storeId. The false flag marks the list as non-nullable, matching QUERY_DOCUMENT.
             */
            val FIELDS = arrayOf(ResponseField.forList("getDoubleGoldActivationByUserIdStoreId", "getDoubleGoldActivationByUserIdStoreId", mapOf(
                            "storeId" to linkedMapOf("kind" to "Variable", "variableName" to "storeId")), false, emptyList()))
        }
    }

    /**
     * created and expires are typed Any because they are custom TIMESTAMP scalars, whose runtime
     * type comes from the scalar adapter.
     */
    data class Activation(val typename: String, val created: Any, val expires: Any, val storeId: String, val userId: String) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, created)
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, expires)
            writer.writeString(FIELDS[3], storeId)
            writer.writeString(FIELDS[4], userId)
        }

        override fun toString(): String {
            return "GetDoubleGoldActivationByUserIdStoreId(__typename=$typename, created=$created, expires=$expires, storeId=$storeId, userId=$userId)"
        }

        companion object {
            /**
             * The order here must match ActivationObjectReader's indices 0 to 4 and the selection
             * order in QUERY_DOCUMENT.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("created", "created", null, false, CustomScalarType.TIMESTAMP, null),
                    ResponseField.forCustomType("expires", "expires", null, false, CustomScalarType.TIMESTAMP, null),
                    ResponseField.forString("storeId", "storeId", null, false, null),
                    ResponseField.forString("userId", "userId", null, false, null)
            )
        }
    }

    /**
     * Writes the storeId variable into the request's input fields.
     */
    class StoreIdMarshaller(private val query: DoubleGoldActivationQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("storeId", this.query.storeId)
        }
    }

    class DoubleGoldActivationDataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // A missing list throws via !!, and every element is required. For example, two
            // activations in the response give a Data with a two-element list.
            return Data(getDoubleGoldActivationByUserIdStoreId = reader.readList(Data.FIELDS[0]) { listItemReader ->
                listItemReader.readObject(ActivationObjectReader()) ?: throw NullPointerException()
            }!!.map {
                it ?: throw NullPointerException()
            })
        }
    }

  companion object {
      /**
       * This name must equal the operation name declared in QUERY_DOCUMENT.
       */
      val OPERATION_NAME = object : OperationName {
          override fun name(): String {
              return "mobile_getDoubleGoldActivationByStoreId"
          }
      }

      /**
       * ${'$'} puts a literal dollar sign in the string, so $storeId reaches the server as a
       * GraphQL variable instead of Kotlin interpolation.
       */
      val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query mobile_getDoubleGoldActivationByStoreId(${'$'}storeId: String!) {\n" +
              "  getDoubleGoldActivationByUserIdStoreId(storeId: ${'$'}storeId) {\n" +
              "    __typename\n" +
              "    created\n" +
              "    expires\n" +
              "    storeId\n" +
              "    userId\n" +
              "  }\n" +
              "}")
  }
}
