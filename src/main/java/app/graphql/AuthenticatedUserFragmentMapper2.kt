/*
 * Wraps AuthenticatedUserFragment.AuthenticatedUserParser as a plain function over a
 * ResponseReader, so the parser can be passed where a reader function is expected.
 */
package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader

object AuthenticatedUserFragmentMapper2 : Function1<ResponseReader, AuthenticatedUserFragment> {
     override operator fun invoke(it: ResponseReader) : AuthenticatedUserFragment {
         return AuthenticatedUserFragment.AuthenticatedUserParser.parse(reader = it)
     }
}
