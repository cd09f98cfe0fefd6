package app.search

class SearchInputMarshaller (val input: SearchMetaInput) : o2.a_2 {
  /**
   * Each field follows one rule: its key is written only when its .b flag is true, and left out
   * otherwise. A set field may still carry null, which is passed on as null.
   */
  override fun a(writer: o2.b_2) {
    if(input.aggsOnly.b) {
      writer.h("aggsOnly", input.aggsOnly.a as Boolean?)
    }
    if(input.algo.b) {
      writer.a("algo", input.algo.a as String?)
    }
    if(input.availability.b) {
      writer.h("availability", input.availability.a as Boolean?)
    }
    if(input.brands.b) {
      writer.a("brands", input.brands.a as String?)
    }
    if(input.categories.b) {
      writer.a("categories", input.categories.a as String?)
    }
    if(input.colors.b) {
      writer.a("colors", input.colors.a as String?)
    }
    if(input.dataset.b) {
      // Enum-typed fields go out as their rawValue string, not as the enum itself.
      writer.a("dataset", (input.dataset.a as Partner?)?.rawValue)
    }
    if(input.demographics.b) {
      // Lists go through writer.b with a per-item writer. A null list is passed on as null.
      writer.b("demographics",
          (input.demographics.a as List<Demographic>?)?.let { RawValueListWriter2(it) })
    }
    if(input.embedWeight.b) {
      writer.g("embedWeight", input.embedWeight.a as Double?)
    }
    if(input.enableCategoryLevelSkip.b) {
      writer.h("enableCategoryLevelSkip", input.enableCategoryLevelSkip.a as Boolean?)
    }
    if(input.excludedStoreIds.b) {
      writer.a("excludedStoreIds", input.excludedStoreIds.a as String?)
    }
    if(input.explain.b) {
      writer.h("explain", input.explain.a as Boolean?)
    }
    if(input.featureFlagOverrides.b) {
      writer.a("featureFlagOverrides", input.featureFlagOverrides.a as String?)
    }
    if(input.hotDealsOnly.b) {
      writer.h("hotDealsOnly", input.hotDealsOnly.a as Boolean?)
    }
    if(input.ignoreAdminFlags.b) {
      writer.h("ignoreAdminFlags", input.ignoreAdminFlags.a as Boolean?)
    }
    if(input.ignoreDataSourcesCache.b) {
      writer.h("ignoreDataSourcesCache", input.ignoreDataSourcesCache.a as Boolean?)
    }
    if(input.limit.b) {
      // Int writes through c take the value first and the key second, the reverse of the other
      // calls.
      writer.c(input.limit.a as Int?, "limit")
    }
    if(input.maxPrice.b) {
      writer.c(input.maxPrice.a as Int?, "maxPrice")
    }
    if(input.merchantCategories.b) {
      writer.a("merchantCategories", input.merchantCategories.a as String?)
    }
    if(input.minPrice.b) {
      writer.c(input.minPrice.a as Int?, "minPrice")
    }
    if(input.noAggs.b) {
      writer.h("noAggs", input.noAggs.a as Boolean?)
    }
    if(input.nProbe.b) {
      writer.c(input.nProbe.a as Int?, "nProbe")
    }
    if(input.offersOnly.b) {
      writer.h("offersOnly", input.offersOnly.a as Boolean?)
    }
    if(input.offset.b) {
      writer.c(input.offset.a as Int?, "offset")
    }
    if(input.onSaleOnly.b) {
      writer.h("onSaleOnly", input.onSaleOnly.a as Boolean?)
    }
    if(input.responseFormat.b) {
      writer.a("responseFormat", (input.responseFormat.a as
          CaseStyle?)?.rawValue)
    }
    if(input.serviceType.b) {
      writer.a("serviceType", (input.serviceType.a as DeliveryMode?)?.rawValue)
    }
    if(input.sizes.b) {
      writer.a("sizes", input.sizes.a as String?)
    }
    if(input.sort.b) {
      writer.a("sort", input.sort.a as String?)
    }
    if(input.storeCategories.b) {
      writer.b("storeCategories",
          (input.storeCategories.a as List<String>?)?.let { StoreCategoryListWriter(it) })
    }
    if(input.storeCountry.b) {
      writer.a("storeCountry", input.storeCountry.a as String?)
    }
    if(input.storeId.b) {
      // IDs are written with ApiTypeNames.ID as their type, and the value is passed uncast.
      writer.e("storeId", ApiTypeNames.ID, input.storeId.a)
    }
    if(input.storeIds.b) {
      writer.a("storeIds", input.storeIds.a as String?)
    }
    if(input.tags.b) {
      writer.a("tags", input.tags.a as String?)
    }
    if(input.userId.b) {
      writer.e("userId", ApiTypeNames.ID, input.userId.a)
    }
    if(input.walletEnabledFilter.b) {
      writer.h("walletEnabledFilter", input.walletEnabledFilter.a as Boolean?)
    }
  }
}
