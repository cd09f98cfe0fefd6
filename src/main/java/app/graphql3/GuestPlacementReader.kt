/*
 * Builds a GuestEligibilityQuery.EligibilityItem from a response by reading FIELDS[0] as a string
 * and FIELDS[1] as a boolean, and either cast fails if its value is null.
 */
package app.graphql3

import app.graphql3.GuestEligibilityQuery.EligibilityItem as GuestPlacement
import com.apollographql.apollo.api.internal.ResponseReader

object GuestPlacementReader : (ResponseReader) -> GuestPlacement {
  override fun invoke(reader: ResponseReader): GuestPlacement {
    return GuestPlacement(
        reader.readString(GuestPlacement.FIELDS[0]) as kotlin.String,
        reader.readBoolean(GuestPlacement.FIELDS[1]) as kotlin.Boolean
    )
  }
}
