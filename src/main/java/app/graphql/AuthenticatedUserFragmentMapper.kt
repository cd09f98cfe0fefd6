/*
 * Wraps AuthenticatedUserParser.parse as a function value, so readFragment calls such as the one
 * in LogUserInEmailMapper can parse the authenticatedUserFragment spread.
 */
package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
val AuthenticatedUserFragmentMapper: (ResponseReader) -> AuthenticatedUserFragment = {
  AuthenticatedUserFragment.AuthenticatedUserParser.parse(it)
}
