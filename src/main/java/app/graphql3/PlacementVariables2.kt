/*
 * Turns a GuestEligibilityQuery's inputs into operation variables, both as writer calls and as a
 * plain map, and placementId appears in either only when its defined flag is set.
 */
package app.graphql3

import app.search.CustomScalarType as ScalarTypes
import app.graphql3.GuestEligibilityQuery as GuestPlacementVariables
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PlacementVariables2(private val input: GuestPlacementVariables) : Operation.Variables() {

  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // guestId is written as the ID custom scalar, so the writer formats it through its scalar
        // adapters.
        writer.writeCustom("guestId", ScalarTypes.ID, input.guestId)
        if (input.placementId.defined) {
          writer.writeString("placementId", input.placementId.value)
        }
      }
    }
  }

  /**
   * Mirrors marshal: with placementId undefined, the map holds only guestId, one entry instead of
   * two.
   */
  override fun valueMap(): Map<String, Any?> =
      if (input.placementId.defined) mutableMapOf("guestId" to input.guestId, "placementId" to input.placementId.value)
      else mutableMapOf("guestId" to input.guestId)
}
