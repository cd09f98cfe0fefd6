/*
 * Defines the query that asks whether a user may see offers, optionally scoped to one placement.
 * Variables come from PlacementVariables, built once from this query. Parsing goes through
 * SimpleOperationResponseParser and DataMapper, which reads the single getUserEligibilityForOffers
 * object via FlagMapper and casts it to Eligibility. Equality and hashing combine userId and
 * placementId, so queries that differ only by placement are distinct.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import app.graphql.QueryOperation
import com.apollographql.apollo.api.internal.ResponseReader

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
import okio.Buffer
import okio.ByteString

/**
 * placementId is an Input, so it can be left unset. QUERY_DOCUMENT declares $placementId as a
 * nullable String, while $userId is a required ID.
 */
class EligibilityQuery(val placementId: Input<String>, val userId: String) : QueryOperation<EligibilityQuery.Data, EligibilityQuery.Data, Operation.Variables> {
    /**
     * Built from this during construction; userId and placementId are constructor properties, so
     * they are already assigned when PlacementVariables receives the query.
     */
    @Transient
    private val placementVariables = PlacementVariables(this);

    override fun variables(): Operation.Variables {
        return placementVariables;
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper();
    }

    /**
     * The bytes are copied into an okio Buffer for the parser, with ScalarTypeAdapters.DEFAULT and
     * no custom adapters passed here.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        val buffer = Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Compares the same two properties that hashCode combines, keeping equal queries in the same
     * hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EligibilityQuery) return false
        if (this.userId != other.userId) return false
        if (this.placementId != other.placementId) return false
        return true;
    }

    override fun hashCode(): Int {
        // The standard 31-multiplier combination: for example, hashes 2 and 5 give 2*31+5 = 67.
        // Int overflow simply wraps.
        return this.userId.hashCode() * 31 + this.placementId.hashCode()
    }

    override fun toString(): String {
        return "Mobile_getUserEligibilityForOffersAuthedQuery(userId=${this.userId}, placementId=${this.placementId})"
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName{
            override fun name(): String {
                return "mobile_getUserEligibilityForOffersAuthed"
            }
        }
        /**
         * \$ escapes put literal dollar signs in the string for GraphQL variables. Note that the
         * eguId argument receives $userId.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_getUserEligibilityForOffersAuthed(\$userId: ID!, \$placementId: String) {\n" +
                        "  getUserEligibilityForOffers(eguId: \$userId, placementId: \$placementId) {\n" +
                        "    __typename\n" +
                        "    canSeeOffers\n" +
                        "  }\n" +
                        "}")
    }

    /**
     * The eligibility object is required; DataMapper throws rather than producing a Data without
     * it.
     */
    data class Data(val eligibility: Eligibility) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], eligibility.marshaller()) }

        override fun toString(): String {
            return "Data(getUserEligibilityForOffers=$eligibility)"
        }

        companion object {
            /**
             * The argument map binds eguId to the variable userId and placementId to placementId,
             * matching QUERY_DOCUMENT. The false flag marks the object as non-nullable.
             */
            val FIELDS = arrayOf( ResponseField.forObject("getUserEligibilityForOffers", "getUserEligibilityForOffers", mapOf(
                            "eguId" to linkedMapOf("kind" to "Variable", "variableName" to "userId"),
                            "placementId" to linkedMapOf("kind" to "Variable", "variableName" to "placementId")
                    ), false, emptyList()))
        }
    }

    data class Eligibility(val typename: String, val canSeeOffers: Boolean) {
        /**
         * Writes typename and canSeeOffers in FIELDS order.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeBoolean(FIELDS[1], canSeeOffers)
        }

        override fun toString(): String {
            return "GetUserEligibilityForOffers(__typename=$typename, canSeeOffers=$canSeeOffers)"
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("canSeeOffers", "canSeeOffers", null, false, null)
            )
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // A null object throws NullPointerException, and a FlagMapper result that is not an
            // Eligibility fails the cast with ClassCastException.
            return EligibilityQuery.Data(
                    eligibility = (reader.readObject(EligibilityQuery.Data.FIELDS[0], FlagMapper)
                            ?: throw NullPointerException()) as Eligibility,
            );
        }
    }
}
