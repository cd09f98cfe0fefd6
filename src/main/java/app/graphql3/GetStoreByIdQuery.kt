/*
 * Defines the mobile_getStoreById GraphQL query, which fetches one store by id, and turns its
 * response into typed objects. Each instance carries storeId and exposes it through one shared
 * Variables object, whose marshaller writes the id as an ID scalar. parse() passes the response
 * bytes to SimpleOperationResponseParser, which calls DataMapper. DataMapper reads the nullable
 * getStoreById object through GetStoreByIdFragmentsMapper, which fills GetStoreById with its
 * __typename and a StoreFragment2.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.store2.StoreFragment2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

data class GetStoreByIdQuery(
  val storeId: String
) : QueryOperation<GetStoreByIdQuery.Data, GetStoreByIdQuery.Data, Operation.Variables> {
  // Created once per query and shared by every variables() call
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // marshaller() and valueMap() both read storeId from the enclosing query. For example, storeId
    // "42" gives the one-entry map {storeId=42}, which matches the $storeId variable declared in
    // OPERATION_DEFINITION.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@GetStoreByIdQuery)

    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map["storeId"] = storeId
      return map
    }
  }

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Wraps the raw bytes in an okio Buffer for SimpleOperationResponseParser. Because it passes
   * ScalarTypeAdapters.DEFAULT, no app-specific custom scalar adapters take part in this parse,
   * and the parser builds Data through responseFieldMapper().
   */
  override fun parse(byteString: ByteString): Response<Data> {
    val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    return SimpleOperationResponseParser.parse(Buffer().apply { write(byteString) }, this, scalarTypeAdapters)
  }

  override fun toString(): String = "Mobile_getStoreByIdQuery(storeId=$storeId)"

  data class GetStoreById(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val storeFragment: StoreFragment2
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        var temp: Boolean
        temp = this.storeFragment == other.storeFragment
        if (!temp) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        var result = this.storeFragment.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(storeFragment=$storeFragment)"

      companion object {
        val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    /**
     * Compares __typename first and then fragments, returning false at the first mismatch. It
     * agrees with hashCode, which combines the same two values as h * 31 + f.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GetStoreById) {
        return false
      }
      var temp: Boolean
      temp = this.__typename == other.__typename
      if (!temp) {
        return false
      }
      temp = this.fragments == other.fragments
      if (!temp) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = result * 31 + this.fragments.hashCode()
      return result
    }

    override fun toString(): String = "GetStoreById(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * Both entries describe the non-null __typename string; GetStoreByIdFragmentsMapper and
       * Data's marshaller use only index 0.
       */
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * getStoreById is nullable, in line with its optional flag in FIELDS, so a null store in the
   * response yields Data(null) and no exception is thrown.
   */
  data class Data(
    val getStoreById: GetStoreById?
  ) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], getStoreById?.let { o -> ResponseFieldMarshaller { it.writeString(GetStoreById.FIELDS[0], o.__typename) } })
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      var temp: Boolean
      temp = this.getStoreById == other.getStoreById
      if (!temp) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.getStoreById?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(getStoreById=$getStoreById)"

    companion object {
      /**
       * The argument map ties getStoreById's storeId argument to the operation's storeId variable,
       * naming it by kind Variable and variableName.
       */
      val FIELDS = arrayOf(
        ResponseField.forObject("getStoreById","getStoreById", mapOf(
          Pair("storeId", mapOf(
            Pair("kind", "Variable"),
            Pair("variableName", "storeId")
          ))
        ), true, emptyList())
      )
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // Hands the nested object to GetStoreByIdFragmentsMapper; the result may be null because the
      // field is declared optional.
      val getStoreById = reader.readObject<GetStoreById>(Data.FIELDS[0],
        GetStoreByIdFragmentsMapper)
      return Data(getStoreById)
    }
  }

  class VariablesMarshaller(
    private val query: GetStoreByIdQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Writes storeId as the ID custom scalar, matching the ID! type declared for $storeId in the
      // query document.
      writer.writeCustom("storeId", CustomScalarType.ID, query.storeId)
    }
  }

  companion object {
    /**
     * The query text is minified before use, and ${'$'} yields a literal dollar sign in the Kotlin
     * string. storeFragment spreads the display, deal, tag, minimal and cashback-offer fragments,
     * so all of them travel in this one document.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("query mobile_getStoreById(${'$'}storeId: ID!) {\n  getStoreById(storeId: ${'$'}storeId) {\n    __typename\n    ...storeFragment\n  }\n}\nfragment storeFragment on Store {\n  __typename\n  affiliateRestrictions\n  checkoutState\n  country\n  metadata\n  publicCoupons {\n    __typename\n    ...storeDealFragment\n  }\n  tags {\n    __typename\n    ...storeTagFragment\n  }\n  ...storeDisplayFragment\n}\nfragment storeDisplayFragment on Store {\n  __typename\n  checkoutState\n  currentCashbackOffer {\n    __typename\n    ...storesCashbackOfferResponseFragment\n  }\n  exploreTopCoupon {\n    __typename\n    ...storeDealFragment\n  }\n  hiddenCouponCount: publicCouponCount(hidden: true)\n  insights {\n    __typename\n    couponSuccessLevel\n    findSavingsStats {\n      __typename\n      totalAvgPercentSavings24h\n    }\n  }\n  publicCouponCount(hidden: false)\n  returnInfo\n  ...storeMinimalFragment\n}\nfragment storeDealFragment on StoreDeal {\n  __typename\n  appliedLastTs\n  code\n  dealId\n  description\n  hidden\n  rank\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}\nfragment storeTagFragment on StoreTag {\n  __typename\n  storeTag\n  storeTagType\n}\nfragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {\n  __typename\n  active\n  fixedRatePercent\n  isFlatFee\n  maxFlatFee\n  maxPercent\n  minFlatFee\n  minPercent\n}")

    /**
     * This name matches the one declared after the query keyword in OPERATION_DEFINITION.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_getStoreById"
    }
  }
}
