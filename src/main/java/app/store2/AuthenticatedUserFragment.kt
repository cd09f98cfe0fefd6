package app.store2

import app.search.AccountLinkState
import app.search.CustomScalarType
import kotlin.jvm.functions.Function1

data class AuthenticatedUserFragment(
    val __typename: String,
    val accessToken: String,
    val refreshToken: String,
    val user: User
) {
    companion object {
        /**
         * Positional: parse reads FIELDS[0] to FIELDS[3] by index, so reordering entries changes
         * which value lands in which property.
         */
        val FIELDS: Array<n2.m_2> = arrayOf(
            n2.m_2.b_2.i("__typename", "__typename", false),
            n2.m_2.b_2.i("accessToken", "accessToken", false),
            n2.m_2.b_2.i("refreshToken", "refreshToken", false),
            n2.m_2.b_2.h("user", "user", null, false)
        )
    }

    object AuthenticatedUserParser {
        /**
         * All four values are required; a null from the reader throws NullPointerException through
         * the !!.
         */
        fun parse(reader: o2.d_2): AuthenticatedUserFragment {
            return AuthenticatedUserFragment(
                __typename = reader.c(FIELDS[0])!!,
                accessToken = reader.c(FIELDS[1])!!,
                refreshToken = reader.c(FIELDS[2])!!,
                user = reader.g(FIELDS[3], UserFragmentParser.instance)!!
            )
        }

        class UserFragmentParser : Function1<o2.d_2, User> {
            override fun invoke(reader: o2.d_2): User {
                // Required properties use !!; nullable ones pass null through. registerStatus is
                // converted only when present. userId's String cast throws if the scalar read
                // yields another type.
                return User(
                    __typename = reader.c(User.FIELDS[0])!!,
                    bio = reader.c(User.FIELDS[1]),
                    created = reader.f(User.FIELDS[2] as n2.m_2.d_2)!!,
                    email = reader.c(User.FIELDS[3])!!,
                    facebookId = reader.c(User.FIELDS[4]),
                    firstName = reader.c(User.FIELDS[5]),
                    hasImage = reader.f(User.FIELDS[6] as n2.m_2.d_2),
                    imageUrl = reader.c(User.FIELDS[7]),
                    lastName = reader.c(User.FIELDS[8]),
                    paypalId = reader.c(User.FIELDS[9]),
                    referralToken = reader.c(User.FIELDS[10])!!,
                    registerStatus = reader.c(User.FIELDS[11])
                        ?.let { AccountLinkState.fromRawValue(it) },
                    userId = reader.f(User.FIELDS[12] as n2.m_2.d_2)!! as String
                )
            }

            companion object {
                val instance = UserFragmentParser()
            }
        }
    }

    /**
     * created and hasImage hold whatever the custom-scalar read returns, hence Any.
     */
    data class User(
        val __typename: String,
        val bio: String?,
        val created: Any,
        val email: String,
        val facebookId: String?,
        val firstName: String?,
        val hasImage: Any?,
        val imageUrl: String?,
        val lastName: String?,
        val paypalId: String?,
        val referralToken: String,
        val registerStatus: AccountLinkState?,
        val userId: String
    ) {
        companion object {
            /**
             * Thirteen entries read by index 0 to 12; the final boolean marks nullability and must
             * match the User property it feeds.
             */
            val FIELDS: Array<n2.m_2> = arrayOf(
                n2.m_2.b_2.i("__typename", "__typename", false),
                n2.m_2.b_2.i("bio", "bio", true),
                n2.m_2.b_2.b(CustomScalarType.TIMESTAMP, "created", "created", false),
                n2.m_2.b_2.i("email", "email", false),
                n2.m_2.b_2.i("facebookId", "facebookId", true),
                n2.m_2.b_2.i("firstName", "firstName", true),
                n2.m_2.b_2.b(CustomScalarType.BINARY, "hasImage", "hasImage", true),
                n2.m_2.b_2.i("imageUrl", "imageUrl", true),
                n2.m_2.b_2.i("lastName", "lastName", true),
                n2.m_2.b_2.i("paypalId", "paypalId", true),
                n2.m_2.b_2.i("referralToken", "referralToken", false),
                n2.m_2.b_2.d("registerStatus", "registerStatus", true),
                n2.m_2.b_2.b(CustomScalarType.ID, "userId", "userId", false)
            )
        }
    }
}
