/*
 * Builds a GraphQL mutation that sends one input object and reads back one non-null Boolean. The
 * variables object exposes the input in a map and, for the request body, writes it as a nested
 * object through GrowthDoubleGoldActivationMarshaller. parse feeds the response bytes to
 * SimpleOperationResponseParser with the default scalar adapters, and that parser uses
 * responseFieldMapper and Data.FIELDS to build Data. Equality and hash code depend only on the
 * input, so they are as precise as the input's own equals and hashCode.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.search.GrowthDoubleGoldActivationInput
import app.search.GrowthDoubleGoldActivationMarshaller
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

class InsertDoubleGoldActivationMutation(
  val dgActivationInput: GrowthDoubleGoldActivationInput
) : MutationOperation<InsertDoubleGoldActivationMutation.Data, InsertDoubleGoldActivationMutation.Data, Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap()
        : Map<String, Any?> = mapOf(
            "dgActivationInput" to dgActivationInput
    )

    // writeObject hands the input's fields to a marshaller that is created fresh around this
    // instance's input each time marshaller() is called.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeObject("dgActivationInput", GrowthDoubleGoldActivationMarshaller(this@InsertDoubleGoldActivationMutation.dgActivationInput))
      }
  }

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The !! throws if the Boolean is missing or null instead of producing a Data with no value.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      insertDoubleGoldActivation = reader.readBoolean(Data.FIELDS[0])!!
    )
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "Mobile_insertDoubleGoldActivationMutation(dgActivationInput=$dgActivationInput)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsertDoubleGoldActivationMutation) return false

    if (dgActivationInput != other.dgActivationInput) return false

    return true
  }

  /**
   * With a single property, the result is just the input's hash code.
   */
  override fun hashCode(): Int {
    var result = dgActivationInput.hashCode()
    return result
  }

  data class Data(
    val insertDoubleGoldActivation: Boolean
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], insertDoubleGoldActivation) }


    companion object {
      /**
       * The argument map ties the field's dgActivationInput argument to the variable of the same
       * name, and false marks the field as non-optional.
       */
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("insertDoubleGoldActivation", "insertDoubleGoldActivation", mapOf(
            "dgActivationInput" to mapOf(
              "kind" to "Variable", 
              "variableName" to "dgActivationInput"
            )
          ), false, listOf<ResponseField.Condition>())
      )
    }
  }

  companion object {
    /**
     * Minified once at class load, and ${'$'} produces a literal dollar sign inside the raw
     * string.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("""
        |mutation mobile_insertDoubleGoldActivation(${'$'}dgActivationInput: GrowthDoubleGoldActivationInsertInput!) {
        |  insertDoubleGoldActivation(dgActivationInput: ${'$'}dgActivationInput)
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_insertDoubleGoldActivation"
    }
  }
}
