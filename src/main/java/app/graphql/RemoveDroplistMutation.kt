/*
 * Builds a GraphQL mutation that sends a user ID and a list of DroplistRemoveInput items, and
 * reads back a list of objects that each carry __typename and productId. Variables come from a
 * DroplistUpdateVariables object built around this instance. parse runs the bytes through
 * SimpleOperationResponseParser, whose responseFieldMapper callback reads the list one element at
 * a time into RemoveDroplist values. Data and RemoveDroplist can also write themselves back
 * through marshaller methods that use the same FIELDS arrays as the reader, so the array indexes
 * must stay aligned with both sides.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.search.DroplistRemoveInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

class RemoveDroplistMutation(
  val meta: List<DroplistRemoveInput>,
  val userId: String
) : MutationOperation<RemoveDroplistMutation.Data, RemoveDroplistMutation.Data, Operation.Variables> {

  /**
   * This object is constructed with this after meta and userId are set, and it is left out of Java
   * serialization.
   */
  @Transient private val variables: DroplistUpdateVariables = DroplistUpdateVariables(this)

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  /**
   * readList yields nullable elements. The first !! rejects a null list, and map { it!! } throws
   * on any null element, so Data holds only non-null items. For example, one returned object with
   * productId "1" becomes a one-element list holding RemoveDroplist(typename, "1").
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      removeDroplist = reader.readList(Data.FIELDS[0]) { listReader -> listReader.readObject { reader ->
          RemoveDroplist(
              typename = reader.readString(RemoveDroplist.FIELDS[0])!!,
              productId = reader.readString(RemoveDroplist.FIELDS[1])!!
          )
      } }!!.map { it!! }
    )
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "Mobile_removeDroplistMutation(userId=$userId, meta=$meta)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveDroplistMutation) return false

    if (userId != other.userId) return false
    if (meta != other.meta) return false

    return true
  }

  /**
   * meta contributes List.hashCode, which depends on element order. The same items in a different
   * order therefore usually give a different hash, and equals returns false for them.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + meta.hashCode()
    return result
  }

  data class Data(
    val removeDroplist: List<RemoveDroplist>
  ) : Operation.Data {
    /**
     * For each element, the list writer is given that element's own marshaller. The safe call
     * skips writing items when the list passed back is null.
     */
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeList(FIELDS[0], removeDroplist) { items, listItemWriter -> items?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }


    companion object {
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("removeDroplist", "removeDroplist", mapOf(
            "userId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            ), 
            "meta" to mapOf(
              "kind" to "Variable", 
              "variableName" to "meta"
            )
          ), false, listOf<ResponseField.Condition>())
      )
    }
  }

  data class RemoveDroplist(
    val typename: String,
    val productId: String
  ) {
    /**
     * The fields are written through the same FIELDS entries the mapper reads, at index 0 for
     * __typename and index 1 for productId.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      writer.writeString(FIELDS[1], productId)
    }

    override fun toString(): String = "RemoveDroplist(__typename=$typename, productId=$productId)"

    companion object {
      /**
       * Both entries are non-optional, which matches the !! applied to each when reading.
       */
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("productId", "productId", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The variable type [DroplistRemoveInput!]! requires a non-null list with no null elements. An
     * empty list still satisfies it under GraphQL rules.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("""
        |mutation mobile_removeDroplist(${'$'}userId: ID!, ${'$'}meta: [DroplistRemoveInput!]!) {
        |  removeDroplist(userId: ${'$'}userId, meta: ${'$'}meta) {
        |    __typename
        |    productId
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_removeDroplist"
    }
  }
}
