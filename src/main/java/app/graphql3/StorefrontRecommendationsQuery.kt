/*
 * Defines a GraphQL query that takes userId and storeId as ID variables and returns a list of
 * recommended products, each carrying a productDisplayFragment. OPERATION_DOCUMENT sends the query
 * together with every fragment it spreads. Responses go through parse into
 * SimpleOperationResponseParser, which calls StorefrontRecommendationsResponseMapper. That mapper
 * reads each list element's __typename and hands the fragment reader to
 * ProductDisplayFragment.ProductDisplayFragmentMapper. Equality and hashing use both IDs by
 * position.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.graphql.QueryOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as minifyQuery
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.ByteString

class StorefrontRecommendationsQuery(
  val userId: String,
  val storeId: String
) : QueryOperation<StorefrontRecommendationsQuery.Data, StorefrontRecommendationsQuery.Data, Operation.Variables> {
  @Transient 
  private val variablesAdapter: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return StorefrontRecommendationsVariablesMarshaller(this@StorefrontRecommendationsQuery)
    }

    // Insertion order yields userId and then storeId, the same order as the variables declared in
    // the document and written by StorefrontRecommendationsVariablesMarshaller.
    override fun valueMap(): Map<String, Any> = kotlin.collections.LinkedHashMap<String, Any>().apply {
      put("userId", this@StorefrontRecommendationsQuery.userId)
      put("storeId", this@StorefrontRecommendationsQuery.storeId)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = StorefrontRecommendationsResponseMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variablesAdapter

  /**
   * Wraps the bytes in an okio Buffer and parses with ScalarTypeAdapters.DEFAULT only, so adapters
   * registered anywhere else are not consulted.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    val buffer = Buffer()
    buffer.write(byteString)
    return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StorefrontRecommendationsQuery) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    if (storeId != other.storeId) {
      return false
    }
    return true
  }

  /**
   * Combines the two hashes with a factor of 31. For example, a userId hash of 2 and a storeId
   * hash of 5 give 2*31+5 = 67.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + storeId.hashCode()
    return result
  }

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String =
      "Mobile_storefront_getStorefrontRecommendationsQuery(userId=$userId, storeId=$storeId)"

  
  /**
   * One element of the recommendations list, holding the runtime type name plus the fragment data
   * read from the same response object.
   */
  class StorefrontRecommendation(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StorefrontRecommendation) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String =
        "GetStorefrontRecommendation(__typename=$__typename, fragments=$fragments)"

    
    /**
     * Holds the ProductDisplayFragment parsed from the recommendation object. Equality and hash
     * depend on it alone.
     */
    class Fragments(
      val productDisplayFragment: ProductDisplayFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (productDisplayFragment != other.productDisplayFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return productDisplayFragment.hashCode()
      }

      override fun toString(): String = "Fragments(productDisplayFragment=$productDisplayFragment)"

      /**
       * StorefrontRecommendationsResponseMapper looks up this single fragment entry by index 0.
       */
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    /**
     * StorefrontRecommendationsResponseMapper and Data.marshaller each read only index 0 of this
     * array.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * The list itself is non-null, and the mapper rejects null elements, although the declared
   * element type still allows null.
   */
  class Data(
    val recommendations: List<StorefrontRecommendation?>
  ) : Operation.Data {

    /**
     * Writes the list under getStorefrontRecommendations. Each non-null element becomes an object
     * containing only __typename, and a null element passes a null marshaller to writeObject.
     */
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeList(FIELDS[0], recommendations) { items, l -> items?.forEach { r -> l.writeObject(r?.let { com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(StorefrontRecommendation.FIELDS[0], r.__typename) } }) } }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (recommendations != other.recommendations) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Delegates to the list's hash, which depends on element order. Lists holding the same
      // products in a different order therefore compare unequal.
      return recommendations.hashCode()
    }

    override fun toString(): String = "Data(getStorefrontRecommendations=$recommendations)"

    companion object {
      /**
       * The argument map binds userId and storeId to the operation variables of the same names.
       * The false flag marks the list as non-optional, which the mapper enforces with !!.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("getStorefrontRecommendations", "getStorefrontRecommendations", mapOf(
          "userId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "userId"
        ), 
          "storeId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "storeId"
        )
        ), false, emptyList())
      )
    }
  }

  /**
   * Reads each element as an object, taking its __typename from index 0 and reading its fragment
   * through Fragments.FIELDS[0] with ProductDisplayFragmentMapper. A null list, element, type name
   * or fragment throws NullPointerException at the matching !!.
   */
  class StorefrontRecommendationsResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      val recommendations = reader.readList<StorefrontRecommendation>(Data.FIELDS[0]) { l -> l.readObject { StorefrontRecommendation(it.readString(StorefrontRecommendation.FIELDS[0])!!,
          StorefrontRecommendation.Fragments(it.readFragment(StorefrontRecommendation.Fragments.FIELDS[0]) { p -> ProductDisplayFragment.ProductDisplayFragmentMapper.map(p) }!!)) } }!!.map { it!! }
      return Data(recommendations)
    }
  }

  companion object {
    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "mobile_storefront_getStorefrontRecommendations"
      }
    }

    /**
     * Minified once, at companion initialization. The document defines productDisplayFragment and
     * every fragment it spreads (productMinimalFragment, dorbeToFragment, productOfferFragment and
     * storeMinimalFragment), since a GraphQL document must define each fragment it references. The
     * inline fragments on the DorbeTo subtypes select data specific to each type, so the shape of
     * each insight depends on its concrete type.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query mobile_storefront_getStorefrontRecommendations(\$userId: ID!, \$storeId: ID!) {\n" +
          "  getStorefrontRecommendations(userId: \$userId, storeId: \$storeId) {\n" +
          "    __typename\n" +
          "    ...productDisplayFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment productDisplayFragment on Product {\n" +
          "  __typename\n" +
          "  brand\n" +
          "  canonicalClusterId\n" +
          "  canonicalStats {\n" +
          "    __typename\n" +
          "    currentMax {\n" +
          "      __typename\n" +
          "      price\n" +
          "    }\n" +
          "    currentMin {\n" +
          "      __typename\n" +
          "      price\n" +
          "    }\n" +
          "    numUniqueInStockStores\n" +
          "  }\n" +
          "  canonicalUrl\n" +
          "  currency\n" +
          "  dealInsights {\n" +
          "    __typename\n" +
          "    ...dorbeToFragment\n" +
          "  }\n" +
          "  defaultTags\n" +
          "  offer {\n" +
          "    __typename\n" +
          "    ...productOfferFragment\n" +
          "  }\n" +
          "  parentId\n" +
          "  productDetails\n" +
          "  store {\n" +
          "    __typename\n" +
          "    ...storeMinimalFragment\n" +
          "  }\n" +
          "  variantId\n" +
          "  variationInfo\n" +
          "  ...productMinimalFragment\n" +
          "}\n" +
          "fragment productMinimalFragment on Product {\n" +
          "  __typename\n" +
          "  imageUrlPrimary\n" +
          "  priceCurrent\n" +
          "  priceList\n" +
          "  productId\n" +
          "  storeId\n" +
          "  title\n" +
          "}\n" +
          "fragment dorbeToFragment on DorbeTo {\n" +
          "  __typename\n" +
          "  type\n" +
          "  ... on DorbeToBestSeller {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      category\n" +
          "      rank\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToCheapestPriceSince {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      dropAmount\n" +
          "      dropPeriodDays\n" +
          "      lastTimeSinceCheaperPrice\n" +
          "      percentOff\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToCouponSuccess {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      successRate\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToDroplistedUserCount {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      numUsers\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToDroplistedUserCount {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      numUsers\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToFirstPriceDrop {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      lastPriceDropTime\n" +
          "      percentOff\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToFreeShipping {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      priceThreshold\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToOffer {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      endDate\n" +
          "      offerValue\n" +
          "    }\n" +
          "  }\n" +
          "  ... on DorbeToPriceHistory {\n" +
          "    data {\n" +
          "      __typename\n" +
          "      dayRange\n" +
          "      priceInsightType\n" +
          "      pricePercentage\n" +
          "      priceVariation\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment productOfferFragment on ProductOffer {\n" +
          "  __typename\n" +
          "  campaignId\n" +
          "  endDate\n" +
          "  offerId\n" +
          "  offerValue\n" +
          "  startDate\n" +
          "}\n" +
          "fragment storeMinimalFragment on Store {\n" +
          "  __typename\n" +
          "  label\n" +
          "  logoUrl\n" +
          "  name\n" +
          "  storeId\n" +
          "  url\n" +
          "}"
    )
  }
}
