package app.graphql

import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.internal.ResponseReader as d_2

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
val AuthenticatedUserFragmentMapper: (d_2) -> AuthenticatedUserFragment = {
  AuthenticatedUserFragment.AuthenticatedUserParser.parse(it)
}
