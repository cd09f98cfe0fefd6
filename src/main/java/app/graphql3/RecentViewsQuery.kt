/*
 * Defines a GraphQL query for Apollo's runtime that fetches a user's recently viewed products by
 * user id. A RecentViewsQuery carries the userId, exposes it as variables, and supplies the
 * minified document and operation name. parse hands the raw response bytes to
 * SimpleOperationResponseParser, which reads them through responseFieldMapper into Data holding a
 * list of RecentView. Each RecentView pairs a __typename with a ProductDisplayFragment inside
 * Fragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString

/**
 * Equality, hashing and copy cover only userId, so two queries for the same user compare equal.
 */
data class RecentViewsQuery(
    val userId: String
) : QueryOperation<RecentViewsQuery.Data, RecentViewsQuery.Data, Operation.Variables> {
  @Transient
  private val variables = RecentViewsVariables(userId)

  /**
   * Reads the getRecentViewsById list with RecentViewsListReader. The !! throws when the list is
   * null, and the map asserts each element is non-null, so one null entry fails the whole parse.
   * An empty list gives Data with no views.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    val recentViews = reader.readList<RecentView>(Data.FIELDS[0], RecentViewsListReader)!!
    Data(recentViews.map { it!! })
  }

  override fun wrapData(data: Data?) = data

  override fun variables(): Operation.Variables = variables

  /**
   * Wraps the bytes in an okio Buffer and parses them with ScalarTypeAdapters.DEFAULT; the parser
   * calls back into responseFieldMapper to build Data.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  override fun toString(): String = "Mobile_getRecentViewsByIdQuery(userId=$userId)"

  private class RecentViewsVariables(
    val userId: String
  ) : Operation.Variables() {
    /**
     * Holds one entry, for example {userId=42} for RecentViewsQuery("42").
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf(
      "userId" to userId
    )

    /**
     * Writes userId as the custom ID scalar so it matches the $userId: ID! declaration in
     * QUERY_DOCUMENT.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("userId", CustomScalarType.ID, userId)
      }
  }

  public data class Data(
    public val recentViews: List<RecentView>
  ) : Operation.Data {
    override fun toString(): String = "Data(getRecentViewsById=$recentViews)"

    /**
     * Writes the getRecentViewsById list, emitting one object per view that carries its
     * __typename.
     */
    override fun marshaller() = ResponseFieldMarshaller { w -> w.writeList(FIELDS[0], recentViews) { views, lw -> views?.forEach { v -> lw.writeObject(ResponseFieldMarshaller { it.writeString(RecentView.FIELDS[0], v.__typename) }) } } }

    public companion object {
      /**
       * Binds the field's userId argument to the userId variable; false marks the list as
       * non-optional.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("getRecentViewsById", "getRecentViewsById", mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")), false, emptyList())
      )
    }
  }

  /**
   * One viewed product: the concrete GraphQL type name plus the productDisplayFragment selection
   * on Product.
   */
  public data class RecentView(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    override fun toString(): String = "GetRecentViewsById(__typename=$__typename, fragments=$fragments)"

    public data class Fragments(
      public val productDisplayFragment: ProductDisplayFragment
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
     * Minified once when the companion is initialised. It declares productDisplayFragment and
     * every fragment that fragment spreads, and its operation name matches operationName below.
     */
    public val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query mobile_getRecentViewsById(\$userId: ID!) {\n  getRecentViewsById(userId: \$userId) {\n    __typename\n    ...productDisplayFragment\n  }\n}\nfragment productDisplayFragment on Product {\n  __typename\n  brand\n  canonicalClusterId\n  canonicalStats {\n    __typename\n    currentMax {\n      __typename\n      price\n    }\n    currentMin {\n      __typename\n      price\n    }\n    numUniqueInStockStores\n  }\n  canonicalUrl\n  currency\n  dealInsights {\n    __typename\n    ...dorbeToFragment\n  }\n  defaultTags\n  offer {\n    __typename\n    ...productOfferFragment\n  }\n  parentId\n  productDetails\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n  variantId\n  variationInfo\n  ...productMinimalFragment\n}\nfragment productMinimalFragment on Product {\n  __typename\n  imageUrlPrimary\n  priceCurrent\n  priceList\n  productId\n  storeId\n  title\n}\nfragment dorbeToFragment on DorbeTo {\n  __typename\n  type\n  ... on DorbeToBestSeller {\n    data {\n      __typename\n      category\n      rank\n    }\n  }\n  ... on DorbeToCheapestPriceSince {\n    data {\n      __typename\n      dropAmount\n      dropPeriodDays\n      lastTimeSinceCheaperPrice\n      percentOff\n    }\n  }\n  ... on DorbeToCouponSuccess {\n    data {\n      __typename\n      successRate\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToDroplistedUserCount {\n    data {\n      __typename\n      numUsers\n    }\n  }\n  ... on DorbeToFirstPriceDrop {\n    data {\n      __typename\n      lastPriceDropTime\n      percentOff\n    }\n  }\n  ... on DorbeToFreeShipping {\n    data {\n      __typename\n      priceThreshold\n    }\n  }\n  ... on DorbeToOffer {\n    data {\n      __typename\n      endDate\n      offerValue\n    }\n  }\n  ... on DorbeToPriceHistory {\n    data {\n      __typename\n      dayRange\n      priceInsightType\n      pricePercentage\n      priceVariation\n    }\n  }\n}\nfragment productOfferFragment on ProductOffer {\n  __typename\n  campaignId\n  endDate\n  offerId\n  offerValue\n  startDate\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}")

    /**
     * Returned by name(); toString uses a different label.
     */
    public val operationName: OperationName = object : OperationName {
      override fun name(): String = "mobile_getRecentViewsById"
    }
  }
}
