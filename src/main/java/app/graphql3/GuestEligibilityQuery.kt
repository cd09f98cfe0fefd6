/*
 * Defines the GraphQL query that asks whether a guest may see offers, optionally for one
 * placement, and the types its response becomes. The query keeps guestId and placementId, builds a
 * PlacementVariables2 in init that variables() returns, and supplies the minified document and
 * operation name. parse() copies the bytes into an okio Buffer for SimpleOperationResponseParser.
 * responseFieldMapper() then reads the required getUserEligibilityForOffers object with
 * GuestPlacementReader into EligibilityData, which holds one EligibilityItem carrying __typename
 * and canSeeOffers.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

/**
 * guestId is required, while placementId is an Apollo Input and may stay undefined. equals and
 * hashCode check guestId first and then placementId.
 */
class GuestEligibilityQuery(val placementId: Input<String>, val guestId: String) :
    QueryOperation<GuestEligibilityQuery.EligibilityData, GuestEligibilityQuery.EligibilityData, Operation.Variables> {

    /**
     * Created in init from this query and returned by every variables() call; the JVM field is
     * transient.
     */
    @Transient
    val operationMapper: PlacementVariables2

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GuestEligibilityQuery) {
            return false
        }
        if (guestId != other.guestId) {
            return false
        }
        return if (placementId != other.placementId) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result: Int = guestId.hashCode()
        result = result * 31 + placementId.hashCode()
        return result
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return GuestEligibilityQuery.OPERATION_NAME
    }

    /**
     * The root field is non-null, so a null result from GuestPlacementReader throws instead of
     * producing EligibilityData.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GuestEligibilityQuery.EligibilityData> {
        return ResponseFieldMapper.invoke { reader ->
            GuestEligibilityQuery.EligibilityData(
                reader.readObject(
                    GuestEligibilityQuery.EligibilityData.FIELDS[0],
                    GuestPlacementReader
                )!!
            )
        }
    }

    override fun wrapData(data: GuestEligibilityQuery.EligibilityData?): GuestEligibilityQuery.EligibilityData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return operationMapper
    }

    /**
     * Copies the ByteString into a new Buffer because the parser reads from a buffered source. No
     * custom scalar adapters are used.
     */
    override fun parse(byteString: ByteString): Response<GuestEligibilityQuery.EligibilityData> {
        val cDataBuffer = Buffer()
        cDataBuffer.write(byteString)
        return SimpleOperationResponseParser.parse(cDataBuffer, this, ScalarTypeAdapters.DEFAULT)
    }

    override fun toString(): String {
        return "Mobile_getUserEligibilityForOffersGuestQuery(guestId=$guestId, placementId=$placementId)"
    }

    /**
     * Result object. canSeeOffers is a required Boolean, so a missing value cannot be held here.
     */
    class EligibilityItem(val __typename: String, val canSeeOffers: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GuestEligibilityQuery.EligibilityItem) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            return if (canSeeOffers != other.canSeeOffers) {
                false
            } else true
        }

        /**
         * The Boolean counts as 1 or 0. For example, a typename hash h with canSeeOffers true
         * gives h * 31 + 1.
         */
        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = result * 31 + (if (canSeeOffers) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "GetUserEligibilityForOffers(__typename=$__typename, canSeeOffers=$canSeeOffers)"
        }

        companion object {
            val FIELDS: Array<ResponseField>

            init {
                FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("canSeeOffers", "canSeeOffers", null, false, null)
                )
            }
        }
    }

    class EligibilityData(val eligibility: GuestEligibilityQuery.EligibilityItem) :
        Operation.Data {

        /**
         * Writes the result object under FIELDS[0], putting only the item's __typename inside it.
         */
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(EligibilityItem.FIELDS[0], eligibility.__typename) })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GuestEligibilityQuery.EligibilityData) {
                return false
            }
            return if (eligibility != other.eligibility) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return eligibility.hashCode()
        }

        override fun toString(): String {
            return "Data(getUserEligibilityForOffers=$eligibility)"
        }

        companion object {
            val FIELDS: Array<ResponseField>

            init {
                val cAccept = mapOf("kind" to "Variable", "variableName" to "guestId")
                val cDataObject = mapOf("kind" to "Variable", "variableName" to "placementId")
                // The server argument is named eguId and is fed from the guestId variable, exactly
                // as in the query text; placementId maps to the variable of the same name.
                val arguments = mapOf("eguId" to cAccept, "placementId" to cDataObject)
                FIELDS = arrayOf(
                    ResponseField.forObject("getUserEligibilityForOffers", "getUserEligibilityForOffers", arguments, false, emptyList())
                )
            }
        }
    }

    companion object {
    /**
     * Declares $guestId as a required ID and $placementId as an optional String. Each ${'$'} emits
     * a literal dollar sign inside the Kotlin raw string, and trimIndent strips the shared
     * indentation before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                query mobile_getUserEligibilityForOffersGuest(${'$'}guestId: ID!, ${'$'}placementId: String) {
                  getUserEligibilityForOffers(eguId: ${'$'}guestId, placementId: ${'$'}placementId) {
                    __typename
                    canSeeOffers
                  }
                }
                """.trimIndent()
            )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "mobile_getUserEligibilityForOffersGuest"
            }
        }
    }

    /**
     * operationMapper is a val without an initializer, so it is set here, after guestId and
     * placementId already hold their values.
     */
    init {
        operationMapper = PlacementVariables2(this)
    }
}
