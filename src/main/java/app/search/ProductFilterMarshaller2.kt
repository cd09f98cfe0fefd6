/*
 * Serializes a DroplistFilterInput into GraphQL input fields, one field at a time in a fixed
 * alphabetical order. Each field is written only when its Input wrapper is defined, so absent
 * fields are left out entirely, while a defined null is still passed on as null. Scalars go
 * straight to the writer, enums as their rawValue, and lists through adapter classes that write
 * each element as a string.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProductFilterMarshaller2(val input: DroplistFilterInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if(input.collectionId.defined) {
      writer.writeString("collectionId", input.collectionId.value)
    }
    if(input.droplistTypes.defined) {
      // The let keeps a null list null, so writeList receives null instead of an adapter.
      val droplistTypes = input.droplistTypes.value
      writer.writeList("droplistTypes", droplistTypes?.let { DroplistTypeListAdapter(it) })
    }
    if(input.limit.defined) {
      writer.writeInt("limit", input.limit.value)
    }
    if(input.maxPrice.defined) {
      writer.writeInt("maxPrice", input.maxPrice.value)
    }
    if(input.minPrice.defined) {
      writer.writeInt("minPrice", input.minPrice.value)
    }
    if(input.offset.defined) {
      writer.writeInt("offset", input.offset.value)
    }
    if(input.parentIds.defined) {
      val parentIds = input.parentIds.value
      writer.writeList("parentIds", parentIds?.let { ParentIdListAdapter(it) })
    }
    if(input.productIds.defined) {
      val productIds = input.productIds.value
      writer.writeList("productIds", productIds?.let { StringListAdapter(it) })
    }
    if(input.searchTerms.defined) {
      val searchTerms = input.searchTerms.value
      writer.writeList("searchTerms", searchTerms?.let { StringListAdapter(it) })
    }
    if(input.sortBy.defined) {
      val sortBy = input.sortBy.value
      // The enum is sent as its rawValue; a null sortBy passes null through.
      writer.writeString("sortBy", sortBy?.rawValue)
    }
    if(input.status.defined) {
      val status = input.status.value
      writer.writeString("status", status?.rawValue)
    }
    if(input.storeIds.defined) {
      val storeIds = input.storeIds.value
      writer.writeList("storeIds", storeIds?.let { StoreIdListAdapter(it) })
    }
    if(input.variantIds.defined) {
      val variantIds = input.variantIds.value
      writer.writeList("variantIds", variantIds?.let { VariantIdListAdapter(it) })
    }
  }
}
