/*
 * Exposes the same AuthenticatedUserParser call as a function object; LogUserInFacebookMapper
 * passes it to readFragment to parse the authenticated user fragment.
 */
package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader

object AuthenticatedUserFragmentReader2 : Function1<ResponseReader, AuthenticatedUserFragment> {
     override operator fun invoke(it: ResponseReader) : AuthenticatedUserFragment {
         return AuthenticatedUserFragment.AuthenticatedUserParser.parse(reader = it)
     }
}
