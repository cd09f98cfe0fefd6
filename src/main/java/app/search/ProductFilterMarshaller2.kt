package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes only fields whose isPresent is true, so an absent field is left out of the output. A
 * field that is present but holds null is still written, as null.
 */
class ProductFilterMarshaller2(val input: DroplistFilterInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if(input.collectionId.isPresent) {
      writer.writeString("collectionId", input.collectionId.value)
    }
    if(input.droplistTypes.isPresent) {
      val droplistTypes = input.droplistTypes.value
      // A present null list goes through ?.let as null, not as an empty list. Each item is written
      // as its rawValue.
      writer.writeList("droplistTypes", droplistTypes?.let { DroplistTypeListAdapter(it) })
    }
    if(input.limit.isPresent) {
      writer.writeInt(input.limit.value, "limit")
    }
    if(input.maxPrice.isPresent) {
      writer.writeInt(input.maxPrice.value, "maxPrice")
    }
    if(input.minPrice.isPresent) {
      writer.writeInt(input.minPrice.value, "minPrice")
    }
    if(input.offset.isPresent) {
      writer.writeInt(input.offset.value, "offset")
    }
    if(input.parentIds.isPresent) {
      val parentIds = input.parentIds.value
      writer.writeList("parentIds", parentIds?.let { ParentIdListAdapter(it) })
    }
    if(input.productIds.isPresent) {
      val productIds = input.productIds.value
      writer.writeList("productIds", productIds?.let { ProductIdListAdapter(it) })
    }
    if(input.searchTerms.isPresent) {
      val searchTerms = input.searchTerms.value
      writer.writeList("searchTerms", searchTerms?.let { StringListAdapter(it) })
    }
    if(input.sortBy.isPresent) {
      val sortBy = input.sortBy.value
      // sortBy is sent as its rawValue string, so renaming a constant does not change the wire
      // value.
      writer.writeString("sortBy", sortBy?.rawValue)
    }
    if(input.status.isPresent) {
      val status = input.status.value
      writer.writeString("status", status?.rawValue)
    }
    if(input.storeIds.isPresent) {
      val storeIds = input.storeIds.value
      writer.writeList("storeIds", storeIds?.let { StoreIdListAdapter(it) })
    }
    if(input.variantIds.isPresent) {
      val variantIds = input.variantIds.value
      writer.writeList("variantIds", variantIds?.let { VariantIdListAdapter(it) })
    }
  }
}
