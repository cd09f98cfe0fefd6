/*
 * Supplies the variables of an EligibilityQuery in two forms, a map and a marshaller that writes
 * them into the request. userId is always included, while placementId is added only when its Input
 * is defined, so an absent value is left out and not sent as null.
 */
package app.graphql3

import app.search.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.LinkedHashMap

class PlacementVariables(val input: EligibilityQuery) : Operation.Variables() {

	/**
	 * LinkedHashMap keeps userId ahead of placementId when the map is iterated.
	 */
	override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
		this["userId"] = input.userId
		if (input.placementId.defined) {
			this["placementId"] = input.placementId.value
		}
	}

	override fun marshaller(): InputFieldMarshaller = PlacementVariablesWriter(input)

	private class PlacementVariablesWriter(private val query: EligibilityQuery) : InputFieldMarshaller {
		override fun marshal(writer: InputFieldWriter) {
			// userId is written as the ID custom scalar, while placementId is written as a plain
			// string.
			writer.writeCustom("userId", CustomScalarType.ID, query.userId)
			if (query.placementId.defined) {
				writer.writeString("placementId", query.placementId.value)
			}
		}
	}
}
