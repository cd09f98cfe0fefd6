package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * Every property defaults to g_2.a(), so callers name only the fields they set. As a data class,
 * equals, hashCode and copy() cover all properties, so two inputs differing in any one field are
 * unequal.
 */
data class SearchMetaInput (
	val aggsOnly: g_2<Boolean?> =
		g_2.a(),
	val algo: g_2<String?> =
		g_2.a(),
	val availability: g_2<Boolean?> =
		g_2.a(),
	val brands: g_2<String?> =
		g_2.a(),
	val categories: g_2<String?> =
		g_2.a(),
	val colors: g_2<String?> =
		g_2.a(),
	val dataset: g_2<Partner?> =
		g_2.a(),
	val demographics: g_2<List<Demographic?>?> =
		g_2.a(),
	val embedWeight: g_2<Double?> =
		g_2.a(),
	val enableCategoryLevelSkip: g_2<Boolean?> =
		g_2.a(),
	val excludedStoreIds: g_2<String?> =
		g_2.a(),
	val explain: g_2<Boolean?> =
		g_2.a(),
	val featureFlagOverrides: g_2<String?> =
		g_2.a(),
	val hotDealsOnly: g_2<Boolean?> =
		g_2.a(),
	val ignoreAdminFlags: g_2<Boolean?> =
		g_2.a(),
	val ignoreDataSourcesCache: g_2<Boolean?> =
		g_2.a(),
	val limit: g_2<Int?> =
		g_2.a(),
	val maxPrice: g_2<Int?> =
		g_2.a(),
	val merchantCategories: g_2<String?> =
		g_2.a(),
	val minPrice: g_2<Int?> =
		g_2.a(),
	val noAggs: g_2<Boolean?> =
		g_2.a(),
	val nProbe: g_2<Int?> =
		g_2.a(),
	val offersOnly: g_2<Boolean?> =
		g_2.a(),
	val offset: g_2<Int?> =
		g_2.a(),
	val onSaleOnly: g_2<Boolean?> =
		g_2.a(),
	val responseFormat: g_2<CaseStyle?> =
		g_2.a(),
	val serviceType: g_2<ServiceType?> =
		g_2.a(),
	val sizes: g_2<String?> =
		g_2.a(),
	val sort: g_2<String?> =
		g_2.a(),
	val storeCategories: g_2<List<String?>?> =
		g_2.a(),
	val storeCountry: g_2<String?> =
		g_2.a(),
	val storeId: g_2<String?> =
		g_2.a(),
	val storeIds: g_2<String?> =
		g_2.a(),
	val tags: g_2<String?> =
		g_2.a(),
	val userId: g_2<String?> =
		g_2.a(),
	val walletEnabledFilter: g_2<Boolean?> =
		g_2.a(),
)
