/*
 * Describes a GraphQL mutation that registers a user with a Facebook token and turns the reply
 * into typed objects. queryDocument, name and variables supply the request. A reply goes through
 * parse or the mapper from responseFieldMapper. That mapper reads Data.FIELDS[0] with
 * RegisterUserFacebookReader, which reads __typename and the authenticatedUserFragment into
 * RegisterUserFacebook. Only facebookToken, userId and postRegistrationOptions come from the
 * constructor. audience, referralToken, source and referrer are set the same way in every
 * instance. The readers index the companion FIELDS arrays by position, so the order of those
 * arrays must match what the readers expect.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.store2.AuthenticatedUserFragment
import app.search.PostRegistrationOptions
import app.search.Referrer

/**
 * Registers a user.
 */
class RegisterUserFacebookMutation(
  val facebookToken: String, 
  val userId: Input<String>, 
  val postRegistrationOptions: Input<PostRegistrationOptions>
) : MutationOperation<RegisterUserFacebookMutation.Data, RegisterUserFacebookMutation.Data, Operation.Variables> {
  /**
   * Fixed for every instance, because the constructor cannot set it. It still takes part in
   * equals, hashCode and toString.
   */
  val audience: String = "d.example"
  
  /**
   * Always absent here. The same holds for source and referrer, and no code in this class gives
   * any of them a value.
   */
  val referralToken: Input<String> = Input.absent()
  
  val source: Input<String> = Input.absent()
  
  val referrer: Input<Referrer> = Input.absent()
  
  @Transient
  val variables: Operation.Variables = LogUserInAppleVariables(this)
  
  override fun variables(): Operation.Variables = variables
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = RegisterUserFacebookMapper()
  
  /**
   * Returns the parsed data unchanged, so the wrapped type and the Data type are the same.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Copies the bytes into an okio Buffer for the parser. Parsing uses only the default scalar
   * adapters.
   */
  override fun parse(byteString: okio.ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(okio.Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)
  
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Compares all seven fields, including the fixed ones. Since audience is the same string in
   * every instance, it never makes two instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is RegisterUserFacebookMutation) return false
    if (audience != other.audience) return false
    if (facebookToken != other.facebookToken) return false
    if (userId != other.userId) return false
    if (referralToken != other.referralToken) return false
    if (source != other.source) return false
    if (referrer != other.referrer) return false
    if (postRegistrationOptions != other.postRegistrationOptions) return false
    return true
  }
  
  /**
   * Folds the fields in the same order as equals, multiplying by 31 at each step; Int overflow
   * wraps silently. For example, audience hash 1 and facebookToken hash 2 give 31*1+2 = 33 after
   * the second step.
   */
  override fun hashCode(): Int {
    var result = audience.hashCode()
    result = 31 * result + facebookToken.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + referralToken.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + referrer.hashCode()
    result = 31 * result + postRegistrationOptions.hashCode()
    return result
  }
  
  override fun toString(): String =
        "Users_registerUserFacebookMutation(audience=$audience, facebookToken=$facebookToken, userId=$userId, referralToken=$referralToken, source=$source, referrer=$referrer, postRegistrationOptions=$postRegistrationOptions)"
  
  /**
   * Root of the reply: one non-null registerUserFacebook object, which the mapper enforces with !!
   * after readObject.
   */
  class Data(val registerUserFacebook: RegisterUserFacebook) : Operation.Data {
    /**
     * Writes back only the object's __typename under FIELDS[0]. The fragment data is not written,
     * so the marshalled data holds less than what was read.
     */
    override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(RegisterUserFacebook.FIELDS[0], registerUserFacebook.typename) }) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Data) return false
      if (registerUserFacebook != other.registerUserFacebook) return false
      return true
    }
    
    override fun hashCode(): Int = registerUserFacebook.hashCode()
    
    override fun toString(): String = "Data(registerUserFacebook=$registerUserFacebook)"
    
    companion object {
      /**
       * The argument map ties each server argument to the operation variable of the same name. The
       * false marks the field as not optional.
       */
      val FIELDS = arrayOf(ResponseField.forObject("registerUserFacebook", "registerUserFacebook", mapOf<String, Any>(
          "audience" to mapOf("kind" to "Variable", "variableName" to
          "audience"), "facebookToken" to mapOf("kind" to "Variable",
          "variableName" to "facebookToken"), "userId" to mapOf("kind" to
          "Variable", "variableName" to "userId"), "referralToken" to mapOf("kind" to
          "Variable", "variableName" to "referralToken"), "source" to mapOf("kind" to
          "Variable", "variableName" to "source"), "referrer" to mapOf("kind" to
          "Variable", "variableName" to "referrer"), "postRegistrationOptions" to
          mapOf("kind" to "Variable", "variableName" to "postRegistrationOptions")), false, emptyList()))
    }
  }
  
  /**
   * The reply object: its __typename plus the parsed authenticatedUserFragment, held in Fragments.
   */
  class RegisterUserFacebook(val typename: String, val fragments: Fragments) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is RegisterUserFacebook) return false
      if (typename != other.typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    
    override fun toString(): String =
        "RegisterUserFacebook(__typename=$typename, fragments=$fragments)"
    
    /**
     * Holds the parsed authenticatedUserFragment. RegisterUserFacebookReader builds it with
     * readFragment and !!, so it cannot hold null.
     */
    class Fragments(val authenticatedUserFragment: AuthenticatedUserFragment) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Fragments) return false
        if (authenticatedUserFragment != other.authenticatedUserFragment) return false
        return true
      }
      
      override fun hashCode(): Int = authenticatedUserFragment.hashCode()
      
      override fun toString(): String = "Fragments(authenticatedUserFragment=$authenticatedUserFragment)"
      
      companion object {
        /**
         * RegisterUserFacebookReader passes this entry, together with
         * AuthenticatedUserFragmentReader, to readFragment.
         */
        val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }
    
    companion object {
      /**
       * Index 0 is the __typename field that RegisterUserFacebookReader reads and Data.marshaller
       * writes.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }
  
  companion object {
    /**
     * Runs once, when the class is initialised. The fragment definition must sit in the same
     * document, because the selection spreads ...authenticatedUserFragment and GraphQL requires
     * every spread fragment to be defined.
     */
    // GraphQL document of this operation.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation users_registerUserFacebook(${'$'}audience: String!, ${'$'}facebookToken: String!, ${'$'}userId: ID, ${'$'}referralToken: String, ${'$'}source: String, ${'$'}referrer: Referrer, ${'$'}postRegistrationOptions: PostRegistrationOptions) {
            registerUserFacebook(audience: ${'$'}audience, facebookToken: ${'$'}facebookToken, userId: ${'$'}userId, referralToken: ${'$'}referralToken, source: ${'$'}source, referrer: ${'$'}referrer, postRegistrationOptions: ${'$'}postRegistrationOptions) {
              __typename
              ...authenticatedUserFragment
            }
          }
          fragment authenticatedUserFragment on AuthenticatedUser {
            __typename
            accessToken
            refreshToken
            user {
              __typename
              bio
              created
              email
              facebookId
              firstName
              hasImage
              imageUrl
              lastName
              paypalId
              referralToken
              registerStatus
              userId
            }
          }
          """.trimIndent())
    
    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "users_registerUserFacebook"
    }
  }
}
