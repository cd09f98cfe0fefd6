package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * Every property defaults to g_2.absent(), so callers name only the fields they set. As a data class,
 * equals, hashCode and copy() cover all properties, so two inputs differing in any one field are
 * unequal.
 */
data class SearchMetaInput (
	val aggsOnly: g_2<Boolean?> =
		g_2.absent(),
	val algo: g_2<String?> =
		g_2.absent(),
	val availability: g_2<Boolean?> =
		g_2.absent(),
	val brands: g_2<String?> =
		g_2.absent(),
	val categories: g_2<String?> =
		g_2.absent(),
	val colors: g_2<String?> =
		g_2.absent(),
	val dataset: g_2<Partner?> =
		g_2.absent(),
	val demographics: g_2<List<Demographic?>?> =
		g_2.absent(),
	val embedWeight: g_2<Double?> =
		g_2.absent(),
	val enableCategoryLevelSkip: g_2<Boolean?> =
		g_2.absent(),
	val excludedStoreIds: g_2<String?> =
		g_2.absent(),
	val explain: g_2<Boolean?> =
		g_2.absent(),
	val featureFlagOverrides: g_2<String?> =
		g_2.absent(),
	val hotDealsOnly: g_2<Boolean?> =
		g_2.absent(),
	val ignoreAdminFlags: g_2<Boolean?> =
		g_2.absent(),
	val ignoreDataSourcesCache: g_2<Boolean?> =
		g_2.absent(),
	val limit: g_2<Int?> =
		g_2.absent(),
	val maxPrice: g_2<Int?> =
		g_2.absent(),
	val merchantCategories: g_2<String?> =
		g_2.absent(),
	val minPrice: g_2<Int?> =
		g_2.absent(),
	val noAggs: g_2<Boolean?> =
		g_2.absent(),
	val nProbe: g_2<Int?> =
		g_2.absent(),
	val offersOnly: g_2<Boolean?> =
		g_2.absent(),
	val offset: g_2<Int?> =
		g_2.absent(),
	val onSaleOnly: g_2<Boolean?> =
		g_2.absent(),
	val responseFormat: g_2<CaseStyle?> =
		g_2.absent(),
	val serviceType: g_2<DeliveryMode?> =
		g_2.absent(),
	val sizes: g_2<String?> =
		g_2.absent(),
	val sort: g_2<String?> =
		g_2.absent(),
	val storeCategories: g_2<List<String?>?> =
		g_2.absent(),
	val storeCountry: g_2<String?> =
		g_2.absent(),
	val storeId: g_2<String?> =
		g_2.absent(),
	val storeIds: g_2<String?> =
		g_2.absent(),
	val tags: g_2<String?> =
		g_2.absent(),
	val userId: g_2<String?> =
		g_2.absent(),
	val walletEnabledFilter: g_2<Boolean?> =
		g_2.absent(),
)
