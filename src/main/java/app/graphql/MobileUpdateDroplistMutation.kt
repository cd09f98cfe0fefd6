package app.graphql

import app.search.DroplistUpdateInput

class MobileUpdateDroplistMutation(val meta:List<DroplistUpdateInput>,val userId: String) : MutationOperation<MobileUpdateDroplistMutation.MobileUpdateDroplistData, MobileUpdateDroplistMutation.MobileUpdateDroplistData, n2.i_2.b_2> {

    companion object {
        /**
         * $userId and $meta must match the keys MobileUpdateDroplistVariables writes. Each meta
         * item is declared non-null.
         */
        const val OPERATION_DEFINITION = "mutation mobile_updateDroplist(\$userId: ID!, \$meta: [DroplistUpdateInput!]!) {\n  updateDroplist(userId: \$userId, meta: \$meta)\n}"

        init {
            ab.b_2.j0(OPERATION_DEFINITION)
        }

        /**
         * Must equal the operation name in OPERATION_DEFINITION.
         */
        val OPERATION_NAME: n2.j_2 = object : n2.j_2 {
            override fun queryDocument(): String = OPERATION_DEFINITION

            override fun name(): String {
                return "mobile_updateDroplist"
            }
        }
    }


    @Transient
    private val variables: MobileUpdateDroplistVariables = MobileUpdateDroplistVariables(this)

    /**
     * The mutation returns a single Boolean, read from the updateDroplist field.
     */
    data class MobileUpdateDroplistData(val updateDroplist: Boolean) : n2.i_2.a_2 {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                n2.m_2(
                n2.m_2.e_2.BOOLEAN,
                "updateDroplist",
                "updateDroplist",
                mapOf(
                    "userId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "userId"
                    ),
                    "meta" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "meta"
                    )
                ),
                false,
                emptyList()
            )
            )
        }

        override fun toString(): String {
            return "Data(updateDroplist=" + updateDroplist + ")"
        }
    }

    override fun a(
    ): o2.c_2<MobileUpdateDroplistData> {
        return object : o2.c_2<MobileUpdateDroplistData> {
            override fun a(responseReader: o2.h_2): MobileUpdateDroplistData {
                // The !! throws if updateDroplist is null in the response.
                return MobileUpdateDroplistData(responseReader.b(MobileUpdateDroplistData.RESPONSE_FIELDS[0])!!)
            }
        }
    }

    /**
     * Unchecked cast: any other data type throws ClassCastException.
     */
    override fun b(data: n2.i_2.a_2): MobileUpdateDroplistData {
        return data as MobileUpdateDroplistData
    }

    override fun c(): n2.i_2.b_2 {
        return variables
    }

    override fun d(byteString: rq.h_2): n2.l_2<MobileUpdateDroplistData> {
        return zp.a_2.E(rq.e_2().apply {
            f0(byteString)
        },this,n2.o_2.c_4)
    }

    override fun name(): n2.j_2 {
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
        // List equality means the same items in the same order.
        return meta == other.meta
    }

    /**
     * Uses the same fields as equals. For example, userId hash 2 and meta hash 5 give 2*31 + 5 =
     * 67.
     */
    override fun hashCode(): Int {
        return (userId.hashCode() * 31) + meta.hashCode()
    }

    override fun toString(): String {
        return "Mobile_updateDroplistMutation(userId=" + userId + ", meta=" + meta +')'
    }
}
