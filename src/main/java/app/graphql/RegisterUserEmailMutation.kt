/*
 * Describes the users_registerUserEmail GraphQL mutation. It sends an email, a password, an
 * optional userId and optional postRegistrationOptions, along with a fixed audience and three
 * absent inputs, and receives an object carrying __typename and an authenticatedUserFragment.
 * Variables come from RegisterUserVariables, which is handed this instance. On the response path,
 * parse buffers the bytes for SimpleOperationResponseParser, ResponseMapper reads
 * registerUserEmail through RegisterUserEmailReader, and that reader parses the fragment through
 * FragmentsReader. equals, hashCode and toString cover all eight argument values.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.PostRegistrationOptions
import app.search.Referrer
import app.store2.AuthenticatedUserFragment

/**
 * Registers an email account. userId and postRegistrationOptions are wrapped in Input, matching
 * the optional ID and PostRegistrationOptions variables of the query.
 */
class RegisterUserEmailMutation(
        val email: String,
        val password: String,
        val userId: Input<String>,
        val postRegistrationOptions: Input<PostRegistrationOptions>
) : MutationOperation<RegisterUserEmailMutation.Data, RegisterUserEmailMutation.Data, Operation.Variables> {

    /**
     * The same for every instance and not a constructor argument. It is still part of equals,
     * hashCode and toString, and it is named as the audience argument in Data.fields.
     */
    val audience: String = "d.shopping.example"

    /**
     * Set only here, to Input.absent(). No constructor parameter reaches them, so every instance
     * sends the same value for these three.
     */
    val referralToken: Input<String> = Input.absent()
    val referrer: Input<Referrer> = Input.absent()
    val registeredFrom: Input<String> = Input.absent()

    /**
     * typename holds the response's __typename and fragments wraps the parsed fragment. Two
     * instances are equal only when both match.
     */
    class RegisterUserEmail(
            val typename: String,
            val fragments: RegisterUserEmail.Fragments) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegisterUserEmail) return false

            val that = other
            if (typename != that.typename) return false
            if (fragments != that.fragments) return false

            return true
        }

        // Computed as 31*h(typename)+h(fragments); for example, hashes of 1 and 2 give 33.
        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "RegisterUserEmail(__typename=$typename, fragments=$fragments)"

        // Holds the single parsed fragment, and equality and hashing delegate to it.
        class Fragments(val authenticatedUserFragment: AuthenticatedUserFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                val that = other
                if (authenticatedUserFragment != that.authenticatedUserFragment) return false

                return true
            }

            override fun hashCode(): Int = authenticatedUserFragment.hashCode()

            override fun toString(): String = "Fragments(authenticatedUserFragment=$authenticatedUserFragment)"

            companion object {
                /**
                 * A single fragment descriptor with no type conditions. RegisterUserEmailReader
                 * passes it to readFragment together with FragmentsReader.
                 */
                val fields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            /**
             * fields[0] supplies the __typename that RegisterUserEmailReader reads and that Data's
             * marshaller writes back.
             */
            val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the RegisterUserVariables instance built when this mutation is constructed.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Each call uses a fresh Buffer, and the parser is given this operation so it can reach
     * ResponseMapper for the Data.
     */
    override fun parse(byteString: okio.ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    /**
     * Compares all eight values, including the three absent inputs and the fixed audience, and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterUserEmailMutation) return false

        val that: RegisterUserEmailMutation = other
        if (audience != that.audience) return false
        if (email != that.email) return false
        if (password != that.password) return false
        if (userId != that.userId) return false
        if (referralToken != that.referralToken) return false
        if (referrer != that.referrer) return false
        if (registeredFrom != that.registeredFrom) return false
        if (postRegistrationOptions != that.postRegistrationOptions) return false

        return true
    }

    /**
     * Hashes the same eight values in the same order as equals, each step computing
     * 31*result+h(next); after two steps the result is 31*h(audience)+h(email).
     */
    override fun hashCode(): Int {
        var result: Int = audience.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + referralToken.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + registeredFrom.hashCode()
        result = 31 * result + postRegistrationOptions.hashCode()
        return result
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = RegisterUserEmailMutation.operation

    override fun toString(): String = "Users_registerUserEmailMutation(audience=$audience, email=$email, password=$password, userId=$userId, referralToken=$referralToken, referrer=$referrer, registeredFrom=$registeredFrom, postRegistrationOptions=$postRegistrationOptions)"

    /**
     * Declared after every other property, so audience, the credentials and the three absent
     * inputs are already set when this instance is passed to RegisterUserVariables.
     */
    @Transient
    private val variables: RegisterUserVariables = RegisterUserVariables(this)

    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! turns a null registerUserEmail object into a NullPointerException instead of
            // a Data without it.
            val registerUserEmail = reader.readObject(Data.fields[0], RegisterUserEmailReader)!!
            return Data(
                    registerUserEmail = registerUserEmail
            )
        }
    }

    /**
     * Holds the non-null registerUserEmail object, and equality and hashing delegate to it.
     */
    class Data(val registerUserEmail: RegisterUserEmail) : Operation.Data {
      // No normalized cache is used, so only the object's __typename is written back.
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(fields[0], ResponseFieldMarshaller { it.writeString(RegisterUserEmail.fields[0], registerUserEmail.typename) })
      }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that: Data = other
            if (registerUserEmail != that.registerUserEmail) return false

            return true
        }

        override fun hashCode(): Int = registerUserEmail.hashCode()

        override fun toString(): String = "Data(registerUserEmail=$registerUserEmail)"

        companion object {
            /**
             * A non-optional object field whose eight arguments are each bound to the variable of
             * the same name, in the order they appear in QUERY_DOCUMENT.
             */
            val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("registerUserEmail", "registerUserEmail", mapOf(
                            "audience" to mapOf("kind" to "Variable", "variableName" to "audience"),
                            "email" to mapOf("kind" to "Variable", "variableName" to "email"),
                            "password" to mapOf("kind" to "Variable", "variableName" to "password"),
                            "userId" to mapOf("kind" to "Variable", "variableName" to "userId"),
                            "referralToken" to mapOf("kind" to "Variable", "variableName" to "referralToken"),
                            "referrer" to mapOf("kind" to "Variable", "variableName" to "referrer"),
                            "registeredFrom" to mapOf("kind" to "Variable", "variableName" to "registeredFrom"),
                            "postRegistrationOptions" to mapOf("kind" to "Variable", "variableName" to "postRegistrationOptions")
                    ), false, emptyList())
            )
        }
    }

    /**
     * Holds the document and operation name shared by all instances.
     */
    companion object {
        // Query document of this operation, handed to the document helper when the class loads
        // Runs once at class load. The fragment part lists the fields requested for
    // authenticatedUserFragment, including accessToken, refreshToken and the nested user.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation users_registerUserEmail(\$audience: String!, \$email: String!, \$password: String!, \$userId: ID, \$referralToken: String, \$referrer: Referrer, \$registeredFrom: String, \$postRegistrationOptions: PostRegistrationOptions) {\n" +
                    "  registerUserEmail(audience: \$audience, email: \$email, password: \$password, userId: \$userId, referralToken: \$referralToken, referrer: \$referrer, registeredFrom: \$registeredFrom, postRegistrationOptions: \$postRegistrationOptions) {\n" +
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
         * name() returns this, and its value must equal the operation name declared in
         * QUERY_DOCUMENT.
         */
        val operation: OperationName = object : OperationName {
            override fun name(): String = "users_registerUserEmail"
        }
    }
}
