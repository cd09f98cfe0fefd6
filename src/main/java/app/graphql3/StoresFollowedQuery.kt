/*
 * Describes a GraphQL query that asks for getUserStoreFollow for one userId and turns the reply
 * into Data. The userId reaches the request through the variables object, both as valueMap and
 * through UserIdWriter. parse copies the raw bytes into a buffer and hands them to
 * SimpleOperationResponseParser, which reaches DataMapper through responseFieldMapper. Each list
 * element becomes a GetUserStoreFollow that holds its type name and a Fragments wrapper around a
 * StoreDisplayFragment.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.graphql.QueryOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.CustomScalarType
import app.store2.StoreDisplayFragment

class StoresFollowedQuery(
  val userId: String
) : QueryOperation<StoresFollowedQuery.Data, StoresFollowedQuery.Data, Operation.Variables> {

  /**
   * Returns the minified text that the companion builds once, not the raw multi-line string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves both as the parsed data and as the wrapped result, so it is returned unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new stateless DataMapper is made on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Reads userId from the enclosing query at marshal time through UserIdWriter.
    override fun marshaller(): InputFieldMarshaller = UserIdWriter(this@StoresFollowedQuery)

    // Builds a fresh map on each call with the single key "userId", matching $userId in the
    // document and variableName in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["userId"] = this@StoresFollowedQuery.userId
    }
  }

  /**
   * The bytes are copied into an okio Buffer so the parser can read them as a source; custom
   * scalars are decoded with ScalarTypeAdapters.DEFAULT only.
   */
  override fun parse(byteString: okio.ByteString): Response<Data> = SimpleOperationResponseParser.parse(
      okio.Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT
  )

  /**
   * Checks identity first, then compares only userId, so two queries for the same user are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoresFollowedQuery) return false
    if (userId != other.userId) return false
    return true
  }

  /**
   * Uses only userId, matching equals.
   */
  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String =
      "Mobile_getStoresFollowedQuery(userId=$userId)"

  /**
   * A Data field from "getUserStoreFollow"
   */
  class GetUserStoreFollow(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * Two instances are equal when both __typename and fragments are equal, and Fragments in turn
     * compares its StoreDisplayFragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUserStoreFollow) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    /**
     * Worked example: if __typename hashes to 2 and fragments to 5, the result is 31 * 2 + 5 = 67;
     * larger values wrap silently on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String =
        "GetUserStoreFollow(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * FollowedStoreReader reads index 0 as the required type name, and Data's marshaller writes
       * the type name back under that same entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * A Data internal fragment from "getUserStoreFollow"
     */
    class Fragments(
      val storeDisplayFragment: StoreDisplayFragment
    ) {

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (storeDisplayFragment != other.storeDisplayFragment) return false
        return true
      }

      /**
       * Only the single fragment contributes, which matches equals.
       */
      override fun hashCode(): Int {
        var result = storeDisplayFragment.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(" + "storeDisplayFragment=$storeDisplayFragment" +
          ")"

      companion object {
        /**
         * FollowedStoreReader passes this fragment field to readFragment and asserts the result,
         * so a reply without the fragment throws.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }
  }

  /**
   * A response object field "Data" from "StoresFollowedQuery"
   */
  class Data(val getUserStoreFollow: List<GetUserStoreFollow>) : Operation.Data {
    // No normalized cache is used, so only the object's __typename is written back.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getUserStoreFollow) { items, w -> items?.forEach { f -> w.writeObject(ResponseFieldMarshaller { it.writeString(GetUserStoreFollow.RESPONSE_FIELDS[0], f.__typename) }) } }
    }


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (getUserStoreFollow != other.getUserStoreFollow) return false
      return true
    }

    override fun hashCode(): Int {
      var result = getUserStoreFollow.hashCode()
      return result
    }

    override fun toString(): String = "Data(" + "getUserStoreFollow=$getUserStoreFollow" + ")"

    companion object {
      /**
       * The argument map binds the field's userId argument to the query variable by name, so it
       * must agree with valueMap and the document; the mapper asserts the list is non-null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("getUserStoreFollow", "getUserStoreFollow", mapOf("userId" to mapOf(
            "kind" to "Variable",
            "variableName" to "userId"
          )), false, emptyList()))
    }
  }

  class UserIdWriter(
    private val query: StoresFollowedQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Writes userId as the ID custom scalar, which matches the "$userId: ID!" declaration in the
      // document.
      writer.writeCustom("userId", CustomScalarType.ID, this@UserIdWriter.query.userId)
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    /**
     * Each list item goes through UserDataWrapperReader, and both the list and each item are
     * asserted non-null, so a null list or a null entry throws.
     */
    override fun map(reader: ResponseReader): Data = Data(
          reader.readList(Data.RESPONSE_FIELDS[0], UserDataWrapperReader)!!.map { it!! })
  }

  companion object {
    /**
     * Minified once when the companion is initialized; the operation name in this text must match
     * OPERATION_NAME.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query mobile_getStoresFollowed(\$userId: ID!) {\n  getUserStoreFollow(userId: \$userId) {\n    __typename\n    ...storeDisplayFragment\n  }\n}\nfragment storeDisplayFragment on Store {\n  __typename\n  checkoutState\n  currentCashbackOffer {\n    __typename\n    ...storesCashbackOfferResponseFragment\n  }\n  exploreTopCoupon {\n    __typename\n    ...storeDealFragment\n  }\n  hiddenCouponCount: publicCouponCount(hidden: true)\n  insights {\n    __typename\n    couponSuccessLevel\n    findSavingsStats {\n      __typename\n      totalAvgPercentSavings24h\n    }\n  }\n  publicCouponCount(hidden: false)\n  returnInfo\n  ...storeMinimalFragment\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}\nfragment storesCashbackOfferResponseFragment on StoresCashbackOfferResponse {\n  __typename\n  active\n  fixedRatePercent\n  isFlatFee\n  maxFlatFee\n  maxPercent\n  minFlatFee\n  minPercent\n}\nfragment storeDealFragment on StoreDeal {\n  __typename\n  appliedLastTs\n  code\n  dealId\n  description\n  hidden\n  rank\n  store {\n    __typename\n    ...storeMinimalFragment\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the name after "query" in QUERY_DOCUMENT.
      override fun name(): String = "mobile_getStoresFollowed"
    }
  }
}
