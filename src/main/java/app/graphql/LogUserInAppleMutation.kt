/*
 * Describes the users_logUserInApple GraphQL mutation: it holds the Apple sign-in inputs, supplies
 * the minified query text and operation name, and turns a raw response body back into typed data.
 * parse copies the bytes into an okio Buffer and hands them to SimpleOperationResponseParser,
 * which calls responseFieldMapper to build LogUserInAppleData. That mapper reads the
 * logUserInApple object through LogUserInAppleReader, which reads __typename and then the
 * authenticatedUserFragment fields into LogUserInApple and its Fragments holder. The variables
 * object is created once, during construction, from this instance.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.search.PostRegistrationOptions
import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

/**
 * The plain String parameters match the non-null (!) variables declared in OPERATION_DEFINITION,
 * while the Input-wrapped ones match the nullable variables there.
 */
class LogUserInAppleMutation(val authorizationCode: String,
                             val firstName: Input<String>,
                             val identityToken: String,
                             val lastName: Input<String>,
                             val postRegistrationOptions:
                             Input<PostRegistrationOptions>,
                             val userId: Input<String>) :
    MutationOperation<LogUserInAppleMutation.LogUserInAppleData, LogUserInAppleMutation.LogUserInAppleData, Operation.Variables> {

    // Sent as the "audience" variable
    val host = "d.app.example"

    /**
     * Compares host and every constructor value, so two instances built from the same inputs are
     * equal; Input values are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LogUserInAppleMutation) return false

        if (host != other.host) return false
        if (authorizationCode != other.authorizationCode) return false
        if (firstName != other.firstName) return false
        if (identityToken != other.identityToken) return false
        if (lastName != other.lastName) return false
        if (postRegistrationOptions != other.postRegistrationOptions) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Folds the same seven values as equals with the usual multiply-by-31 step, so equal instances
     * hash alike; for example, a running result of 2 followed by a value hashing to 5 gives 31 * 2
     * + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()

        result = 31 * result + authorizationCode.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + identityToken.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + postRegistrationOptions.hashCode()
        result = 31 * result + userId.hashCode()

        return result
    }

    /**
     * Lists host under the name audience, then every constructor value in declaration order; Input
     * values print through their own toString.
     */
    override fun toString(): String {
        return "Users_logUserInAppleMutation(audience=".plus(host)
            .plus(", ").plus("authorizationCode=").plus(authorizationCode)
            .plus(", ").plus("firstName=")
            .plus(firstName)
            .plus(", ").plus("identityToken=")
            .plus(identityToken)
            .plus(", ").plus("lastName=").plus(lastName)
            .plus(", ").plus("postRegistrationOptions=").plus(postRegistrationOptions)
            .plus(", ").plus("userId=")
            .plus(userId)
            .plus(")")
    }

    @Transient
    val variables = AppleSignInVariables(this)

    override fun queryDocument(): String = OPERATION_DEFINITION

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the data unchanged, because the operation's data type and its wrapped type are the
     * same class.
     */
    override fun wrapData(data: LogUserInAppleData?): LogUserInAppleData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Only the default scalar adapters are used, so no custom scalar mappings apply; the
     * ByteString is copied into a fresh Buffer for the parser to read.
     */
    override fun parse(byteString: ByteString): Response<LogUserInAppleData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = Buffer().write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<LogUserInAppleData> {
        return ResponseFieldMapper {
            // The !! throws if logUserInApple is null or absent in the response, in line with its
            // non-optional flag in FIELDS.
            LogUserInAppleData(it.readObject(LogUserInAppleData.FIELDS[0], LogUserInAppleReader)!!)
        }
    }

    companion object {
        /**
         * Uses the same name as the mutation declared in OPERATION_DEFINITION.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "users_logUserInApple"
        }

        /**
         * ${"$"} inserts a literal dollar sign, because a bare $ would start a Kotlin string
         * template. The fragment definition belongs to the same document because the mutation
         * spreads authenticatedUserFragment. The text is minified once, when the companion is
         * initialized.
         */
        private val OPERATION_DEFINITION = QueryDocumentMinifier.minify("mutation users_logUserInApple(${"$"}audience: String!, ${"$"}authorizationCode: String!, ${"$"}firstName: String, ${"$"}identityToken: String!, ${"$"}lastName: String, ${"$"}postRegistrationOptions: PostRegistrationOptions, ${"$"}userId: ID) {\n"+"  logUserInApple(audience: ${"$"}audience, authorizationCode: ${"$"}authorizationCode, firstName: ${"$"}firstName, identityToken: ${"$"}identityToken, lastName: ${"$"}lastName, postRegistrationOptions: ${"$"}postRegistrationOptions, userId: ${"$"}userId) {\n"+"    __typename\n"+"    ...authenticatedUserFragment\n"+"  }\n"+"}\n"+"fragment authenticatedUserFragment on AuthenticatedUser {\n"+"  __typename\n"+"  accessToken\n"+"  refreshToken\n"+"  user {\n"+"    __typename\n"+"    bio\n"+"    created\n"+"    email\n"+"    facebookId\n"+"    firstName\n"+"    hasImage\n"+"    imageUrl\n"+"    lastName\n"+"    paypalId\n"+"    referralToken\n"+"    registerStatus\n"+"    userId\n"+"  }\n"+"}")
    }

    /**
     * Root result holding the single logUserInApple object; equals and hashCode delegate to it, so
     * two results compare by __typename and fragment content.
     */
    class LogUserInAppleData(val logUserInApple: LogUserInApple) : Operation.Data {
      // No normalized cache is used, so only the object's __typename is written back.
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(LogUserInApple.FIELDS[0], logUserInApple.__typename) })
      }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is LogUserInAppleData) return false

            if (logUserInApple != other.logUserInApple) return false

            return true
        }

        override fun hashCode(): Int {
            return logUserInApple.hashCode()
        }

        override fun toString(): String {
            return "Data(logUserInApple=$logUserInApple)"
        }

        companion object {
            /**
             * Each argument entry binds a field argument to the operation variable of the same
             * name; kind Variable means the value is taken from the operation's variables rather
             * than used as a literal. The false marks the field non-optional, and the empty list
             * adds no conditions.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("logUserInApple", "logUserInApple", mapOf(
                        Pair("audience", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "audience")
                        )),
                        Pair("authorizationCode", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "authorizationCode")
                        )),
                        Pair("firstName", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "firstName")
                        )),
                        Pair("identityToken", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "identityToken")
                        )),
                        Pair("lastName", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "lastName")
                        )),
                        Pair("postRegistrationOptions", mapOf(
                            Pair("kind", "Variable"),
                             Pair("variableName", "postRegistrationOptions")
                        )),
                        Pair("userId", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "userId")
                        ))
                    ), false, emptyList())
            )
        }
    }

    /**
     * Holds the returned object's __typename and, inside Fragments, the authenticatedUserFragment
     * data that is read from the same JSON object.
     */
    class LogUserInApple(val __typename: String, val fragments: Fragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is LogUserInApple) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        /**
         * Combines __typename and fragments with the same multiply-by-31 step as the outer class,
         * which keeps the hash in step with equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "LogUserInApple(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            /**
             * LogUserInAppleReader reads FIELDS[0] for __typename, and LogUserInAppleData's
             * marshaller writes that same entry.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Keeps fragment data apart from plain fields; equality and the hash depend only on the
         * AuthenticatedUserFragment.
         */
        class Fragments(val authenticatedUserFragment: AuthenticatedUserFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Fragments) return false

                if (authenticatedUserFragment != other.authenticatedUserFragment) return false

                return true
            }

            override fun hashCode(): Int {
                return authenticatedUserFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(authenticatedUserFragment=$authenticatedUserFragment)"
            }

            companion object {
                /**
                 * The single entry is the one LogUserInAppleReader passes to readFragment, and the
                 * empty list puts no conditions on that read.
                 */
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }


    }
}
