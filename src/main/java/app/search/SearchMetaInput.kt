package app.search

import com.apollographql.apollo.api.Input

/**
 * Every property defaults to Input.absent(), so callers name only the fields they set. As a data class,
 * equals, hashCode and copy() cover all properties, so two inputs differing in any one field are
 * unequal.
 */
data class SearchMetaInput (
	val aggsOnly: Input<Boolean?> =
		Input.absent(),
	val algo: Input<String?> =
		Input.absent(),
	val availability: Input<Boolean?> =
		Input.absent(),
	val brands: Input<String?> =
		Input.absent(),
	val categories: Input<String?> =
		Input.absent(),
	val colors: Input<String?> =
		Input.absent(),
	val dataset: Input<Partner?> =
		Input.absent(),
	val demographics: Input<List<Demographic?>?> =
		Input.absent(),
	val embedWeight: Input<Double?> =
		Input.absent(),
	val enableCategoryLevelSkip: Input<Boolean?> =
		Input.absent(),
	val excludedStoreIds: Input<String?> =
		Input.absent(),
	val explain: Input<Boolean?> =
		Input.absent(),
	val featureFlagOverrides: Input<String?> =
		Input.absent(),
	val hotDealsOnly: Input<Boolean?> =
		Input.absent(),
	val ignoreAdminFlags: Input<Boolean?> =
		Input.absent(),
	val ignoreDataSourcesCache: Input<Boolean?> =
		Input.absent(),
	val limit: Input<Int?> =
		Input.absent(),
	val maxPrice: Input<Int?> =
		Input.absent(),
	val merchantCategories: Input<String?> =
		Input.absent(),
	val minPrice: Input<Int?> =
		Input.absent(),
	val noAggs: Input<Boolean?> =
		Input.absent(),
	val nProbe: Input<Int?> =
		Input.absent(),
	val offersOnly: Input<Boolean?> =
		Input.absent(),
	val offset: Input<Int?> =
		Input.absent(),
	val onSaleOnly: Input<Boolean?> =
		Input.absent(),
	val responseFormat: Input<CaseStyle?> =
		Input.absent(),
	val serviceType: Input<DeliveryMode?> =
		Input.absent(),
	val sizes: Input<String?> =
		Input.absent(),
	val sort: Input<String?> =
		Input.absent(),
	val storeCategories: Input<List<String?>?> =
		Input.absent(),
	val storeCountry: Input<String?> =
		Input.absent(),
	val storeId: Input<String?> =
		Input.absent(),
	val storeIds: Input<String?> =
		Input.absent(),
	val tags: Input<String?> =
		Input.absent(),
	val userId: Input<String?> =
		Input.absent(),
	val walletEnabledFilter: Input<Boolean?> =
		Input.absent(),
)
