/*
 * Builds a LogUserInEmail from a response reader. It reads __typename, then parses the fragment
 * spread with AuthenticatedUserFragmentMapper and wraps the result in Fragments.
 */
package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
val LogUserInEmailMapper: (ResponseReader) -> LogUserInEmailMutation.LogUserInEmail = { reader ->
  val `__typename`: String = reader.readString(LogUserInEmailMutation.LogUserInEmail.FIELDS[0])!!
  val authenticatedUserFragment: AuthenticatedUserFragment = reader.readFragment<AuthenticatedUserFragment>(
      LogUserInEmailMutation.LogUserInEmail.Fragments.FIELDS[0], AuthenticatedUserFragmentMapper)!!
  LogUserInEmailMutation.LogUserInEmail(`__typename`,
      LogUserInEmailMutation.LogUserInEmail.Fragments(authenticatedUserFragment))
}
