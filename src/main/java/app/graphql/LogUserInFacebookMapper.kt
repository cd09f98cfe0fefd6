/*
 * Turns the logUserInFacebook response object into a LogUserInFacebook by reading __typename,
 * parsing the authenticatedUserFragment with AuthenticatedUserFragmentReader2 and wrapping it in
 * Fragments; LogUserInFacebookFieldMapper calls it through readObject.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object LogUserInFacebookMapper : Function1<ResponseReader, LogUserInFacebookMutation.LogUserInFacebook> {
     override operator fun invoke(it: ResponseReader) : LogUserInFacebookMutation.LogUserInFacebook {
         val typename = it.readString(LogUserInFacebookMutation.LogUserInFacebook.fields[0])!!
         // A null fragment throws here through !!, so every result carries a parsed user fragment.
         val authenticatedUserFragment = it.readFragment(LogUserInFacebookMutation.LogUserInFacebook.Fragments.fields[0], AuthenticatedUserFragmentReader2)!!
         return LogUserInFacebookMutation.LogUserInFacebook(__typename = typename, fragments = LogUserInFacebookMutation.LogUserInFacebook.Fragments(authenticatedUserFragment = authenticatedUserFragment))
     }
}
