/*
 * Builds a GraphQL login mutation whose document declares four variables and returns an object
 * filled from authenticatedUserFragment. The fragment definition follows the mutation in the same
 * document, because GraphQL requires every spread fragment to be defined there. Request variables
 * are held in a separate GoogleLoginVariables2 object that receives this instance. On a response,
 * parse runs SimpleOperationResponseParser, which calls responseFieldMapper. That mapper reads
 * __typename and then passes the same object reader to
 * AuthenticatedUserFragment.AuthenticatedUserParser. equals and hashCode cover host and all three
 * constructor values.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.search.PostRegistrationOptions
import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.Input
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

/**
 * The two Input-wrapped values let a caller tell an absent value apart from an explicit null. They
 * correspond to the nullable PostRegistrationOptions and ID variables in the document.
 */
class LogUserInGoogleMutation(
  val googleToken: String,
  val postRegistrationOptions: Input<PostRegistrationOptions?>,
  val userId: Input<String?>
) : MutationOperation<LogUserInGoogleMutation.Data, LogUserInGoogleMutation.Data, Operation.Variables> {

  // Sent as the "audience" variable of the login
  val host: String = "d.shopapp.example"

  /**
   * Property initializers run in declaration order, so host is already set when this object is
   * constructed with this. The object is excluded from Java serialization.
   */
  @Transient private val variables: GoogleLoginVariables2 = GoogleLoginVariables2(this)

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both the outer object and the fragment are forced with !!. A null logUserInGoogle or a
   * fragment read that yields null throws rather than returning partial Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      logUserInGoogle = reader.readObject(Data.FIELDS[0]) { reader ->
        LogUserInGoogle(
          typename = reader.readString(LogUserInGoogle.FIELDS[0])!!,
          
          fragments = LogUserInGoogle.Fragments(
            authenticatedUserFragment = reader.readFragment(LogUserInGoogle.Fragments.FIELDS[0]) { reader ->
              AuthenticatedUserFragment.AuthenticatedUserParser.parse(reader)
            }!!
          )
        )
      }!!
    )
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "Users_logUserInGoogleMutation(audience=$host, googleToken=$googleToken, postRegistrationOptions=$postRegistrationOptions, userId=$userId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LogUserInGoogleMutation) return false

    if (host != other.host) return false
    if (googleToken != other.googleToken) return false
    if (postRegistrationOptions != other.postRegistrationOptions) return false
    if (userId != other.userId) return false

    return true
  }

  /**
   * Four hashes are chained in declaration order. For example, hashes 1, 2, 3 and 4 give ((1 * 31
   * + 2) * 31 + 3) * 31 + 4 = 30817.
   */
  override fun hashCode(): Int {
    var result = host.hashCode()
    result = 31 * result + googleToken.hashCode()
    result = 31 * result + postRegistrationOptions.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  data class Data(
    val logUserInGoogle: LogUserInGoogle
  ) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(LogUserInGoogle.FIELDS[0], logUserInGoogle.typename) })
    }


    companion object {
      /**
       * The field's arguments are bound to the four declared variables by name. The first is named
       * audience, not host, so the variables object must supply it under that key.
       */
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("logUserInGoogle", "logUserInGoogle", mapOf(
            "audience" to mapOf(
              "kind" to "Variable", 
              "variableName" to "audience"
            ), 
            "googleToken" to mapOf(
              "kind" to "Variable", 
              "variableName" to "googleToken"
            ), 
            "postRegistrationOptions" to mapOf(
              "kind" to "Variable", 
              "variableName" to "postRegistrationOptions"
            ), 
            "userId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            )
          ), false, listOf<ResponseField.Condition>())
      )
    }
  }

  /**
   * Holds the object's __typename next to a wrapper for its fragment data. As a data class, it
   * compares both.
   */
  data class LogUserInGoogle(
    val typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "LogUserInGoogle(__typename=$typename, fragments=$fragments)"

    companion object {
      internal val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val authenticatedUserFragment: AuthenticatedUserFragment
    ) {

      companion object {
        /**
         * The fragment entry is keyed on __typename and is read from the same object as the
         * enclosing fields.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>())
        )
      }
    }
  }

  companion object {
    /**
     * The user selection inside the fragment defines the fields that AuthenticatedUserParser can
     * find in the response.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("""
        |mutation users_logUserInGoogle(${'$'}audience: String!, ${'$'}googleToken: String!, ${'$'}postRegistrationOptions: PostRegistrationOptions, ${'$'}userId: ID) {
        |  logUserInGoogle(audience: ${'$'}audience, googleToken: ${'$'}googleToken, postRegistrationOptions: ${'$'}postRegistrationOptions, userId: ${'$'}userId) {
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
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "users_logUserInGoogle"
    }
  }
}
