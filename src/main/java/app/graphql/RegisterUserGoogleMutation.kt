/*
 * Describes the Google registration mutation and maps its reply into typed data that holds an
 * authenticated-user fragment. The caller supplies googleToken, userId and
 * postRegistrationOptions. audience is fixed, and referralToken, source and referrer start absent.
 * GoogleLoginVariables is built from this instance to serialize them. The query document sends
 * seven variables to registerUserGoogle and spreads authenticatedUserFragment. Parsing runs
 * through RegisterUserGoogleDataMapper, which hands the nested object to RegisterUserGoogleReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.PostRegistrationOptions
import app.search.Referrer
import app.store2.AuthenticatedUserFragment

class RegisterUserGoogleMutation(
  public val googleToken: String,
  public val userId: Input<String>,
  public val postRegistrationOptions: Input<PostRegistrationOptions>,
) : MutationOperation<RegisterUserGoogleMutation.Data, RegisterUserGoogleMutation.Data, Operation.Variables> {
  /**
   * Fixed for every instance, yet still compared in equals and folded into hashCode.
   */
  public val audience: String = "d.shop.example"

  /**
   * Input.absent() marks the value as not given, which is distinct from an explicit null.
   */
  public val referralToken: Input<String> = Input.absent()

  public val source: Input<String> = Input.absent()

  public val referrer: Input<Referrer> = Input.absent()

  @Transient
  public val variables: GoogleLoginVariables = GoogleLoginVariables(this)

  override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  public override fun wrapData(`data`: Data?): Data? = data as
      Data?

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = RegisterUserGoogleDataMapper()

  /**
   * Writes the bytes into an okio Buffer for Apollo's parser, which calls responseFieldMapper
   * using the default scalar adapters.
   */
  public override fun parse(byteString: okio.ByteString): Response<Data> = SimpleOperationResponseParser.parse(okio.Buffer().apply {
      write(byteString)}, this , ScalarTypeAdapters.DEFAULT)

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RegisterUserGoogleMutation) return false
    if (audience != other.audience) return false
    if (googleToken != other.googleToken) return false
    if (userId != other.userId) return false
    if (referralToken != other.referralToken) return false
    if (source != other.source) return false
    if (referrer != other.referrer) return false
    if (postRegistrationOptions != other.postRegistrationOptions) return false
    return true
  }

  /**
   * Folds all seven properties with the usual multiplier 31, in the same order equals checks them,
   * so equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = audience.hashCode()
    result = 31 * result + googleToken.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + referralToken.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + referrer.hashCode()
    result = 31 * result + postRegistrationOptions.hashCode()
    return result
  }

  public override fun toString(): String = """Users_registerUserGoogleMutation(audience=$audience, googleToken=$googleToken, userId=$userId, referralToken=$referralToken, source=$source, referrer=$referrer, postRegistrationOptions=$postRegistrationOptions)"""

  public data class Data(
    public val registerUserGoogle: RegisterUserGoogle,
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(fields[0], ResponseFieldMarshaller { it.writeString(RegisterUserGoogle.fields[0], registerUserGoogle.__typename) }) }

    public companion object {
      /**
       * Each argument of registerUserGoogle is bound to a variable of the same name in the query
       * document; false marks the field as not optional.
       */
      public val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("registerUserGoogle", "registerUserGoogle", mapOf("audience" to mapOf("kind" to "Variable",
              "variableName" to "audience"), "googleToken" to mapOf("kind" to "Variable",
              "variableName" to "googleToken"), "userId" to mapOf("kind" to "Variable", "variableName"
              to "userId"), "referralToken" to mapOf("kind" to "Variable", "variableName" to
              "referralToken"), "source" to mapOf("kind" to "Variable", "variableName" to "source"),
              "referrer" to mapOf("kind" to "Variable", "variableName" to "referrer"),
          "postRegistrationOptions" to mapOf("kind" to "Variable", "variableName" to
              "postRegistrationOptions")), false, emptyList()))
    }
  }

  public data class RegisterUserGoogle(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public companion object {
      /**
       * RegisterUserGoogleReader reads only fields[0] here; the fragment is read through
       * Fragments.fields[0].
       */
      public val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }

    public data class Fragments(
      public val authenticatedUserFragment: AuthenticatedUserFragment,
    ) {
      public companion object {
        public val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }
  }

  public class RegisterUserGoogleDataMapper : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data = reader.run {
      // The !! throws NullPointerException if registerUserGoogle comes back null or missing.
      val registerUserGoogle = readObject<RegisterUserGoogle>(Data.fields[0], RegisterUserGoogleReader)!!
      Data(registerUserGoogle)
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "users_registerUserGoogle"
    }

    /**
     * The fragment definition travels in the same document, so the reply carries accessToken,
     * refreshToken and the user fields inside registerUserGoogle. Only $audience and $googleToken
     * are declared non-null String!, and $userId is typed ID.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation users_registerUserGoogle(\$audience: String!, \$googleToken: String!, \$userId: ID, \$referralToken: String, \$source: String, \$referrer: Referrer, \$postRegistrationOptions: PostRegistrationOptions) {\n  registerUserGoogle(audience: \$audience, googleToken: \$googleToken, userId: \$userId, referralToken: \$referralToken, source: \$source, referrer: \$referrer, postRegistrationOptions: \$postRegistrationOptions) {\n    __typename\n    ...authenticatedUserFragment\n  }\n}\nfragment authenticatedUserFragment on AuthenticatedUser {\n  __typename\n  accessToken\n  refreshToken\n  user {\n    __typename\n    bio\n    created\n    email\n    facebookId\n    firstName\n    hasImage\n    imageUrl\n    lastName\n    paypalId\n    referralToken\n    registerStatus\n    userId\n  }\n}")
  }
}
