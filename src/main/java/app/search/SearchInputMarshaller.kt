/*
 * Turns a SearchMetaInput into GraphQL input fields by checking each optional field and writing
 * only the defined ones to the supplied writer. Scalars go straight to the matching typed write
 * call. Enums are written as their raw strings, and lists are handed to per-item list writers. The
 * two ID fields go through writeCustom. The marshaller keeps no state of its own beyond the
 * wrapped input.
 */
package app.search

/**
 * Wraps one SearchMetaInput, which marshal only reads and never changes.
 */
class SearchInputMarshaller (val input: SearchMetaInput) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
  /**
   * Each field follows one rule: its key is written only when it is defined, and left out
   * otherwise. A set field may still carry null, which is passed on as null.
   */
  override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
    // Fields are visited in name order, sorted alphabetically with case ignored, so noAggs comes
    // before nProbe. For example, with limit set to 20 and offset absent, the writer receives a
    // limit key of 20 and no offset key.
    if(input.aggsOnly.defined) {
      writer.writeBoolean("aggsOnly", input.aggsOnly.value as Boolean?)
    }
    if(input.algo.defined) {
      writer.writeString("algo", input.algo.value as String?)
    }
    if(input.availability.defined) {
      writer.writeBoolean("availability", input.availability.value as Boolean?)
    }
    if(input.brands.defined) {
      writer.writeString("brands", input.brands.value as String?)
    }
    if(input.categories.defined) {
      writer.writeString("categories", input.categories.value as String?)
    }
    if(input.colors.defined) {
      writer.writeString("colors", input.colors.value as String?)
    }
    if(input.dataset.defined) {
      // Enum fields such as dataset send rawValue, so a Partner constant is written as its raw
      // string, and a null enum gives a null string.
      writer.writeString("dataset", (input.dataset.value as Partner?)?.rawValue)
    }
    if(input.demographics.defined) {
      // Lists go through writeList with a per-item writer. A null list is passed on as null.
      writer.writeList("demographics",
          (input.demographics.value as List<Demographic?>?)?.let { RawValueListWriter2(it) })
    }
    if(input.embedWeight.defined) {
      // embedWeight is the only field written as a Double.
      writer.writeDouble("embedWeight", input.embedWeight.value as Double?)
    }
    if(input.enableCategoryLevelSkip.defined) {
      writer.writeBoolean("enableCategoryLevelSkip", input.enableCategoryLevelSkip.value as Boolean?)
    }
    if(input.excludedStoreIds.defined) {
      writer.writeString("excludedStoreIds", input.excludedStoreIds.value as String?)
    }
    if(input.explain.defined) {
      writer.writeBoolean("explain", input.explain.value as Boolean?)
    }
    if(input.featureFlagOverrides.defined) {
      writer.writeString("featureFlagOverrides", input.featureFlagOverrides.value as String?)
    }
    if(input.hotDealsOnly.defined) {
      writer.writeBoolean("hotDealsOnly", input.hotDealsOnly.value as Boolean?)
    }
    if(input.ignoreAdminFlags.defined) {
      writer.writeBoolean("ignoreAdminFlags", input.ignoreAdminFlags.value as Boolean?)
    }
    if(input.ignoreDataSourcesCache.defined) {
      writer.writeBoolean("ignoreDataSourcesCache", input.ignoreDataSourcesCache.value as Boolean?)
    }
    if(input.limit.defined) {
      writer.writeInt("limit", input.limit.value as Int?)
    }
    if(input.maxPrice.defined) {
      writer.writeInt("maxPrice", input.maxPrice.value as Int?)
    }
    if(input.merchantCategories.defined) {
      writer.writeString("merchantCategories", input.merchantCategories.value as String?)
    }
    if(input.minPrice.defined) {
      writer.writeInt("minPrice", input.minPrice.value as Int?)
    }
    if(input.noAggs.defined) {
      writer.writeBoolean("noAggs", input.noAggs.value as Boolean?)
    }
    if(input.nProbe.defined) {
      // nProbe, like limit, offset and the two price bounds, is written as an Int.
      writer.writeInt("nProbe", input.nProbe.value as Int?)
    }
    if(input.offersOnly.defined) {
      writer.writeBoolean("offersOnly", input.offersOnly.value as Boolean?)
    }
    if(input.offset.defined) {
      writer.writeInt("offset", input.offset.value as Int?)
    }
    if(input.onSaleOnly.defined) {
      writer.writeBoolean("onSaleOnly", input.onSaleOnly.value as Boolean?)
    }
    if(input.responseFormat.defined) {
      // responseFormat and serviceType, like dataset, are written as their enum's raw value.
      writer.writeString("responseFormat", (input.responseFormat.value as
          CaseStyle?)?.rawValue)
    }
    if(input.serviceType.defined) {
      writer.writeString("serviceType", (input.serviceType.value as DeliveryMode?)?.rawValue)
    }
    if(input.sizes.defined) {
      writer.writeString("sizes", input.sizes.value as String?)
    }
    if(input.sort.defined) {
      writer.writeString("sort", input.sort.value as String?)
    }
    if(input.storeCategories.defined) {
      // Unlike demographics, storeCategories holds non-null Strings, which StoreCategoryListWriter
      // writes one per item in list order.
      writer.writeList("storeCategories",
          (input.storeCategories.value as List<String>?)?.let { StoreCategoryListWriter(it) })
    }
    if(input.storeCountry.defined) {
      writer.writeString("storeCountry", input.storeCountry.value as String?)
    }
    if(input.storeId.defined) {
      // IDs are written with CustomScalarType.ID as their type, and the value is passed uncast.
      writer.writeCustom("storeId", CustomScalarType.ID, input.storeId.value)
    }
    if(input.storeIds.defined) {
      writer.writeString("storeIds", input.storeIds.value as String?)
    }
    if(input.tags.defined) {
      writer.writeString("tags", input.tags.value as String?)
    }
    if(input.userId.defined) {
      // userId follows the same ID rule as storeId.
      writer.writeCustom("userId", CustomScalarType.ID, input.userId.value)
    }
    if(input.walletEnabledFilter.defined) {
      // walletEnabledFilter is the last key, and an input with no defined field makes marshal
      // write nothing.
      writer.writeBoolean("walletEnabledFilter", input.walletEnabledFilter.value as Boolean?)
    }
  }
}
