/*
 * Builds the Apollo query that asks the server for a PayPal login link and parses the reply. The
 * public constructor fixes redirectUri, so callers give only country and locale plus the optional
 * entryPoint and state. UserPayPalLoginLinkQueryVariables is built from this instance to supply
 * the variables. The response mapper reads the single link object. Data's marshaller writes that
 * object back out through GetUserPayPalLoginLink, using the same FIELDS arrays.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.graphql.QueryOperation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.util.Collections
import okio.Buffer
import okio.ByteString

/**
 * Requests a PayPal login link for the user.
 */
data class UserPayPalLoginLinkQuery private constructor(
  val country: String,
  val entryPoint: Input<String>,
  val locale: String,
  val redirectUri: String,
  val state: Input<String>
) : QueryOperation<UserPayPalLoginLinkQuery.Data, UserPayPalLoginLinkQuery.Data, Operation.Variables> {

  // The redirect target is always the app's fixed PayPal link handler.
  constructor(
    country: String,
    entryPoint: Input<String>,
    locale: String,
    state: Input<String>
  ) : this(country, entryPoint, locale, "https://www.shop.example/mobile/link/auth/paypal", state)

  /**
   * Constructor properties are assigned before this initializer runs, so the variables object is
   * handed a fully set instance. Because it sits in the class body, it is also left out of equals,
   * hashCode and copy, and the transient mark keeps it out of JVM serialization.
   */
  @Transient
  private val variables = UserPayPalLoginLinkQueryVariables(this)

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every field is required. A missing link object or any null string among the four throws
   * through the non-null assertions instead of producing partial Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(
            getUserPayPalLoginLink = it.readObject<GetUserPayPalLoginLink>(Data.FIELDS[0]) { reader ->
              GetUserPayPalLoginLink(
                      __typename = reader.readString(GetUserPayPalLoginLink.FIELDS[0])!!,
                      href = reader.readString(GetUserPayPalLoginLink.FIELDS[1])!!,
                      method = reader.readString(GetUserPayPalLoginLink.FIELDS[2])!!,
                      rel = reader.readString(GetUserPayPalLoginLink.FIELDS[3])!!
              )
            }!!
    )
  }

  /**
   * Copies the bytes into an okio Buffer and parses them with the default scalar adapters. The
   * parser then calls responseFieldMapper to build Data.
   */
  override fun parse(byteString: ByteString): Response<Data> =
          SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the minified text built once in the companion object.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Prints all five values, including the fixed redirectUri. The two Input values appear through
   * their own toString.
   */
  override fun toString(): String =
          "Users_getUserPayPalLoginLinkQuery(country=$country, entryPoint=$entryPoint, locale=$locale, " +
                  "redirectUri=$redirectUri, state=$state)"

  data class Data(
    val getUserPayPalLoginLink: GetUserPayPalLoginLink
  ) : Operation.Data {
    /**
     * Writes the link object under the same field that the mapper reads it from, which keeps the
     * two directions symmetric.
     */
    override fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], getUserPayPalLoginLink.marshaller()) }


    companion object {
      /**
       * Binds each of the five field arguments to the variable of the same name, and marks the
       * object non-nullable.
       */
      val FIELDS = arrayOf(
              ResponseField.forObject(
                      "getUserPayPalLoginLink",
                      "getUserPayPalLoginLink",
                      mutableMapOf<String, Any>(
                              "country" to mutableMapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "country"
                      ),
                              "entryPoint" to mutableMapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "entryPoint"
                      ),
                              "locale" to mutableMapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "locale"
                      ),
                              "redirectUri" to mutableMapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "redirectUri"
                      ),
                              "state" to mutableMapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "state"
                      )
                      ),
                      false,
                      Collections.emptyList()
              )
      )
    }
  }

  data class GetUserPayPalLoginLink(
    val __typename: String,
    val href: String,
    val method: String,
    val rel: String
  ) {
    /**
     * Writes the four strings in the same order and under the same FIELDS entries that the
     * response mapper reads.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], href)
      writer.writeString(FIELDS[2], method)
      writer.writeString(FIELDS[3], rel)
    }

    companion object {
      val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forString("href", "href", null, false, Collections.emptyList()),
              ResponseField.forString("method", "method", null, false, Collections.emptyList()),
              ResponseField.forString("rel", "rel", null, false, Collections.emptyList())
      )
    }
  }

  companion object {
    /**
     * trimMargin strips everything up to each bar, and ${'$'} yields a literal dollar sign, so
     * GraphQL variables are not taken as Kotlin templates. country, locale and redirectUri are
     * declared non-null, while entryPoint and state may be null, matching the Input-wrapped
     * properties.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query users_getUserPayPalLoginLink(${'$'}country: String!, ${'$'}entryPoint: String, ${'$'}locale: String!, ${'$'}redirectUri: String!, ${'$'}state: String) {
        |  getUserPayPalLoginLink(country: ${'$'}country, entryPoint: ${'$'}entryPoint, locale: ${'$'}locale, redirectUri: ${'$'}redirectUri, state: ${'$'}state) {
        |    __typename
        |    href
        |    method
        |    rel
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "users_getUserPayPalLoginLink"
    }
  }
}
