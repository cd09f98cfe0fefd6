/*
 * Sends the registerUserPayPal GraphQL mutation with a PayPal authorization code, an optional user
 * ID and optional post-registration options. It turns the reply into an object carrying its
 * __typename and an authenticated-user fragment with tokens and profile fields. The instance
 * itself is handed to PaypalLoginVariables, which supplies the variable values, while audience and
 * three further inputs are fixed at construction. On reply, parse feeds
 * SimpleOperationResponseParser, which reads through RegisterUserPayPalResponseMapper. That mapper
 * reads the registerUserPayPal object with RegisterUserPayPalReader, which fills
 * RegisterUserPayPal and its Fragments, and the companion ResponseField arrays are read by index.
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

/**
 * equals compares seven properties, but only paypalAuthCode, userId and postRegistrationOptions
 * come from the caller.
 */
class RegisterUserPayPalMutation(
        val paypalAuthCode: String,
        val userId: Input<String>,
        val postRegistrationOptions: Input<PostRegistrationOptions>) : MutationOperation<RegisterUserPayPalMutation.RegisterUserPayPalData, RegisterUserPayPalMutation.RegisterUserPayPalData, Operation.Variables> {
    /**
     * The same literal in every instance and not settable, so it never makes two instances
     * unequal; the fields arguments bind it to the $audience variable.
     */
    val audience: String = "app.example"

    /**
     * No constructor parameter sets referralToken, source or referrer, so every instance holds the
     * value from Input.absent(). They still take part in equals, hashCode and toString.
     */
    val referralToken: Input<String> = Input.absent()

    /**
     * Matches the optional $source: String variable declared in QUERY_DOCUMENT.
     */
    val source: Input<String> = Input.absent()

    /**
     * Matches the optional $referrer: Referrer variable declared in QUERY_DOCUMENT.
     */
    val referrer: Input<Referrer> = Input.absent()
    @Transient
    val variables: PaypalLoginVariables = PaypalLoginVariables(this)
    /**
     * Must name the same operation as the document in QUERY_DOCUMENT.
     */
    override fun name (): OperationName {
        return OPERATION_NAME
    }
    /**
     * A new mapper is made on each call; it holds no fields.
     */
    override fun responseFieldMapper (): ResponseFieldMapper<RegisterUserPayPalData> {
        return RegisterUserPayPalResponseMapper()
    }
    /**
     * Raw data and wrapped result are the same type, so the argument is returned as is.
     */
    override fun wrapData (data: RegisterUserPayPalData? ): RegisterUserPayPalData? {
        return data
    }
    /**
     * Returns the one PaypalLoginVariables object built at construction.
     */
    override fun variables (): Operation.Variables {
        return variables
    }
    /**
     * Copies the bytes into a new okio.Buffer, then parses them with this operation and the
     * ScalarTypeAdapters.DEFAULT adapters.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The Response it returns holds the RegisterUserPayPalData built through the mapper from
     * responseFieldMapper().
     */
    override fun parse(byteString: okio.ByteString): Response<RegisterUserPayPalData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    /**
     * audience is the same string in every instance, so that check never fails between two of
     * these mutations.
     */
    override fun equals (other: Any? ): Boolean {
        if (this === other) return true
        if (other !is RegisterUserPayPalMutation) return false

        if (audience != other.audience) return false
        if (paypalAuthCode != other.paypalAuthCode) return false
        if (userId != other.userId) return false
        if (referralToken != other.referralToken) return false
        if (source != other.source) return false
        if (referrer != other.referrer) return false
        if (postRegistrationOptions != other.postRegistrationOptions) return false

        return true
    }

    /**
     * Folds the seven hash codes with multiplier 31, in the order equals checks them. Example:
     * with hashes 1, 0, 0, 0, 0, 0, 0 the result is 31^6 = 887503681; larger sums wrap on Int
     * overflow without error.
     */
    override fun hashCode (): Int {
        var result = audience.hashCode()
        result = 31 * result + paypalAuthCode.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + referralToken.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + postRegistrationOptions.hashCode()
        return result
    }

    override fun toString (): String {
        return "Users_registerUserPayPalMutation(audience=" + audience + ", paypalAuthCode=" + paypalAuthCode +
                ", userId=" + userId + ", referralToken=" + referralToken + ", source=" + source +
                ", referrer=" + referrer + ", postRegistrationOptions=" + postRegistrationOptions + ")"
    }

    /**
     * Reads the single top-level object described by RegisterUserPayPalData.fields[0] and leaves
     * its contents to RegisterUserPayPalReader.
     */
    class RegisterUserPayPalResponseMapper : ResponseFieldMapper<RegisterUserPayPalData> {
        override fun map (reader: ResponseReader ): RegisterUserPayPalData {
            val registerUserPayPal = reader.readObject(RegisterUserPayPalData.fields[0], RegisterUserPayPalReader)
            // !! throws NullPointerException if the object came back null, in line with the
            // non-optional flag in fields[0].
            return RegisterUserPayPalData(registerUserPayPal!!)
        }
    }

    /**
     * Top-level data of the reply, holding exactly one non-null RegisterUserPayPal.
     */
    data class RegisterUserPayPalData(
            val registerUserPayPal: RegisterUserPayPal)
        : Operation.Data {
        /**
         * Writes the object under fields[0] with only its __typename, keyed by
         * RegisterUserPayPal.fields[0]; the authenticated-user fragment is not written, so
         * marshalled output carries less than a parsed reply.
         */
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(fields[0], ResponseFieldMarshaller { it.writeString(RegisterUserPayPal.fields[0], registerUserPayPal.__typename) }) }

        override fun equals (other: Any? ): Boolean {
            if (this === other) return true
            if (other !is RegisterUserPayPalData) return false

            if (registerUserPayPal != other.registerUserPayPal) return false

            return true
        }

        override fun hashCode (): Int {
            return registerUserPayPal.hashCode()
        }

        override fun toString (): String {
            return "Data(registerUserPayPal=" + registerUserPayPal + ")"
        }

        companion object {
            /**
             * Each argument key is bound to the variable of the same name. Keys and variableName
             * values must match the $-names declared in QUERY_DOCUMENT.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("registerUserPayPal", "registerUserPayPal", mapOf(
                    "audience" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "audience"
                    ),
                    "paypalAuthCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "paypalAuthCode"
                    ),
                    "userId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "userId"
                    ),
                    "referralToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "referralToken"
                    ),
                    "source" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "source"
                    ),
                    "referrer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "referrer"
                    ),
                    "postRegistrationOptions" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postRegistrationOptions"
                    )
            ), false, emptyList()))
        }
    }

    /**
     * One reply object: its GraphQL type name and the fragment parsed from the same object.
     */
    data class RegisterUserPayPal(
            val __typename: String,
            val fragments: Fragments)  {

        override fun equals (other: Any? ): Boolean {
            if (this === other) return true
            if (other !is RegisterUserPayPal) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode (): Int {
            var result = __typename.hashCode()
            result = 31 * result + (fragments.hashCode())
            return result
        }

        companion object {
            /**
             * Index 0 is read by RegisterUserPayPalReader for __typename and written by the
             * enclosing marshaller.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        /**
         * Wraps the parsed authenticated-user fragment; equality and hash rest on it alone.
         */
        data class Fragments(
                val authenticatedUserFragment: AuthenticatedUserFragment)  {

            override fun equals (other: Any? ): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (authenticatedUserFragment != other.authenticatedUserFragment) return false

                return true
            }

            override fun hashCode (): Int {
                return authenticatedUserFragment.hashCode()
            }

            companion object {
                /**
                 * Passed by RegisterUserPayPalReader to readFragment; the empty list sets no type
                 * conditions.
                 */
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * Of the seven variables QUERY_DOCUMENT declares, only $audience and $paypalAuthCode are
     * required (String!); the rest may be left out, which is why their properties are Input
     * values.
     */
    companion object {
        // The operation's GraphQL document, returned by queryDocument()
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation users_registerUserPayPal(\$audience: String!, \$paypalAuthCode: String!, \$userId: ID, \$referralToken: String, \$source: String, \$referrer: Referrer, \$postRegistrationOptions: PostRegistrationOptions) {\n" +
                    "  registerUserPayPal(audience: \$audience, paypalAuthCode: \$paypalAuthCode, userId: \$userId, referralToken: \$referralToken, source: \$source, referrer: \$referrer, postRegistrationOptions: \$postRegistrationOptions) {\n" +
                    "    __typename\n" +
                    "    ...authenticatedUserFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment authenticatedUserFragment on AuthenticatedUser {\n" +
                    "  __typename\n" +
                    "  accessToken\n" +
                    "  refreshToken\n" +
                    "  user {\n" +
                    "    __typename\n" +
                    "    bio\n" +
                    "    created\n" +
                    "    email\n" +
                    "    facebookId\n" +
                    "    firstName\n" +
                    "    hasImage\n" +
                    "    imageUrl\n" +
                    "    lastName\n" +
                    "    paypalId\n" +
                    "    referralToken\n" +
                    "    registerStatus\n" +
                    "    userId\n" +
                    "  }\n" +
                    "}")

        /**
         * One anonymous object shared by all instances; name() returns the same literal on each
         * call.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name (): String {
                return "users_registerUserPayPal"
            }
        }
    }
}
