/*
 * Serializes a ComparisonProductsQuery's arguments as GraphQL variables. marshaller() writes them
 * through ClusterVariablesMarshaller into the request, and valueMap() returns the same values as a
 * map. Both omit csMeta and meta unless their Input is marked defined.
 */
package app.graphql3

import app.search.ProductCanonicalMetaInputMarshaller
import app.search.ProductFilterMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ClusterVariables(
  private val input: ComparisonProductsQuery
) : Operation.Variables() {
  class ClusterVariablesMarshaller(private val input: ComparisonProductsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter): Unit {
      writer.writeString("clusterId", input.clusterId)
      // An Input that is defined but holds a null value is still written, as an explicit null
      // object, so the server receives null rather than a missing key.
      input.csMeta.takeIf{it.defined}?.let {
        writer.writeObject("csMeta", it.value?.let { ProductFilterMarshaller(it) })
      }
      input.meta.takeIf{it.defined}?.let {
        writer.writeObject("meta", it.value?.let { ProductCanonicalMetaInputMarshaller(it) })
      }
    }
  }

  override fun marshaller(): InputFieldMarshaller = ClusterVariablesMarshaller(input)

  /**
   * The LinkedHashMap keeps insertion order, so entries come out as clusterId, then csMeta, then
   * meta, with each optional key present only when defined.
   */
  override fun valueMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    map["clusterId"] = input.clusterId
    if (input.csMeta.defined) {
      map["csMeta"] = input.csMeta.value
    }
    if (input.meta.defined) {
      map["meta"] = input.meta.value
    }
    return map
  }
}
