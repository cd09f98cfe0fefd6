/*
 * Wraps AuthenticatedUserParser.parse as a function from a response reader to an
 * AuthenticatedUserFragment.
 */
package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader

val AuthenticatedUserFieldMapper: (ResponseReader) -> AuthenticatedUserFragment = {
  AuthenticatedUserFragment.AuthenticatedUserParser.parse(it)
}
