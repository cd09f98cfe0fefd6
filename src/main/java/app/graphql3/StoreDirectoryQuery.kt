/*
 * Defines a GraphQL query for Apollo's runtime that searches the store directory with an optional
 * text query and an optional SearchStoresMetaInput, and parses the result. Both inputs start
 * absent. StoreDirectoryVariables sends only the inputs that are defined, while parse feeds the
 * response bytes through responseFieldMapper into Data. Data holds one SearchStoresIndex, which
 * pairs a StoreMeta fragment wrapper with a list of Store2 entries, each wrapping a
 * SearchStoreFragment.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.SearchStoresMetaInput
import app.search.ProductSearchMarshaller as SearchStoresMetaInputMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.store2.SearchStoreFragment
import app.store2.StoreSearchMetaFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

/**
 * Defaults are Input.absent(), so StoreDirectoryQuery() sends an empty variables map.
 */
data class StoreDirectoryQuery(
    val query: Input<String> = Input.absent(),
    val meta: Input<SearchStoresMetaInput> = Input.absent()
) : QueryOperation<StoreDirectoryQuery.Data, StoreDirectoryQuery.Data, Operation.Variables> {
  @Transient
  private val variables = StoreDirectoryVariables(query, meta)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    val searchStoresIndex = reader.readObject(Data.FIELDS[0]) { CategoryDataReader(it) }!!
    Data(searchStoresIndex)
  }

  override fun wrapData(data: Data?) = data

  override fun variables(): Operation.Variables = variables

  /**
   * Wraps the bytes in an okio Buffer and parses them with ScalarTypeAdapters.DEFAULT, which calls
   * back into responseFieldMapper.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  override fun toString(): String = "Mobile_storeDirectory_getStoresQuery(query=$query, meta=$meta)"

  private class StoreDirectoryVariables(
    val query: Input<String>,
    val meta: Input<SearchStoresMetaInput>
  ) : Operation.Variables() {
    /**
     * Absent inputs are left out, while a defined input whose value is null still appears with a
     * null value. For example, query = Input.fromNullable("shoes") with meta absent yields
     * {query=shoes}.
     */
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (query.defined) {
        result["query"] = query.value
      }
      if (meta.defined) {
        result["meta"] = meta.value
      }
      return result
    }

    /**
     * Uses the same defined checks as valueMap so the written JSON and the map agree. A defined
     * null meta is written as null because let is skipped.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (query.defined) {
        writer.writeString("query", query.value)
      }
      if (meta.defined) {
        // Wraps the meta value in SearchStoresMetaInputMarshaller for nested writing.
        writer.writeObject("meta", meta.value?.let { SearchStoresMetaInputMarshaller(it) })
      }
      }
  }

  public data class Data(
    public val searchStoresIndex: SearchStoresIndex
  ) : Operation.Data {
    /**
     * Writes the searchStoresIndex object with its __typename.
     */
    override fun marshaller() = ResponseFieldMarshaller { w ->
      w.writeObject(FIELDS[0], ResponseFieldMarshaller { it.writeString(SearchStoresIndex.FIELDS[0], searchStoresIndex.__typename) })
    }

    public companion object {
      /**
       * Binds the query and meta arguments to the variables of the same name; both are nullable in
       * QUERY_DOCUMENT.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("searchStoresIndex", "searchStoresIndex", mapOf(
            "query" to mapOf("kind" to "Variable", "variableName" to "query"),
            "meta" to mapOf("kind" to "Variable", "variableName" to "meta")
          ), false, emptyList())
      )
    }
  }

  public data class SearchStoresIndex(
    public val __typename: String,
    public val meta: StoreMeta,
    public val stores: List<Store2>
  ) {
    public companion object {
      /**
       * Order is __typename, meta object, stores list, and all three are non-optional.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("meta", "meta", null, false, null),
        ResponseField.forList("stores", "stores", null, false, null)
      )
    }
  }

  /**
   * Wraps the store-search metadata as a fragment; the document selects categories, countries,
   * limit, offset and total for it.
   */
  public data class StoreMeta(
    public val __typename: String,
    public val fragments: MetaFragments
  ) {
    public data class MetaFragments(
      public val storeSearchMetaFragment: StoreSearchMetaFragment
    ) {
      public companion object {
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * One store in the results, with its details carried by SearchStoreFragment.
   */
  public data class Store2(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public data class Fragments(
      public val searchStoreFragment: SearchStoreFragment
    ) {
      public companion object {
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  public companion object {
    /**
     * Minified once. It declares the two nullable variables and the four fragments the selection
     * spreads, and its operation name matches operationName.
     */
    public val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query mobile_storeDirectory_getStores(\$query: String, \$meta: SearchStoresMetaInput) {\n  searchStoresIndex(query: \$query, meta: \$meta) {\n    __typename\n    meta {\n      __typename\n      ...storeSearchMetaFragment\n    }\n    stores {\n      __typename\n      ...searchStoreFragment\n    }\n  }\n}\nfragment storeSearchMetaFragment on StoreSearchMeta {\n  __typename\n  categories\n  countries\n  limit\n  offset\n  total\n}\nfragment searchStoreFragment on SearchStore {\n  __typename\n  averageSavingsPercentage\n  couponSuccessLevel\n  honeyGoldBonus {\n    __typename\n    ...searchHoneyGoldBonusFragment\n  }\n  label\n  logoUrl\n  name\n  popularity\n  publicCouponCount\n  sale {\n    __typename\n    ...searchStoreSaleFragment\n  }\n  storeCountry\n  storeId\n}\nfragment searchHoneyGoldBonusFragment on SearchHoneyGoldBonus {\n  __typename\n  active\n  fixedRatePercent\n  flatFee\n  goldGiven7d\n  goldMaxPercent\n  goldMinPercent\n  maxFlatFee\n  minFlatFee\n}\nfragment searchStoreSaleFragment on SearchStoreSale {\n  __typename\n  maxDiscountPercent\n  modeDiscountPercent\n  onSale\n}")

    public val operationName: OperationName = object : OperationName {
      override fun name(): String = "mobile_storeDirectory_getStores"
    }
  }
}
