/*
 * Defines the mobile droplist update mutation. It carries userId and a DroplistUpdateInput list,
 * exposes them through MobileUpdateDroplistVariables, and reads back one Boolean. parse copies the
 * bytes into an okio Buffer and passes them, with this operation, to
 * SimpleOperationResponseParser, which builds the data with responseFieldMapper. equals, hashCode
 * and toString use only userId and meta.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.DroplistUpdateInput

class MobileUpdateDroplistMutation(val meta:List<DroplistUpdateInput>,val userId: String) : MutationOperation<MobileUpdateDroplistMutation.MobileUpdateDroplistData, MobileUpdateDroplistMutation.MobileUpdateDroplistData, Operation.Variables> {

    companion object {
        /**
         * The mutation returns a bare Boolean with no selection set. Both variables are required,
         * and every meta item must be non-null.
         */
        const val OPERATION_DEFINITION = "mutation mobile_updateDroplist(\$userId: ID!, \$meta: [DroplistUpdateInput!]!) {\n  updateDroplist(userId: \$userId, meta: \$meta)\n}"

        init {
            // The minified result is discarded, and queryDocument returns the original text.
            QueryDocumentMinifier.minify(OPERATION_DEFINITION)
        }

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "mobile_updateDroplist"
            }
        }
    }


    /**
     * Built once from this at construction. It reads userId and meta only when marshalled or asked
     * for its valueMap.
     */
    @Transient
    private val variables: MobileUpdateDroplistVariables = MobileUpdateDroplistVariables(this)

    data class MobileUpdateDroplistData(val updateDroplist: Boolean) : Operation.Data {
      // Writes the Boolean back under the same field that responseFieldMapper reads.
      override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(RESPONSE_FIELDS[0], updateDroplist) }

        companion object {
            /**
             * Both arguments refer to variables by name, and the false marks the field as
             * non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean("updateDroplist", "updateDroplist", mapOf(
                    "userId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "userId"
                    ),
                    "meta" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "meta"
                    )
                ), false, emptyList())
            )
        }

        override fun toString(): String {
            return "Data(updateDroplist=" + updateDroplist + ")"
        }
    }

    override fun queryDocument(): String = OPERATION_DEFINITION

    override fun responseFieldMapper(
    ): ResponseFieldMapper<MobileUpdateDroplistData> {
        return object : ResponseFieldMapper<MobileUpdateDroplistData> {
            override fun map(responseReader: ResponseReader): MobileUpdateDroplistData {
                // A null updateDroplist makes the !! throw NullPointerException rather than
                // default to false.
                return MobileUpdateDroplistData(responseReader.readBoolean(MobileUpdateDroplistData.RESPONSE_FIELDS[0])!!)
            }
        }
    }

    override fun wrapData(data: MobileUpdateDroplistData?): MobileUpdateDroplistData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun parse(byteString: okio.ByteString): Response<MobileUpdateDroplistData> {
        return SimpleOperationResponseParser.parse(okio.Buffer().apply {
            write(byteString)
        },this,ScalarTypeAdapters.DEFAULT)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun equals(other: Any?):Boolean {
        if (this === other) {
            return true
        }
        if (other !is MobileUpdateDroplistMutation) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        // List equality is ordered, so the same inputs in a different order are not equal.
        return meta == other.meta
    }

    override fun hashCode(): Int {
        // For example, a userId hash of 2 and a meta hash of 5 give 2·31+5 = 67. Since the list
        // hash depends on element order, this agrees with equals.
        return (userId.hashCode() * 31) + meta.hashCode()
    }

    override fun toString(): String {
        // The label starts with Mobile_updateDroplistMutation, not the class name.
        return "Mobile_updateDroplistMutation(userId=" + userId + ", meta=" + meta +')'
    }
}
