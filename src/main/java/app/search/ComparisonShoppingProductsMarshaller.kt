/*
 * Serializes a ComparisonShoppingProductsMetaInput into GraphQL input fields for a product filter.
 * Each field is written only when its Input is defined. Absent fields are left out of the request,
 * and a defined null is written as null. The PriceComponent list goes through
 * ExcludePartListWriter, and the two store id lists go through the ineligible-store list writers.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProductFilterMarshaller(private val input: ComparisonShoppingProductsMetaInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // When the list value is null, let does not run, so no list writer is built and writeList
    // receives null.
    if (input.excludeParts.defined) {
      writer.writeList(
          "excludeParts",
          (input.excludeParts.value)?.let { value ->
            ExcludePartListWriter(value)
          }
      )
    }

    if (input.includeShippingCostInTruePrice.defined) {
      writer.writeBoolean("includeShippingCostInTruePrice", input.includeShippingCostInTruePrice.value)
    }

    if (input.isEligibleForProductOffers.defined) {
      writer.writeBoolean("isEligibleForProductOffers",
          input.isEligibleForProductOffers.value)
    }

    if (input.isIneligibleForGoldStoreIds.defined) {
      writer.writeList(
          "isIneligibleForGoldStoreIds",
          (input.isIneligibleForGoldStoreIds.value)?.let { value ->
            IneligibleGoldStoreIdListWriter(value)
          }
      )
    }

    if (input.isIneligibleForOffersStoreIds.defined) {
      writer.writeList(
          "isIneligibleForOffersStoreIds",
          (input.isIneligibleForOffersStoreIds.value)?.let { value ->
            IneligibleOffersStoreIdListWriter(value)
          }
      )
    }
  }
}
