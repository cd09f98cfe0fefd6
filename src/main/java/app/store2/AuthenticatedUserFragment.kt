/*
 * Models an authenticated-user GraphQL response for Apollo: a token pair plus a nested User.
 * AuthenticatedUserParser.parse reads the four top-level fields through FIELDS and hands the user
 * object to UserFragmentParser, which reads User.FIELDS by index. Both parsers rely on each
 * array's order matching the indices they use, so reordering an array without updating the reads
 * mixes up fields.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import app.search.AccountLinkState
import app.search.CustomScalarType

data class AuthenticatedUserFragment(
    val __typename: String,
    val accessToken: String,
    val refreshToken: String,
    val user: User
) {
    companion object {
        /**
         * The fourth argument is the optional flag; all four are false here, which is why parse
         * force-unwraps every read.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("accessToken", "accessToken", null, false, null),
            ResponseField.forString("refreshToken", "refreshToken", null, false, null),
            ResponseField.forObject("user", "user", null, false, null)
        )
    }

    object AuthenticatedUserParser {
        /**
         * Any missing required value throws NullPointerException from !!, failing the whole parse
         * rather than yielding a partial object.
         */
        fun parse(reader: ResponseReader): AuthenticatedUserFragment {
            return AuthenticatedUserFragment(
                __typename = reader.readString(FIELDS[0])!!,
                accessToken = reader.readString(FIELDS[1])!!,
                refreshToken = reader.readString(FIELDS[2])!!,
                user = reader.readObject(FIELDS[3], UserFragmentParser.instance)!!
            )
        }

        /**
         * Shared through instance and passed to readObject for the nested user.
         */
        class UserFragmentParser : Function1<ResponseReader, User> {
            override fun invoke(reader: ResponseReader): User {
                // created and userId are required custom scalars (TIMESTAMP and ID); userId is
                // also cast to String, so an adapter returning another type throws
                // ClassCastException. registerStatus stays null when absent and otherwise goes
                // through AccountLinkState.fromRawValue.
                return User(
                    __typename = reader.readString(User.FIELDS[0])!!,
                    bio = reader.readString(User.FIELDS[1]),
                    created = reader.readCustomType<Any>(User.FIELDS[2] as ResponseField.CustomTypeField)!!,
                    email = reader.readString(User.FIELDS[3])!!,
                    facebookId = reader.readString(User.FIELDS[4]),
                    firstName = reader.readString(User.FIELDS[5]),
                    hasImage = reader.readCustomType<Any>(User.FIELDS[6] as ResponseField.CustomTypeField),
                    imageUrl = reader.readString(User.FIELDS[7]),
                    lastName = reader.readString(User.FIELDS[8]),
                    paypalId = reader.readString(User.FIELDS[9]),
                    referralToken = reader.readString(User.FIELDS[10])!!,
                    registerStatus = reader.readString(User.FIELDS[11])
                        ?.let { AccountLinkState.fromRawValue(it) },
                    userId = reader.readCustomType<Any>(User.FIELDS[12] as ResponseField.CustomTypeField)!! as String
                )
            }

            companion object {
                val instance = UserFragmentParser()
            }
        }
    }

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
             * Indices 0 to 12 are what UserFragmentParser reads; the optional flag is true for
             * exactly the nullable User properties, and hasImage is a BINARY custom scalar.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bio", "bio", null, true, null),
                ResponseField.forCustomType("created", "created", null, false, CustomScalarType.TIMESTAMP, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forString("facebookId", "facebookId", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forCustomType("hasImage", "hasImage", null, true, CustomScalarType.BINARY, null),
                ResponseField.forString("imageUrl", "imageUrl", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("paypalId", "paypalId", null, true, null),
                ResponseField.forString("referralToken", "referralToken", null, false, null),
                ResponseField.forEnum("registerStatus", "registerStatus", null, true, null),
                ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null)
            )
        }
    }
}
