/*
 * Describes one GraphQL search query for the Apollo runtime and turns its response bytes back into
 * typed objects. The three constructor arguments become the request variables in two forms: a map
 * from valueMap and a writer-driven marshaller. queryDocument and name give the text and name that
 * are sent. parse hands the bytes to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. The nested data classes follow the selection tree, and each companion
 * FIELDS array lists the ResponseField descriptors for that level, in the order they are selected
 * in the document.
 */
package app.graphql3

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.search.SearchInputMarshaller
import app.search.SearchMetaInput
import app.store2.ProductDisplayFragment
import app.store2.SearchProductCategoriesFragment
import app.store2.SearchProductMetaFragment
import app.store2.SearchProductResponseMetaFragment
import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * productMeta is an Apollo Input, so an omitted value (defined false) stays separate from an
 * explicit null (defined true, value null). query and storeCountry are always present.
 */
class SearchResultsQuery(
	val query: String,
	val storeCountry: String,
	val productMeta: Input<SearchMetaInput>
) : QueryOperation<SearchResultsQuery.Data, SearchResultsQuery.Data, Operation.Variables> {

	// Built once per query instance and handed out by variables()
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// LinkedHashMap keeps the keys in insertion order: query, storeCountry, then productMeta.
		// For example, with productMeta absent the map is {query=..., storeCountry=...}. With an
		// explicit null it has a third entry, productMeta=null.
		override fun valueMap(): Map<String, Any?> {
			val builder = LinkedHashMap<String, Any?>()
			builder["query"] = query
			builder["storeCountry"] = storeCountry
			// Only a defined Input adds the key, so an absent productMeta is left out rather than
			// sent as null.
			if (productMeta.defined) {
				builder["productMeta"] = productMeta.value
			}
			return builder
		}

		// Each call returns a new marshaller that writes the same keys, under the same defined
		// rule, as valueMap.
		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
					writer.writeString("query", query)
					writer.writeString("storeCountry", storeCountry)
					// A defined null value reaches writeObject as null, which writes an explicit
					// null for productMeta. An absent Input writes nothing at all.
					if (productMeta.defined) {
						val value = productMeta.value
                        writer.writeObject("productMeta", if (value != null) SearchInputMarshaller(value) else null)
					}
				}
			}
		}

	}

	/**
	 * Returns the shared constant, so every instance sends identical text and only the variables
	 * differ.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName {
		return OPERATION
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Reads the single root field described by Data.FIELDS[0] with GetSearchResultsDataReader.
	 * That field is marked non-optional, and the !! throws NullPointerException if the read gives
	 * null instead of building a Data.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper {
			it -> Data(it.readObject<SearchResultsQuery.GetSearchResultsData>(Data.FIELDS[0], GetSearchResultsDataReader)!!)
		}
	}

	/**
	 * The operation's data type and its wrapped type are both Data, so the value is passed through
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * Copies the bytes into an okio Buffer and parses them against this operation with
	 * ScalarTypeAdapters.DEFAULT. No custom scalar adapters are registered at this point.
	 */
	override fun parse(byteString: ByteString): Response<SearchResultsQuery.Data> {
		return SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * Two queries are equal when all three arguments match. productMeta is compared through
	 * Input's own equals, so its defined state and value both count.
	 */
	override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SearchResultsQuery)
            return false

        if(query != other.query)
            return false

        if(storeCountry != other.storeCountry)
            return false

        if(productMeta != other.productMeta)
            return false

        return true
	}

	/**
	 * Combines the same three fields that equals compares, keeping the two consistent. Worked
	 * example: hashes 1, 2 and 3 give 1*31=31, then (31+2)*31=1023, then 1023+3=1026.
	 */
	override fun hashCode(): Int {
        var result = query.hashCode() * 31
        result = (result + storeCountry.hashCode()) * 31
        return result + productMeta.hashCode()
	}

	/**
	 * Lists the three arguments, with productMeta printed through Input's own toString.
	 */
	override fun toString(): String {
        return "Mobile_getSearchResultsDataQuery(query=" + query +
                ", storeCountry=" + storeCountry +
                ", productMeta=" + productMeta +
                ")"
	}

	/**
	 * Holds one related-store entry: its __typename plus a Fragments holder carrying the
	 * storeDisplayFragment data that the document spreads into relatedStores.
	 */
	data class RelatedStore(val __typename: String, val fragments: Fragments) {
		/**
		 * The single forFragment descriptor keyed on __typename stands for the whole fragment
		 * spread, not a plain field.
		 */
		data class Fragments(val storeDisplayFragment: StoreDisplayFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}

		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
		}
	}

	/**
	 * Wraps the queryMeta selection, whose fields all come from searchProductResponseMetaFragment.
	 */
	data class QueryMeta(val __typename: String, val fragments: Fragments) {
		data class Fragments(val searchProductResponseMetaFragment: SearchProductResponseMetaFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}

		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
		}
	}

	/**
	 * Has the same shape as RelatedStore, with the same fragment type, but wraps the single store
	 * field instead of a list entry.
	 */
	data class Store(val __typename: String, val fragments: Fragments) {
		data class Fragments(val storeDisplayFragment: StoreDisplayFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}

		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
		}
	}

	/**
	 * Wraps searchProduct.meta, whose fields come from searchProductMetaFragment.
	 */
	data class Meta(val __typename: String, val fragments: Fragments) {
		data class Fragments(val searchProductMetaFragment: SearchProductMetaFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}

		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))
		}
	}

	/**
	 * Wraps aggregations.categories through searchProductCategoriesFragment.
	 */
	data class Categories(val __typename: String, val fragments: Fragments) {
		data class Fragments(val searchProductCategoriesFragment: SearchProductCategoriesFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}

		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
		}
	}


	/**
	 * Holds one entry of searchProduct.products, with its fields taken from
	 * productDisplayFragment.
	 */
	data class Product(val __typename: String, val fragments: Fragments) {
		data class Fragments(val productDisplayFragment: ProductDisplayFragment) {
			companion object {
				val FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
		}
		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))
		}
	}

	/**
	 * meta and products are nullable, which matches the optional flag (true) on their descriptors.
	 * A product list can be null as well as empty.
	 */
	data class SearchProduct(
		val __typename: String,
		val meta: Meta?,
		val products: List<Product>?
	) {
		companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("meta", "meta", null, true, null),
                ResponseField.forList("products", "products", null, true, null)
            )
		}
	}

	/**
	 * brands is nullable, and so is each entry in it. categories is nullable too, matching the
	 * optional descriptors below.
	 */
	data class Aggregations(
		val __typename: String,
		val brands: List<String?>?,
		val categories: Categories?
	) {
		companion object {
			val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("brands", "brands", null, true, null),
                ResponseField.forObject("categories", "categories", null, true, null)
			)
		}
	}

	/**
	 * Root object of the response. __typename, id and queryType are non-null and their descriptors
	 * are non-optional. Every other property may be null.
	 */
	data class GetSearchResultsData(
        val __typename: String,
		val aggregations: Aggregations?,
        val id: String,
		val queryMeta: QueryMeta?,
        val queryType: String,
		val relatedStores: List<RelatedStore?>?,
		val searchProduct: SearchProduct?,
		val store: Store?) {

        companion object {
			/**
			 * The aggregations and searchProduct descriptors carry their arguments as maps.
			 * Literal values appear directly, like the CATEGORIES and BRANDS list. Variable
			 * references are maps with kind "Variable" and a variableName, and Apollo resolves
			 * these from the operation's variables. Both fields point at productMeta, so one input
			 * filters both. id is read through CustomScalarType.ID instead of as a plain string.
			 */
			val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("aggregations", "aggregations", mapOf(
                    "aggregations" to listOf("CATEGORIES", "BRANDS"),
                    "meta" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "productMeta"
                    )
                ), true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("queryMeta", "queryMeta", null, true, null),
                ResponseField.forString("queryType", "queryType", null, false, null),
                ResponseField.forList("relatedStores", "relatedStores", null, true, null),
                ResponseField.forObject("searchProduct", "searchProduct", mapOf(
                    "meta" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "productMeta"
                    )
                ), true, null),
                ResponseField.forObject("store", "store", null, true, null))
		}
    }


	/**
	 * Top-level result. It has a single non-null property because the document selects only
	 * getSearchResultsData at the root.
	 */
	data class Data(val getSearchResultsData: SearchResultsQuery.GetSearchResultsData) : Operation.Data {
		// No normalized cache is used, so only the object's __typename is written back.
		override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
			writer.writeObject(FIELDS[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
				// GetSearchResultsData.FIELDS[0] is the __typename descriptor, so this writes that
				// one string inside the root object.
				it.writeString(GetSearchResultsData.FIELDS[0], getSearchResultsData.__typename)
			})
		}

		companion object {
            /**
             * Index 0 is the only entry, and both responseFieldMapper and marshaller rely on it.
             * Its arguments map query and storeCountry to the variables of the same names, and
             * false marks the field as non-optional.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("getSearchResultsData", "getSearchResultsData", mapOf(
                        "query" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "query"
                        ),
                        "storeCountry" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "storeCountry")), false, emptyList())
                )
		}
	}
    
    companion object {
        /**
         * The returned name matches the operation name declared at the top of QUERY_DOCUMENT.
         */
        val OPERATION = object : OperationName {
            override fun name() = "mobile_getSearchResultsData"
        }
        
        /**
         * Holds the full query followed by every fragment it uses, including fragments nested
         * inside other fragments, such as storeMinimalFragment inside storeDisplayFragment. Inside
         * the raw string, ${'$'} gives a literal dollar sign, since a bare $ would start a Kotlin
         * template. storeCountry is a non-null String and is always written, so the "US" default
         * declared here never applies to requests from this class. The hiddenCouponCount alias
         * lets publicCouponCount be selected twice, once with hidden true and once with hidden
         * false.
         */
        val QUERY_DOCUMENT = """query mobile_getSearchResultsData(${'$'}query: String!, ${'$'}storeCountry: String! = "US", ${'$'}productMeta: SearchMetaInput) {
  getSearchResultsData(query: ${'$'}query, storeCountry: ${'$'}storeCountry) {
    __typename
    aggregations(aggregations: [CATEGORIES, BRANDS], meta: ${'$'}productMeta) {
      __typename
      brands
      categories {
        __typename
        ...searchProductCategoriesFragment
      }
    }
    id
    queryMeta {
      __typename
      ...searchProductResponseMetaFragment
    }
    queryType
    relatedStores {
      __typename
      ...storeDisplayFragment
    }
    searchProduct(meta: ${'$'}productMeta) {
      __typename
      meta {
        __typename
        ...searchProductMetaFragment
      }
      products {
        __typename
        ...productDisplayFragment
      }
    }
    store {
      __typename
      ...storeDisplayFragment
    }
  }
}
fragment searchProductResponseMetaFragment on SearchProductResponseMeta {
  __typename
  brands
  colors
  limit
  maxPrice
  offset
  related
  requestId
  sizeMenu {
    __typename
    ...searchProductSizesFragment
  }
  spellCorrectedQuery
  stores {
    __typename
    ...storeMinimalFragment
  }
  suggestedCategories {
    __typename
    ...searchProductCategoriesFragment
  }
  total
}
fragment searchProductSizesFragment on SearchProductSizes {
  __typename
  children {
    __typename
    children {
      __typename
      children {
        __typename
        label
      }
      label
    }
    label
  }
  label
}
fragment storeMinimalFragment on Store {
  __typename
  label
  logoUrl
  name
  storeId
  url
}
fragment searchProductCategoriesFragment on SearchProductCategories {
  __typename
  categories
  path
}
fragment storeDisplayFragment on Store {
  __typename
  checkoutState
  currentCashbackOffer {
    __typename
    ...storesCashbackOfferResponseFragment
  }
  exploreTopCoupon {
    __typename
    ...storeDealFragment
  }
  hiddenCouponCount: publicCouponCount(hidden: true)
  insights {
    __typename
    couponSuccessLevel
    findSavingsStats {
      __typename
      totalAvgPercentSavings24h
    }
  }
  publicCouponCount(hidden: false)
  returnInfo
  ...storeMinimalFragment
}
fragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {
  __typename
  active
  fixedRatePercent
  isFlatFee
  maxFlatFee
  maxPercent
  minFlatFee
  minPercent
}
fragment storeDealFragment on StoreDeal {
  __typename
  appliedLastTs
  code
  dealId
  description
  hidden
  rank
  store {
    __typename
    ...storeMinimalFragment
  }
}
fragment searchProductMetaFragment on SearchProductMeta {
  __typename
  brands
  categories
  colors
  group
  limit
  maxPrice
  offset
  related
  requestId
  sizeMenu {
    __typename
    ...searchProductSizeOptionsFragment
  }
  spellCorrectedQuery
  stores {
    __typename
    ...storeMinimalFragment
  }
  suggestedCategories {
    __typename
    ...searchCategoriesFragment
  }
  total
}
fragment searchProductSizeOptionsFragment on SearchProductSizeOptions {
  __typename
  children {
    __typename
    children {
      __typename
      children {
        __typename
        label
      }
      label
    }
    label
  }
  label
}
fragment searchCategoriesFragment on SearchCategories {
  __typename
  categories
  path
}
fragment productDisplayFragment on Product {
  __typename
  brand
  canonicalClusterId
  canonicalStats {
    __typename
    currentMax {
      __typename
      price
    }
    currentMin {
      __typename
      price
    }
    numUniqueInStockStores
  }
  canonicalUrl
  currency
  dealInsights {
    __typename
    ...dorbeToFragment
  }
  defaultTags
  offer {
    __typename
    ...productOfferFragment
  }
  parentId
  productDetails
  store {
    __typename
    ...storeMinimalFragment
  }
  variantId
  variationInfo
  ...productMinimalFragment
}
fragment productMinimalFragment on Product {
  __typename
  imageUrlPrimary
  priceCurrent
  priceList
  productId
  storeId
  title
}
fragment dorbeToFragment on DorbeTo {
  __typename
  type
  ... on DorbeToBestSeller {
    data {
      __typename
      category
      rank
    }
  }
  ... on DorbeToCheapestPriceSince {
    data {
      __typename
      dropAmount
      dropPeriodDays
      lastTimeSinceCheaperPrice
      percentOff
    }
  }
  ... on DorbeToCouponSuccess {
    data {
      __typename
      successRate
    }
  }
  ... on DorbeToDroplistedUserCount {
    data {
      __typename
      numUsers
    }
  }
  ... on DorbeToDroplistedUserCount {
    data {
      __typename
      numUsers
    }
  }
  ... on DorbeToFirstPriceDrop {
    data {
      __typename
      lastPriceDropTime
      percentOff
    }
  }
  ... on DorbeToFreeShipping {
    data {
      __typename
      priceThreshold
    }
  }
  ... on DorbeToOffer {
    data {
      __typename
      endDate
      offerValue
    }
  }
  ... on DorbeToPriceHistory {
    data {
      __typename
      dayRange
      priceInsightType
      pricePercentage
      priceVariation
    }
  }
}
fragment productOfferFragment on ProductOffer {
  __typename
  campaignId
  endDate
  offerId
  offerValue
  startDate
}""".trimIndent()
    }
}
