/*
 * Defines a GraphQL login mutation that takes an email and a password and returns an authenticated
 * user. The variables come from RegisterInput built over this operation, and the document declares
 * them as $audience, $email and $password. Response bytes go through SimpleOperationResponseParser
 * to responseFieldMapper. The mapper reads logUserInEmail with LogUserInEmailMapper, which in turn
 * parses the authenticatedUserFragment spread. toString masks the credentials, while equality and
 * hashing still include them.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
class LogUserInEmailMutation(
  val email: String,
  val password: String
) : MutationOperation<LogUserInEmailMutation.LogUserInEmailData, LogUserInEmailMutation.LogUserInEmailData, Operation.Variables> {
  /**
   * host is the same literal on every instance. It takes part in equals and hashCode and is
   * printed as audience in toString.
   */
  val host: String = "d.api.example"

  /**
   * The variables object is built once from this operation and kept out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = RegisterInput(this)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: LogUserInEmailData?): LogUserInEmailData? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Only FIELDS[0] is read. A null logUserInEmail object makes the !! throw.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<LogUserInEmailData> = ResponseFieldMapper.invoke { responseReader ->
    LogUserInEmailData(responseReader.readObject<LogUserInEmail>(LogUserInEmailData.FIELDS[0],
        LogUserInEmailMapper)!!)
  }

  override fun parse(byteString: ByteString): Response<LogUserInEmailData> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer for the parser, which calls back into this
   * operation's mapper.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<LogUserInEmailData> = SimpleOperationResponseParser.parse(Buffer().also { it.write(byteString) },
      this, scalarTypeAdapters)

  /**
   * host is constant, so in practice only email and password can make two instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LogUserInEmailMutation) return false
    if (host != other.host) return false
    if (email != other.email) return false
    if (password != other.password) return false
    return true
  }

  /**
   * The hash is (host * 31 + email) * 31 + password over the three string hashes. With hashes 1, 2
   * and 3 that gives (31 + 2) * 31 + 3 = 1026. Overflow wraps in Int.
   */
  override fun hashCode(): Int {
    var _hash = host.hashCode()
    _hash = _hash * 31
    _hash = _hash + email.hashCode()
    _hash = _hash * 31
    _hash = _hash + password.hashCode()
    return _hash
  }

  /**
   * Email and password print as *** so credentials stay out of logs and debug output.
   */
  override fun toString(): String = "Users_logUserInEmailMutation(audience=$host, email=***, password=***)"

  /**
   * Holds the mutation's result: the single logUserInEmail object.
   */
  data class LogUserInEmailData(
    val logUserInEmail: LogUserInEmail
  ) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(LogUserInEmail.FIELDS[0], logUserInEmail.__typename) })
    }

    /**
     * Delegating to the one property keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = logUserInEmail.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LogUserInEmailData) return false
      if (logUserInEmail != other.logUserInEmail) return false
      return true
    }

    override fun toString(): String = "Data(logUserInEmail=$logUserInEmail)"

    companion object {
      /**
       * The three server arguments are bound to the variables audience, email and password by
       * name. The false marks the object as non-optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("logUserInEmail", "logUserInEmail", mapOf<String, Any>(
              "audience" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "audience"
              ),
              "email" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "email"
              ),
              "password" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "password"
              )
            ), false, emptyList())
      )
    }
  }

  /**
   * Holds the login reply: its GraphQL type name and the fragment data parsed from it.
   */
  data class LogUserInEmail(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    override fun hashCode(): Int {
      var _hash = `__typename`.hashCode()
      _hash = _hash * 31
      _hash = _hash + fragments.hashCode()
      return _hash
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LogUserInEmail) return false
      if (`__typename` != other.`__typename`) return false
      if (fragments != other.fragments) return false
      return true
    }

    /**
     * Holds the parsed authenticatedUserFragment, the only fragment spread in the selection.
     */
    data class Fragments(
      val authenticatedUserFragment: AuthenticatedUserFragment
    ) {
      override fun hashCode(): Int = authenticatedUserFragment.hashCode()

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (authenticatedUserFragment != other.authenticatedUserFragment) return false
        return true
      }

      companion object {
        /**
         * readFragment in LogUserInEmailMapper uses this entry. The empty list means no type
         * condition is attached.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Index 0 is the only entry that LogUserInEmailMapper and the data marshaller read.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The fragment definition has to travel with the mutation, because the selection spreads it by
     * name.
     */
    val OPERATION_DOCUMENT: String = """
        |mutation users_logUserInEmail(${'$'}audience: String!, ${'$'}email: String!, ${'$'}password: String!) {
        |  logUserInEmail(audience: ${'$'}audience, email: ${'$'}email, password: ${'$'}password) {
        |    __typename
        |    ...authenticatedUserFragment
        |  }
        |}
        |fragment authenticatedUserFragment on AuthenticatedUser {
        |  __typename
        |  accessToken
        |  refreshToken
        |  user {
        |    __typename
        |    bio
        |    created
        |    email
        |    facebookId
        |    firstName
        |    hasImage
        |    imageUrl
        |    lastName
        |    paypalId
        |    referralToken
        |    registerStatus
        |    userId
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
      override fun name(): String = "users_logUserInEmail"
    }
  }
}
