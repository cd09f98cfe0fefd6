/*
 * Builds an ActivateOfferUnauthed from a response reader. It reads the two fields in the order of
 * that class's FIELDS array: __typename as a string, then offerId as an ID custom scalar.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "LocalVariableName")
val ActivateOfferUnauthedMapper: (ResponseReader) -> ActivateProductOfferGuestMutation.ActivateOfferUnauthed = { reader ->
  val fields = ActivateProductOfferGuestMutation.ActivateOfferUnauthed.FIELDS
  val `__typename`: String = reader.readString(fields[0])!!
  val offerId: String = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
  ActivateProductOfferGuestMutation.ActivateOfferUnauthed(`__typename`, offerId)
}
