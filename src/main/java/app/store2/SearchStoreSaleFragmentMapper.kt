/*
 * Reads UserFragment.UserSavings from a response. The __typename is required and its !! throws if
 * it is null, while totalSavingsFound stays a nullable Double.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object SearchUserSavingsMapper : Lambda<UserFragment.UserSavings>(1), Function1<ResponseReader, UserFragment.UserSavings> {
    override fun invoke(reader: ResponseReader): UserFragment.UserSavings {
        // Index 0 must be the typename descriptor and index 1 the savings total.
        val fields = UserFragment.UserSavings.RESPONSE_FIELDS
        return UserFragment.UserSavings(
            __typename = reader.readString(fields[0])!!,
            totalSavingsFound = reader.readDouble(fields[1])
        )
    }
}
