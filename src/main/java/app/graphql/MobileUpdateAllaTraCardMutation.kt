package app.graphql

import app.search.AllaTraUpdateCardInput
import app.search.AllaTraUpdateCardInputMarshaller
import app.support3.AppUtils
import app.util.QueryDocuments

/**
 * Sends one card input and gets back only a Boolean, so there is no nested object or separate
 * reader.
 */
class MobileUpdateAllaTraCardMutation(
        val card: AllaTraUpdateCardInput
) : MutationOperation<MobileUpdateAllaTraCardMutation.Data, MobileUpdateAllaTraCardMutation.Data, n2.i_2.b_2> {

    /**
     * Built from card alone, so equals and hashCode ignore it.
     */
    @Transient
    val variables: n2.i_2.b_2 = object : n2.i_2.b_2() {
        override fun b(): o2.a_2 {
            return object : o2.a_2 {
                override fun a(writer: o2.b_2) {
                    writer.f("card", AllaTraUpdateCardInputMarshaller(card))
                }
            }
        }

        override fun c(): MutableMap<String, Any> {
            val valueMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            valueMap["card"] = card
            return valueMap
        }
    }

    class Data(val updateAllaTraCard: Boolean) : n2.i_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that = other
            if (updateAllaTraCard != that.updateAllaTraCard) return false

            return true
        }

        override fun hashCode(): Int {
            // Consistent with equals on a single Boolean: true hashes to 1, false to 0.
            return if (updateAllaTraCard) 1 else 0
        }

        override fun toString(): String = "Data(updateAllaTraCard=$updateAllaTraCard)"

        companion object {
            /**
             * BOOLEAN field whose card argument is bound to the card variable. The query selects
             * no subfields.
             */
            val fields: Array<n2.m_2> = arrayOf(
                    n2.m_2(n2.m_2.e_2.BOOLEAN, "updateAllaTraCard", "updateAllaTraCard", mapOf(
                            "card" to mapOf("kind" to "Variable", "variableName" to "card")
                    ), false, emptyList()))
        }
    }

    override fun a(): o2.c_2<Data> {
        return ResponseMapper()
    }

    override fun b(data: Data?): Data? {
        return data
    }

    override fun c(): n2.i_2.b_2 = variables

    override fun d(byteString: rq.h_2): n2.l_2<Data> {
        val scalarTypeAdapters = n2.o_2.c_4
        val buffer = rq.e_2()
        buffer.f0(byteString)
        return AppUtils.parseResponseSource(buffer, this, scalarTypeAdapters)
    }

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

    override fun name(): n2.j_2 = operation

    override fun toString(): String = "Mobile_updateAllaTraCardMutation(card=$card)"

    class ResponseMapper : o2.c_2<Data> {
        override fun a(reader: o2.h_2): Data {
            // Declared non-null, so a missing or null result throws rather than reading as false.
            val updateAllaTraCard: Boolean = reader.b(Data.fields[0])!!
            return Data(
                    updateAllaTraCard = updateAllaTraCard
            )
        }
    }

    companion object {
        // Query document of this operation, handed to the document helper when the class loads
        init {
            // Runs once at class load. The document and name() must both use
            // mobile_updateAllaTraCard.
            QueryDocuments.minify("mutation mobile_updateAllaTraCard(\$card: AllaTraUpdateCardInput!) {\n" +
                    "  updateAllaTraCard(card: \$card)\n" +
                    "}")
        }

        private val operation: n2.j_2 = object : n2.j_2 {
            override fun name(): String = "mobile_updateAllaTraCard"
        }
    }
}
