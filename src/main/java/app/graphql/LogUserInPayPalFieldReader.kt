/*
 * Reads the logUserInPayPal object from a response: its __typename string, and the authenticated
 * user fragment, which is handed to AuthenticatedUserFragmentReader3. Both reads are non-null
 * asserted, so a missing value throws NullPointerException instead of yielding an object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object LogUserInPayPalFieldReader : (ResponseReader) -> LogUserInPayPalMutation.LogUserInPayPal {
    override fun invoke(reader: ResponseReader): LogUserInPayPalMutation.LogUserInPayPal {
        return LogUserInPayPalMutation.LogUserInPayPal(
            typename = reader.readString(LogUserInPayPalMutation.LogUserInPayPal.RESPONSE_FIELDS[0])!!,
            fragments = LogUserInPayPalMutation.LogUserInPayPal.Fragments(
                authenticatedUserFragment = reader.readFragment(
                    LogUserInPayPalMutation.LogUserInPayPal.Fragments.RESPONSE_FIELDS[0],
                    AuthenticatedUserFragmentReader3
                )!!
            )
        )
    }

}
