package app.graphql

import app.store2.AuthenticatedUserFragment
import app.search.PostRegistrationOptions

class LogUserInPayPalMutation(
    val paypalAuthCode: String,
    val postRegistrationOptions: n2.g_2<PostRegistrationOptions>,
    val userId: n2.g_2<String>
) : MutationOperation<LogUserInPayPalMutation.Data, LogUserInPayPalMutation.Data, n2.i_2.b_2> {

    companion object {
        /**
         * The variable names here ($audience, $paypalAuthCode, $postRegistrationOptions, $userId)
         * must match the keys LogUserInPayPalVariables writes.
         */
        const val OPERATION_DEFINITION =
            "mutation users_logUserInPayPal(\$audience: String!, \$paypalAuthCode: String!, \$postRegistrationOptions: PostRegistrationOptions, \$userId: ID) {\n  logUserInPayPal(audience: \$audience, paypalAuthCode: \$paypalAuthCode, postRegistrationOptions: \$postRegistrationOptions, userId: \$userId) {\n    __typename\n    ...authenticatedUserFragment\n  }\n}\nfragment authenticatedUserFragment on AuthenticatedUser {\n  __typename\n  accessToken\n  refreshToken\n  user {\n    __typename\n    bio\n    created\n    email\n    facebookId\n    firstName\n    hasImage\n    imageUrl\n    lastName\n    paypalId\n    referralToken\n    registerStatus\n    userId\n  }\n}"

        init {
            ab.b_2.j0(OPERATION_DEFINITION)
        }

        /**
         * Must equal the operation name inside OPERATION_DEFINITION.
         */
        val OPERATION_NAME: n2.j_2 = object : n2.j_2 {
            override fun queryDocument(): String = OPERATION_DEFINITION

            override fun name(): String {
                return "users_logUserInPayPal"
            }
        }
    }

    /**
     * Not a constructor argument, so every instance carries the same value.
     */
    val audience: String = "graphql.service.example"

    /**
     * Kept out of Java serialization. It reads the mutation's fields each time it writes, so later
     * reads see the current values.
     */
    @Transient
    private val variables: LogUserInPayPalVariables = LogUserInPayPalVariables(this)

    override fun a(): o2.c_2<Data> {
        return object : o2.c_2<Data> {
            /**
             * The !! throws if the logUserInPayPal field comes back null.
             */
            override fun a(responseReader: o2.h_2): Data {
                return Data(
                    responseReader.g(
                        Data.RESPONSE_FIELDS[0],
                        LogUserInPayPalFieldReader
                    )!!
                )
            }

        }
    }

    override fun name(): n2.j_2 {
        return OPERATION_NAME
    }

    override fun d(byteString: rq.h_2): n2.l_2<Data> {
        return zp.a_2.E(
            rq.e_2().apply { f0(byteString) },
            this,
            n2.o_2.c_4
        )
    }

    /**
     * Unchecked cast: data from any other operation throws ClassCastException.
     */
    override fun b(data: n2.i_2.a_2): Data {
        return data as Data
    }

    override fun c(): n2.i_2.b_2 {
        return variables
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogUserInPayPalMutation) {
            return false
        }
        // The same constant is on every instance, so this check alone never fails.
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

    /**
     * Uses the same four fields as equals, folded as ((audience*31 + code)*31 + options)*31 +
     * userId.
     */
    override fun hashCode(): Int {
        var result = audience.hashCode()
        result = result * 31 + paypalAuthCode.hashCode()
        result = result * 31 + postRegistrationOptions.hashCode()
        return result * 31 + userId.hashCode()
    }

    override fun toString(): String {
        return "Users_logUserInPayPalMutation(audience=" + audience + ", paypalAuthCode=" + paypalAuthCode +
                ", postRegistrationOptions=" + postRegistrationOptions + ", userId=" + userId + ")"
    }

    /**
     * Both typename and fragments are read from a field keyed __typename; see
     * LogUserInPayPalFieldReader.
     */
    data class LogUserInPayPal(val typename: String, val fragments: Fragments) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                n2.m_2.b_2.i("__typename", "__typename", false),
                n2.m_2.b_2.i("__typename", "__typename", false)
            )
        }

        override fun toString(): String {
            return "LogUserInPayPal(__typename=" + typename + ", fragments=" + fragments + ")"
        }

        data class Fragments(val authenticatedUserFragment: AuthenticatedUserFragment) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    n2.m_2(
                        n2.m_2.e_2.FRAGMENT,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * Each argument is bound to the variable of the same name. Renaming one means changing
     * OPERATION_DEFINITION and LogUserInPayPalVariables too.
     */
    data class Data(val logUserInPayPal: LogUserInPayPal) : n2.i_2.a_2 {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                n2.m_2(
                    n2.m_2.e_2.OBJECT,
                    "logUserInPayPal",
                    "logUserInPayPal",
                    mapOf(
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
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }
}
