/*
 * Defines the PayPal login mutation, which carries an auth code and two optional inputs and
 * exposes them through LogUserInPayPalVariables. parse copies the bytes into an okio Buffer and
 * passes them, with this operation, to SimpleOperationResponseParser. That parser maps the data
 * with responseFieldMapper, which reads logUserInPayPal through LogUserInPayPalFieldReader.
 * audience is fixed rather than passed in, yet it still takes part in equals, hashCode and
 * toString.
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

import app.store2.AuthenticatedUserFragment
import app.search.PostRegistrationOptions

class LogUserInPayPalMutation(
    val paypalAuthCode: String,
    val postRegistrationOptions: Input<PostRegistrationOptions>,
    val userId: Input<String>
) : MutationOperation<LogUserInPayPalMutation.Data, LogUserInPayPalMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Declares four variables: audience and paypalAuthCode are required (String!), while the
         * other two are nullable, matching their Input wrappers. The selection asks for __typename
         * plus the fields of authenticatedUserFragment.
         */
        const val OPERATION_DEFINITION =
            "mutation users_logUserInPayPal(\$audience: String!, \$paypalAuthCode: String!, \$postRegistrationOptions: PostRegistrationOptions, \$userId: ID) {\n  logUserInPayPal(audience: \$audience, paypalAuthCode: \$paypalAuthCode, postRegistrationOptions: \$postRegistrationOptions, userId: \$userId) {\n    __typename\n    ...authenticatedUserFragment\n  }\n}\nfragment authenticatedUserFragment on AuthenticatedUser {\n  __typename\n  accessToken\n  refreshToken\n  user {\n    __typename\n    bio\n    created\n    email\n    facebookId\n    firstName\n    hasImage\n    imageUrl\n    lastName\n    paypalId\n    referralToken\n    registerStatus\n    userId\n  }\n}"

        init {
            // The return value of minify is not kept, so queryDocument still returns the
            // unminified text.
            QueryDocumentMinifier.minify(OPERATION_DEFINITION)
        }

        /**
         * Must equal the operation name in OPERATION_DEFINITION, users_logUserInPayPal.
         */
        val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String {
                return "users_logUserInPayPal"
            }
        }
    }

    /**
     * Holds the same value for every instance, and the variables always send it as audience.
     */
    val audience: String = "graphql.service.example"

    /**
     * Built once from this at construction. It keeps a reference to the mutation and reads the
     * fields only when marshalled.
     */
    @Transient
    private val variables: LogUserInPayPalVariables = LogUserInPayPalVariables(this)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(
                    responseReader.readObject(
                        Data.RESPONSE_FIELDS[0],
                        LogUserInPayPalFieldReader
                    )!!
                )
            }

        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun parse(byteString: okio.ByteString): Response<Data> {
        return SimpleOperationResponseParser.parse(
            okio.Buffer().apply { write(byteString) },
            this,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun queryDocument(): String = OPERATION_DEFINITION

    /**
     * Data is already the view type, so it is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Compares the same four fields that hashCode combines. audience is included even though it
     * holds the same value for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogUserInPayPalMutation) {
            return false
        }
        if (audience != other.audience) {
            return false
        }
        if (paypalAuthCode != other.paypalAuthCode) {
            return false
        }
        if (postRegistrationOptions != other.postRegistrationOptions) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in equals order with multiplier 31. For example, hashes 1, 2, 3, 4 give
        // ((1·31+2)·31+3)·31+4 = 31810.
        var result = audience.hashCode()
        result = result * 31 + paypalAuthCode.hashCode()
        result = result * 31 + postRegistrationOptions.hashCode()
        return result * 31 + userId.hashCode()
    }

    override fun toString(): String {
        // The label starts with Users_logUserInPayPalMutation, not the class name.
        return "Users_logUserInPayPalMutation(audience=" + audience + ", paypalAuthCode=" + paypalAuthCode +
                ", postRegistrationOptions=" + postRegistrationOptions + ", userId=" + userId + ")"
    }

    data class LogUserInPayPal(val typename: String, val fragments: Fragments) {
        companion object {
            /**
             * Both entries are the same __typename field. Index 0 is the one
             * LogUserInPayPalFieldReader reads and Data.marshaller writes.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        override fun toString(): String {
            return "LogUserInPayPal(__typename=" + typename + ", fragments=" + fragments + ")"
        }

        data class Fragments(val authenticatedUserFragment: AuthenticatedUserFragment) {
            companion object {
                /**
                 * This fragment field, with no conditions, is passed to readFragment so
                 * authenticatedUserFragment is parsed from the same object.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Wraps the single logUserInPayPal result. RESPONSE_FIELDS[0] is both read by
     * responseFieldMapper and written by marshaller.
     */
    data class Data(val logUserInPayPal: LogUserInPayPal) : Operation.Data {
      // No normalized cache is used, so only the object's __typename is written back.
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], ResponseFieldMarshaller { it.writeString(LogUserInPayPal.RESPONSE_FIELDS[0], logUserInPayPal.typename) })
      }

        companion object {
            /**
             * Each argument refers to a variable by name, so its value is taken from variables()
             * when the request is sent. The false marks the field as non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("logUserInPayPal", "logUserInPayPal", mapOf(
                        "audience" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "audience"
                        ),
                        "paypalAuthCode" to mapOf("kind" to "Variable", "variableName" to "paypalAuthCode"),
                        "postRegistrationOptions" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postRegistrationOptions"
                        ),
                        "userId" to mapOf("kind" to "Variable", "variableName" to "userId")
                    ), false, emptyList())
            )
        }
    }
}
