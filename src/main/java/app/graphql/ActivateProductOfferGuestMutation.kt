/*
 * Defines a GraphQL mutation that activates an offer for a guest from two ID variables, guestId
 * and offerId. The operation hands the client three things: its minified document, its name and a
 * variables object that serializes both IDs. The parse methods feed the response bytes to
 * SimpleOperationResponseParser together with this operation, and the parser then uses
 * responseFieldMapper. That mapper reads the single activateOfferUnauthed object through
 * ActivateOfferUnauthedMapper into ActivateProductOfferGuestData. The server argument for the
 * guest is named eguId, and FIELDS and the document both bind it to the guestId variable.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.search.CustomScalarType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
class ActivateProductOfferGuestMutation(
  val guestId: String,
  val offerId: String
) : MutationOperation<ActivateProductOfferGuestMutation.ActivateProductOfferGuestData, ActivateProductOfferGuestMutation.ActivateProductOfferGuestData, Operation.Variables> {
  /**
   * The variables object is kept out of Java serialization. Its methods read the outer guestId and
   * offerId each time they are called, so it holds no copy of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $guestId and $offerId names declared in OPERATION_DOCUMENT. A fresh
    // map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["guestId"] = guestId
      it["offerId"] = offerId
    }

    // Both values go out through the adapter registered for CustomScalarType.ID rather than as
    // plain strings.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
      writer.writeCustom("guestId", CustomScalarType.ID, this@ActivateProductOfferGuestMutation.guestId)
      writer.writeCustom("offerId", CustomScalarType.ID, this@ActivateProductOfferGuestMutation.offerId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data type and the wrapped type are the same class here, so nothing needs converting.
   */
  override fun wrapData(data: ActivateProductOfferGuestData?): ActivateProductOfferGuestData? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Only FIELDS[0] is read. A null activateOfferUnauthed object makes the !! throw instead of
   * yielding empty data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ActivateProductOfferGuestData> = ResponseFieldMapper.invoke { responseReader ->
    ActivateProductOfferGuestData(responseReader.readObject<ActivateOfferUnauthed>(
        ActivateProductOfferGuestData.FIELDS[0], ActivateOfferUnauthedMapper)!!)
  }

  /**
   * Delegates to the two-argument overload with the default scalar adapters.
   */
  override fun parse(byteString: ByteString): Response<ActivateProductOfferGuestData> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer because the parser reads from a buffered source.
   * Passing this operation lets the parser call responseFieldMapper.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<ActivateProductOfferGuestData> = SimpleOperationResponseParser.parse(Buffer().also { it.write(byteString) },
      this, scalarTypeAdapters)

  /**
   * Equality depends only on the two variables, so two instances that send the same request are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivateProductOfferGuestMutation) return false
    if (guestId != other.guestId) return false
    if (offerId != other.offerId) return false
    return true
  }

  /**
   * The hash is guestId.hashCode() * 31 + offerId.hashCode(), so if those hashes were 2 and 5 the
   * result would be 67. Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var _hash = guestId.hashCode()
    _hash = _hash * 31
    _hash = _hash + offerId.hashCode()
    return _hash
  }

  /**
   * The printed prefix is the operation's own label, not the Kotlin class name.
   */
  override fun toString(): String = "Mobile_activateProductOfferGuestMutation(guestId=$guestId, offerId=$offerId)"

  /**
   * Holds the mutation's result: the single activateOfferUnauthed object.
   */
  data class ActivateProductOfferGuestData(
    val activateOfferUnauthed: ActivateOfferUnauthed
  ) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(ActivateOfferUnauthed.FIELDS[0], activateOfferUnauthed.__typename) })
    }

    /**
     * Delegating to the one property keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = activateOfferUnauthed.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActivateProductOfferGuestData) return false
      if (activateOfferUnauthed != other.activateOfferUnauthed) return false
      return true
    }

    override fun toString(): String = "Data(activateOfferUnauthed=$activateOfferUnauthed)"

    companion object {
      /**
       * The argument map binds the server argument offerId to $offerId and eguId to $guestId. The
       * false marks the object as non-optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("activateOfferUnauthed", "activateOfferUnauthed", mapOf<String, Any>(
              "offerId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "offerId"
              ),
              "eguId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "guestId"
              )
            ), false, emptyList())
      )
    }
  }

  /**
   * Holds the server's reply object: its GraphQL type name and the activated offer's ID.
   */
  data class ActivateOfferUnauthed(
    val `__typename`: String,
    val offerId: String
  ) {
    override fun hashCode(): Int {
      var _hash = `__typename`.hashCode()
      _hash = _hash * 31
      _hash = _hash + offerId.hashCode()
      return _hash
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActivateOfferUnauthed) return false
      if (`__typename` != other.`__typename`) return false
      if (offerId != other.offerId) return false
      return true
    }

    override fun toString(): String = "ActivateOfferUnauthed(__typename=$__typename, offerId=$offerId)"

    companion object {
      /**
       * ActivateOfferUnauthedMapper reads these entries by index 0 and 1, so their order must not
       * change.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("offerId", "offerId", null, false, CustomScalarType.ID, null)
      )
    }
  }

  companion object {
    /**
     * The ${'$'} pieces put a literal dollar sign into the raw string. trimMargin strips
     * everything up to and including each leading pipe.
     */
    val OPERATION_DOCUMENT: String = """
        |mutation mobile_activateProductOfferGuest(${'$'}guestId: ID!, ${'$'}offerId: ID!) {
        |  activateOfferUnauthed(offerId: ${'$'}offerId, eguId: ${'$'}guestId) {
        |    __typename
        |    offerId
        |  }
        |}
        """.trimMargin()

    /**
     * The document is minified once, when the companion object is initialized, and reused by
     * queryDocument.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(OPERATION_DOCUMENT)

    /**
     * This name must match the mutation name declared in OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_activateProductOfferGuest"
    }
  }
}
