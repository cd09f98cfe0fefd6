/*
 * Describes a GraphQL mutation that sends one AllaTraUpdateCardInput as the card variable and
 * expects a single non-null Boolean back. When the request is built, the variables object
 * serializes card through AllaTraUpdateCardInputMarshaller, and valueMap exposes the same input by
 * name. On the response side, parse copies the bytes into an okio Buffer and hands them, together
 * with this operation, to SimpleOperationResponseParser, and ResponseMapper reads
 * updateAllaTraCard through Data.fields[0]. Data can write that Boolean back through its
 * marshaller. The equals and hashCode of both classes depend only on their single value.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.AllaTraUpdateCardInput
import app.search.AllaTraUpdateCardInputMarshaller

class MobileUpdateAllaTraCardMutation(
        val card: AllaTraUpdateCardInput
) : MutationOperation<MobileUpdateAllaTraCardMutation.Data, MobileUpdateAllaTraCardMutation.Data, Operation.Variables> {

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeObject("card", AllaTraUpdateCardInputMarshaller(card))
                }
            }
        }

        // The LinkedHashMap keeps insertion order, and here it holds exactly one entry, card.
        override fun valueMap(): MutableMap<String, Any> {
            val valueMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            valueMap["card"] = card
            return valueMap
        }
    }

    class Data(val updateAllaTraCard: Boolean) : Operation.Data {
        /**
         * Uses fields[0], the same descriptor that ResponseMapper reads, so writing and reading
         * refer to one field definition.
         */
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(fields[0], updateAllaTraCard) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that = other
            if (updateAllaTraCard != that.updateAllaTraCard) return false

            return true
        }

        /**
         * true hashes to 1 and false to 0. This stays consistent with equals, which compares only
         * this flag.
         */
        override fun hashCode(): Int {
            return if (updateAllaTraCard) 1 else 0
        }

        override fun toString(): String = "Data(updateAllaTraCard=$updateAllaTraCard)"

        companion object {
            /**
             * A non-optional Boolean field whose card argument is bound to the card variable,
             * matching updateAllaTraCard(card: $card) in QUERY_DOCUMENT.
             */
            val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean("updateAllaTraCard", "updateAllaTraCard", mapOf(
                            "card" to mapOf("kind" to "Variable", "variableName" to "card")
                    ), false, emptyList()))
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Each call uses a fresh Buffer. DEFAULT adapters are enough because the selection holds only
     * a Boolean, so no custom scalar has to be decoded.
     */
    override fun parse(byteString: okio.ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    /**
     * Two mutations are equal exactly when their card inputs are equal, so the result depends on
     * AllaTraUpdateCardInput.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileUpdateAllaTraCardMutation) return false

        val that = other
        if (card != that.card) return false

        return true
    }

    override fun hashCode(): Int {
        return card.hashCode()
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = operation

    override fun toString(): String = "Mobile_updateAllaTraCardMutation(card=$card)"

    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! turns a null Boolean into a NullPointerException, so such a response fails
            // inside map instead of yielding a Data.
            val updateAllaTraCard: Boolean = reader.readBoolean(Data.fields[0])!!
            return Data(
                    updateAllaTraCard = updateAllaTraCard
            )
        }
    }

    /**
     * Holds the document and operation name shared by every instance.
     */
    companion object {
        // Query document of this operation, handed to the document helper when the class loads
        // Runs once at class load. The document and name() must both use
    // mobile_updateAllaTraCard.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation mobile_updateAllaTraCard(\$card: AllaTraUpdateCardInput!) {\n" +
                    "  updateAllaTraCard(card: \$card)\n" +
                    "}")

        /**
         * Private; it is reached only through name().
         */
        private val operation: OperationName = object : OperationName {
            override fun name(): String = "mobile_updateAllaTraCard"
        }
    }
}
