/*
 * Serializes a SearchStoresMetaInput into the GraphQL input fields of a store search. Every field
 * is optional: it is written only when its Input is defined, so absent fields are left out and a
 * defined null is sent as null. Fields are written in alphabetical order of their names, which
 * sets the key order in the output. Enum fields go out as their rawValue string, and each list
 * field is handed to a ListWriter for its element type.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProductSearchMarshaller(private val input: SearchStoresMetaInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (input.activeAndSupportedOnly.defined) {
      writer.writeBoolean("activeAndSupportedOnly", input.activeAndSupportedOnly.value)
    }

    if (input.activeSaleCountMin.defined) {
      writer.writeInt("activeSaleCountMin", input.activeSaleCountMin.value)
    }

    // let builds an AggregationListWriter only for a non-null list. For a defined null, writeList
    // receives null and no items are written.
    if (input.aggregations.defined) {
      writer.writeList(
          "aggregations",
          (input.aggregations.value)?.let { value ->
            AggregationListWriter(value)
          }
      )
    }

    if (input.algo.defined) {
      writer.writeString("algo", input.algo.value)
    }

    if (input.bnplOnly.defined) {
      writer.writeBoolean("bnplOnly", input.bnplOnly.value)
    }

    if (input.boostedGoldOnly.defined) {
      writer.writeBoolean("boostedGoldOnly", input.boostedGoldOnly.value)
    }

    if (input.categories.defined) {
      writer.writeList(
          "categories",
          (input.categories.value)?.let { value ->
            CategoryListWriter(value)
          }
      )
    }

    // The ?. turns a defined null enum into a null string instead of throwing. The same pattern
    // covers serviceType, sort, storeCountryMode and storeTag.
    if (input.couponSuccessRateMin.defined) {
      writer.writeString("couponSuccessRateMin",
          (input.couponSuccessRateMin.value)?.rawValue)
    }

    if (input.dealsActive.defined) {
      writer.writeBoolean("dealsActive", input.dealsActive.value)
    }

    if (input.discountedGiftcardPurchaseOptionOnly.defined) {
      writer.writeBoolean("discountedGiftcardPurchaseOptionOnly",
          input.discountedGiftcardPurchaseOptionOnly.value)
    }

    if (input.droplistSupportOnly.defined) {
      writer.writeBoolean("droplistSupportOnly", input.droplistSupportOnly.value)
    }

    if (input.flatFeeMin.defined) {
      writer.writeInt("flatFeeMin", input.flatFeeMin.value)
    }

    if (input.freeShippingOnly.defined) {
      writer.writeBoolean("freeShippingOnly", input.freeShippingOnly.value)
    }

    if (input.goldGiven7dMin.defined) {
      writer.writeInt("goldGiven7dMin", input.goldGiven7dMin.value)
    }

    // goldMinPercent is the only field in this marshaller that is written as a Double.
    if (input.goldMinPercent.defined) {
      writer.writeDouble("goldMinPercent", input.goldMinPercent.value)
    }

    if (input.goldOnly.defined) {
      writer.writeBoolean("goldOnly", input.goldOnly.value)
    }

    // limit and offset are passed on as given, with no range check, so zero or negative values
    // reach the request unchanged.
    if (input.limit.defined) {
      writer.writeInt("limit", input.limit.value)
    }

    if (input.numCouponApplies7dMin.defined) {
      writer.writeInt("numCouponApplies7dMin", input.numCouponApplies7dMin.value)
    }

    if (input.offset.defined) {
      writer.writeInt("offset", input.offset.value)
    }

    if (input.publicCouponCountMin.defined) {
      writer.writeInt("publicCouponCountMin", input.publicCouponCountMin.value)
    }

    if (input.saleOnly.defined) {
      writer.writeBoolean("saleOnly", input.saleOnly.value)
    }

    if (input.searchable.defined) {
      writer.writeBoolean("searchable", input.searchable.value)
    }

    if (input.serviceType.defined) {
      writer.writeString("serviceType", (input.serviceType.value)?.rawValue)
    }

    if (input.sort.defined) {
      writer.writeString("sort", (input.sort.value)?.rawValue)
    }

    if (input.spellcheck.defined) {
      writer.writeBoolean("spellcheck", input.spellcheck.value)
    }

    // storeCountry is sent as a raw string, while storeCountryMode below is an enum sent as its
    // rawValue.
    if (input.storeCountry.defined) {
      writer.writeString("storeCountry", input.storeCountry.value)
    }

    if (input.storeCountryMode.defined) {
      writer.writeString("storeCountryMode", (input.storeCountryMode.value)?.rawValue)
    }

    // storeIds are written as plain strings through StoreIdListWriter, not through the ID custom
    // scalar that the ineligible-store lists use.
    if (input.storeIds.defined) {
      writer.writeList(
          "storeIds",
          (input.storeIds.value)?.let { value ->
            StoreIdListWriter(value)
          }
      )
    }

    if (input.storeSearchTag.defined) {
      writer.writeString("storeSearchTag", input.storeSearchTag.value)
    }

    if (input.storeTag.defined) {
      writer.writeString("storeTag", (input.storeTag.value)?.rawValue)
    }

    if (input.trendingOnly.defined) {
      writer.writeBoolean("trendingOnly", input.trendingOnly.value)
    }
  }
}
