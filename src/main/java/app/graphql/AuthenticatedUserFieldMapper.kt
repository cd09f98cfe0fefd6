package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader as d_2

/**
 * Runs the same parse as AuthenticatedUserFragmentMapper, under a second name.
 */
val AuthenticatedUserFieldMapper: (d_2) -> AuthenticatedUserFragment = {
  AuthenticatedUserFragment.AuthenticatedUserParser.parse(it)
}
