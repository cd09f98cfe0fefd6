/*
 * Wraps the AuthenticatedUserFragment parser as a function of ResponseReader, so it can be passed
 * to readFragment calls such as the one in RegisterUserEmailReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.AuthenticatedUserFragment

object FragmentsReader : Function1<ResponseReader, AuthenticatedUserFragment> {
    override fun invoke(receiver: ResponseReader): AuthenticatedUserFragment {
        return AuthenticatedUserFragment.AuthenticatedUserParser.parse(receiver)
    }

}
