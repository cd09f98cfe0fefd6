/*
 * Describes the core_sendPasswordResetEmail mutation, which sends one required email string and
 * gets back a single Boolean. The variables object supplies that email under the key matching
 * $email in OPERATION_DEFINITION. parse passes the response bytes to
 * SimpleOperationResponseParser, which in turn calls responseFieldMapper to read
 * sendPasswordResetEmail into SendPasswordResetEmailData. Only email takes part in equals,
 * hashCode and toString, so instances holding the same address compare equal and hash alike.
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

class SendPasswordResetEmailMutation(val email: String):
    MutationOperation<SendPasswordResetEmailMutation.SendPasswordResetEmailData, SendPasswordResetEmailMutation.SendPasswordResetEmailData, Operation.Variables> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SendPasswordResetEmailMutation) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "Core_sendPasswordResetEmailMutation(email=".plus(email).plus(")")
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

        // Puts the same single key into a LinkedHashMap that the marshaller writes, so both forms
        // of the variables agree.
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

    override fun wrapData(data: SendPasswordResetEmailData?): SendPasswordResetEmailData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Uses only the default scalar adapters; the ByteString is copied into a fresh Buffer before
     * parsing.
     */
    override fun parse(byteString: ByteString): Response<SendPasswordResetEmailData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = Buffer().write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<SendPasswordResetEmailData> {
        return ResponseFieldMapper {
            // The !! throws when sendPasswordResetEmail is null or absent, matching its
            // non-optional declaration in FIELDS.
            SendPasswordResetEmailData(it.readBoolean(SendPasswordResetEmailData.FIELDS[0])!!)
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "core_sendPasswordResetEmail"
        }

        /**
         * ${"$"} produces a literal dollar sign, since a bare $ starts a Kotlin string template;
         * the field has no selection set because its result is a scalar.
         */
        private val OPERATION_DEFINITION = QueryDocumentMinifier.minify("mutation core_sendPasswordResetEmail(${"$"}email: String!) {\n"+"  sendPasswordResetEmail(email: ${"$"}email)\n"+"}")

    }

    class SendPasswordResetEmailData(val sendPasswordResetEmail: Boolean): Operation.Data {
        /**
         * Writes the Boolean under the same response field that responseFieldMapper reads.
         */
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], sendPasswordResetEmail) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SendPasswordResetEmailData) return false

            if (sendPasswordResetEmail != other.sendPasswordResetEmail) return false

            return true
        }

        override fun hashCode(): Int {
            // Gives 1 for true and 0 for false, so the hash follows equals, which compares only
            // this Boolean.
            return if (sendPasswordResetEmail) 1 else 0
        }

        override fun toString(): String {
            return "Data(sendPasswordResetEmail=$sendPasswordResetEmail)"
        }

        companion object {

            /**
             * The email argument is tied to the $email variable by kind Variable, and the false
             * flag marks the result non-optional.
             */
            val FIELDS = arrayOf(
                ResponseField.forBoolean("sendPasswordResetEmail", "sendPasswordResetEmail", mapOf(
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email"
                        )), false, emptyList())
            )
        }

    }

}
