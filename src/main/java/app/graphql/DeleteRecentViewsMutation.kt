/*
 * Builds a GraphQL mutation that sends two ID values and reads back one non-null Boolean. The
 * variables object supplies the values as a plain map and through a marshaller that writes them as
 * the ID custom scalar. The query document declares the same two variables. parse wraps the raw
 * bytes in an okio Buffer and passes them to Apollo's SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data from the field described in Data.FIELDS. Equality and hashing
 * use both constructor values, so two instances with the same pair of IDs compare equal.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.search.CustomScalarType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

class DeleteRecentViewsMutation(
  val userId: String,
  val productId: String
) : MutationOperation<DeleteRecentViewsMutation.Data, DeleteRecentViewsMutation.Data, Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap()
        : Map<String, Any?> = mapOf(
            "userId" to userId,
            "productId" to productId
    )

    // Both values are written with the ID custom scalar rather than as plain strings, matching the
    // ID! types in OPERATION_DEFINITION. The keys must equal the variable names declared there.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("userId", CustomScalarType.ID, this@DeleteRecentViewsMutation.userId)
        writer.writeCustom("productId", CustomScalarType.ID, this@DeleteRecentViewsMutation.productId)
      }
  }

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The !! throws if the response field is absent or null, which agrees with FIELDS[0] being
   * declared non-optional.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      deleteRecentViews = reader.readBoolean(Data.FIELDS[0])!!
    )
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "Mobile_deleteRecentViewsMutation(userId=$userId, productId=$productId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteRecentViewsMutation) return false

    if (userId != other.userId) return false
    if (productId != other.productId) return false

    return true
  }

  /**
   * The two hashes are combined in the usual 31-multiplier chain. For example, a userId hash of 1
   * and a productId hash of 2 give 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + productId.hashCode()
    return result
  }

  data class Data(
    val deleteRecentViews: Boolean
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], deleteRecentViews) }


    companion object {
      /**
       * Each field argument is bound by kind "Variable" to the operation variable of the same
       * name. The trailing false marks the Boolean as not optional, and index 0 is what both
       * responseFieldMapper and marshaller use.
       */
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("deleteRecentViews", "deleteRecentViews", mapOf(
            "userId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            ), 
            "productId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "productId"
            )
          ), false, listOf<ResponseField.Condition>())
      )
    }
  }

  companion object {
    /**
     * The document is minified once when the companion object is loaded. ${'$'} yields a literal
     * dollar sign, because a bare $ would start a template in a Kotlin raw string.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("""
        |mutation mobile_deleteRecentViews(${'$'}userId: ID!, ${'$'}productId: ID!) {
        |  deleteRecentViews(userId: ${'$'}userId, productId: ${'$'}productId)
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_deleteRecentViews"
    }
  }
}
