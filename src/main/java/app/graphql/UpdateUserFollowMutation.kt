/*
 * Describes a GraphQL mutation that changes one user's follow settings and maps the reply into
 * typed objects. Both inputs, userId and info, are required. The variables object sends userId as
 * the ID custom scalar and info through FollowActionMarshaller, and only these two inputs decide
 * equality and hashing. A reply goes through parse or responseFieldMapper to
 * UpdateUserFollowMapper, which hands the updateUserFollow object to UpdateUserFollowReader. That
 * reader indexes UpdateUserFollow.FIELDS by position, so the array's order and field kinds must
 * stay in step with it.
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
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.CustomScalarType
import app.search.FollowActionMarshaller
import app.search.UserFollowInput

/**
 * Updates the follow settings for a given user.
 */
class UpdateUserFollowMutation(
  val userId: String, 
  val info: UserFollowInput
) : MutationOperation<UpdateUserFollowMutation.Data, UpdateUserFollowMutation.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Both keys are always present, since neither input is optional. info goes in as the object
    // itself, not as a marshaller.
    override fun valueMap(): Map<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
          put("userId", userId)
          put("info", info)
        }

    // Writes the same two keys as valueMap, in the same order. When adding an input, update both
    // places together.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("userId", CustomScalarType.ID, userId)
        writer.writeObject("info", FollowActionMarshaller(info))
      }
    }
  }

  override fun variables(): Operation.Variables = variables
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdateUserFollowMapper()
  
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Wraps the bytes in an okio Buffer and parses them with only the default scalar adapters.
   */
  override fun parse(byteString: okio.ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(okio.Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)
  
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is UpdateUserFollowMutation) return false
    if (userId != other.userId) return false
    if (info != other.info) return false
    return true
  }
  
  /**
   * Folds userId and info in the same order that equals compares them. For example, hashes 3 and 5
   * give 31*3+5 = 98.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + info.hashCode()
    return result
  }
  
  override fun toString(): String = 
      "Mobile_updateUserFollowMutation(userId=$userId, info=$info)"
  
  class Data(val updateUserFollow: UpdateUserFollow) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(UpdateUserFollow.FIELDS[0], updateUserFollow.typename) })
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Data) return false
      if (updateUserFollow != other.updateUserFollow) return false
      return true
    }
    
    override fun hashCode(): Int = updateUserFollow.hashCode()
    
    override fun toString(): String = "Data(updateUserFollow=$updateUserFollow)"
    
    companion object {
      /**
       * Binds the server's userId and info arguments to the operation variables of the same names.
       */
      val FIELDS = arrayOf(ResponseField.forObject("updateUserFollow", "updateUserFollow", mapOf<String, Any>(
          "userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "userId"), "info" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "info")), false, emptyList()))
    }
  }
  
  /**
   * One follow setting as returned. created and updated are TIMESTAMP custom-scalar values held as
   * Any. values is the only field that may be null.
   */
  class UpdateUserFollow(
    val typename: String, 
    val created: Any, 
    val id: String, 
    val type: String, 
    val updated: Any, 
    val userId: String, 
    val values: List<String>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is UpdateUserFollow) return false
      if (typename != other.typename) return false
      if (created != other.created) return false
      if (id != other.id) return false
      if (type != other.type) return false
      if (updated != other.updated) return false
      if (userId != other.userId) return false
      if (values != other.values) return false
      return true
    }
    
    /**
     * A null values list contributes 0 in the last step. Every other field is non-null and is
     * hashed directly.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + created.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + updated.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + (values?.hashCode() ?: 0)
      return result
    }
    
    override fun toString(): String = 
        "UpdateUserFollow(__typename=$typename, created=$created, id=$id, type=$type, updated=$updated, userId=$userId, values=$values)"
    
    companion object {
      /**
       * UpdateUserFollowReader relies on this order. It casts entries 1, 2, 4 and 5 to
       * CustomTypeField, so putting a plain field in those slots fails with ClassCastException.
       * Only values, the last entry, is optional.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("created", "created", null, false, CustomScalarType.TIMESTAMP, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forCustomType("updated", "updated", null, false, CustomScalarType.TIMESTAMP, null),
          ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null),
          ResponseField.forList("values", "values", null, true, null))
    }
  }
  
  companion object {
    /**
     * Runs once, when the class is initialised. ${'$'} puts a literal dollar sign into the raw
     * string, since raw strings take no escapes.
     */
    // GraphQL document of this operation.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation mobile_updateUserFollow(${'$'}userId: ID!, ${'$'}info: UserFollowInput!) {
            updateUserFollow(userId: ${'$'}userId, info: ${'$'}info) {
              __typename
              created
              id
              type
              updated
              userId
              values
            }
          }
          """.trimIndent())
    
    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_updateUserFollow"
    }
  }
}
