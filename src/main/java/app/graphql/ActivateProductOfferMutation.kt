/*
 * Builds the activate-offer GraphQL mutation for one offer id and turns the server's reply back
 * into typed objects. The offerId given to the constructor feeds both variable paths, the
 * key-value map from valueMap and the writer calls in marshaller, so the request carries it as
 * $offerId. On the way back, parse hands the bytes to Apollo's parser, which calls
 * responseFieldMapper. The mapper reads the activateProductOffer object through
 * ActivateProductOfferReader, which depends on the field order declared in
 * ActivateProductOffer.fields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.CustomScalarType

class ActivateProductOfferMutation(
  public val offerId: String,
) : MutationOperation<ActivateProductOfferMutation.Data, ActivateProductOfferMutation.Data, Operation.Variables> {
  @Transient
  public val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps keys in insertion order; with a single key the map always holds just
    // offerId.
    public override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["offerId"] = offerId
    }

    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        writer.writeString("offerId", offerId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  public override fun wrapData(`data`: Data?): Data? = data as
      Data?

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ActivateProductOfferDataMapper()

  /**
   * The ByteString is written into an okio Buffer so the parser can read it as a source; only the
   * default scalar adapters are supplied.
   */
  public override fun parse(byteString: okio.ByteString): Response<Data> = SimpleOperationResponseParser.parse(okio.Buffer().apply {
      write(byteString)}, this , ScalarTypeAdapters.DEFAULT)

  /**
   * Equality and hashCode depend on offerId alone, so two mutations for the same offer compare
   * equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActivateProductOfferMutation) return false
    if (offerId != other.offerId) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = offerId.hashCode()
    return result
  }

  public override fun toString(): String = """Mobile_activateProductOfferAuthedMutation(offerId=$offerId)"""

  public data class Data(
    public val activateProductOffer: ActivateProductOffer,
  ) : Operation.Data {
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeObject(fields[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(ActivateProductOffer.fields[0], activateProductOffer.__typename) })
    }

    public companion object {
      /**
       * The arguments map binds the field's offerId argument to the $offerId variable; false marks
       * the field as not optional.
       */
      public val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("activateProductOffer", "activateProductOffer", mapOf("offerId" to mapOf("kind" to
              "Variable", "variableName" to "offerId")), false, emptyList()))
    }
  }

  public data class ActivateProductOffer(
    public val __typename: String,
    public val offerId: String,
  ) {
    public companion object {
      /**
       * Index 0 is __typename and index 1 is the ID-typed offerId; ActivateProductOfferReader
       * reads them by those positions.
       */
      public val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("offerId", "offerId", null, false, CustomScalarType.ID, null))
    }
  }

  public class ActivateProductOfferDataMapper : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data = reader.run {
      // The !! throws NullPointerException when activateProductOffer is null or missing, so Data
      // is never built without it.
      val activateProductOffer = readObject(Data.fields[0]) {
          ActivateProductOfferReader(it) }!!
      Data(activateProductOffer)
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "mobile_activateProductOfferAuthed"
    }

    /**
     * Declares $offerId as String!, matching the writeString call in the marshaller; minify
     * collapses the whitespace and newlines before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation mobile_activateProductOfferAuthed(\$offerId: String!) {\n  activateProductOffer(offerId: \$offerId) {\n    __typename\n    offerId\n  }\n}")
  }
}
