/*
 * Describes the core_sendEmailChangeEmail mutation, which takes one required email string and
 * returns a single Boolean. The variables object writes that email under the key that matches the
 * $email variable in OPERATION_DEFINITION. parse feeds the response bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper to read sendEmailChangeEmail into
 * SendEmailChangeEmailData. Equality, hashing and toString depend on email alone, so two instances
 * with the same address are interchangeable.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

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

class SendEmailChangeEmailMutation(val email: String):
    MutationOperation<SendEmailChangeEmailMutation.SendEmailChangeEmailData, SendEmailChangeEmailMutation.SendEmailChangeEmailData, Operation.Variables> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SendEmailChangeEmailMutation) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "Core_sendEmailChangeEmailMutation(email=".plus(email).plus(")")
    }

    @Transient
    val variables = object : Operation.Variables() {
        override
        fun marshaller(): InputFieldMarshaller {
            return object: InputFieldMarshaller {
                override fun marshal(inputFieldWriter: InputFieldWriter) {
                    inputFieldWriter.writeString("email", email)
                }
            }
        }

        // Holds the same single key as the marshaller in a LinkedHashMap, so both views of the
        // variables match.
        override fun valueMap(): Map<String, Any> {
            return linkedMapOf<String, Any>().let({
                it["email"] = email
                it
            })
        }
    }

    override fun queryDocument(): String = OPERATION_DEFINITION

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: SendEmailChangeEmailData?): SendEmailChangeEmailData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Only the default scalar adapters are used, and the bytes are copied into a new Buffer for
     * the parser.
     */
    override fun parse(byteString: ByteString): Response<SendEmailChangeEmailData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = Buffer().write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<SendEmailChangeEmailData> {
        return ResponseFieldMapper {
            // The !! throws if sendEmailChangeEmail is null or missing, in line with the
            // non-optional flag in FIELDS.
            SendEmailChangeEmailData(it.readBoolean(SendEmailChangeEmailData.FIELDS[0])!!)
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "core_sendEmailChangeEmail"
        }

        /**
         * ${"$"} yields a literal dollar sign in the query text, because a bare $ would begin a
         * Kotlin template; there is no selection set because the field returns a scalar.
         */
        private val OPERATION_DEFINITION = QueryDocumentMinifier.minify("mutation core_sendEmailChangeEmail(${"$"}email: String!) {\n"+"  sendEmailChangeEmail(email: ${"$"}email)\n"+"}")

    }

    class SendEmailChangeEmailData(val sendEmailChangeEmail: Boolean): Operation.Data {
        /**
         * Writes the Boolean back under the same response field that responseFieldMapper reads it
         * from.
         */
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], sendEmailChangeEmail) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SendEmailChangeEmailData) return false

            if (sendEmailChangeEmail != other.sendEmailChangeEmail) return false

            return true
        }

        override fun hashCode(): Int {
            // Maps true to 1 and false to 0, which keeps the hash consistent with equals comparing
            // the one Boolean.
            return if (sendEmailChangeEmail) 1 else 0
        }

        override fun toString(): String {
            return "Data(sendEmailChangeEmail=$sendEmailChangeEmail)"
        }

        companion object {
            /**
             * The kind Variable entry binds the email argument to the operation's $email variable;
             * the false marks the Boolean result as non-optional.
             */
            val FIELDS = arrayOf(
                ResponseField.forBoolean("sendEmailChangeEmail", "sendEmailChangeEmail", mapOf(
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email"
                        )), false, emptyList())
            )
        }

    }

}
