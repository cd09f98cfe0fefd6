/*
 * Builds LogUserInApple from the logUserInApple JSON object, reading __typename first and then the
 * fragment through AuthenticatedUserFragmentFieldReader; either !! throws if its value comes back
 * null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object LogUserInAppleReader : (ResponseReader) -> LogUserInAppleMutation.LogUserInApple {

    override fun invoke(responseReader: ResponseReader): LogUserInAppleMutation.LogUserInApple {
        return LogUserInAppleMutation.LogUserInApple(
            responseReader.readString(LogUserInAppleMutation.LogUserInApple.FIELDS[0])!!,
            LogUserInAppleMutation.LogUserInApple.Fragments(
                responseReader.readFragment(LogUserInAppleMutation.LogUserInApple.Fragments.FIELDS[0], AuthenticatedUserFragmentFieldReader)!!
            )
        )
    }
}
