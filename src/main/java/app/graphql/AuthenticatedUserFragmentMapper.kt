package app.graphql

import app.store2.AuthenticatedUserFragment
import o2.d_2

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
val AuthenticatedUserFragmentMapper: (d_2) -> AuthenticatedUserFragment = {
  AuthenticatedUserFragment.AuthenticatedUserParser.parse(it)
}
