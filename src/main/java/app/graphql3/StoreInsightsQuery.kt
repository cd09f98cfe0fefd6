/*
 * Defines a GraphQL query that fetches one store's insights, here its coupon statistics, by
 * storeId, together with the types used to read and write the response. The client sends
 * queryDocument with the variables and later hands the response bytes to parse, which runs
 * InsightsMapper. That mapper reads getStoreInsightsById through StoreInsightsDataReader, which
 * reads couponStats through CouponStatsMapper. The marshaller methods walk the same tree the other
 * way, and each writes its fields in the order of its fields array.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.CustomScalarType as ScalarTypes
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.ByteString

data class StoreInsightsQuery(val storeId: String) :
    QueryOperation<StoreInsightsQuery.Data, StoreInsightsQuery.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = InsightsMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Wraps the raw bytes in an okio Buffer and parses them with the default scalar adapters and
   * this operation's mapper.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    return SimpleOperationResponseParser.parse(Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)
  }

  class InsightsMapper : ResponseFieldMapper<Data> {
    
    override fun map(reader: ResponseReader): Data {
      val f = reader.readObject<GetStoreInsightsById>(Data.fields[0], StoreInsightsDataReader)

      // getStoreInsightsById is declared non-nullable in Data.fields, so a null result throws here
      // instead of producing a Data.
      return Data(f!!)
    }
  }

  data class CouponStats(val __typename: String, val hideCouponSuccessRate: Boolean?) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // hideCouponSuccessRate may be null, and its field is declared nullable, so a null is
      // written as it is.
      writer.writeBoolean(fields[1], hideCouponSuccessRate)
    }

    companion object {
      val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hideCouponSuccessRate", "hideCouponSuccessRate", null, true, null)
      )
    }
  }

  data class Data(val getStoreInsightsById: GetStoreInsightsById) :
      Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { it.writeObject(fields[0], getStoreInsightsById.marshaller()) }

    companion object {

      /**
       * The storeId argument is bound to the operation variable of the same name, not to a fixed
       * value.
       */
      val fields = arrayOf(
          ResponseField.forObject("getStoreInsightsById", "getStoreInsightsById", mapOf(
                  "storeId" to mapOf("kind" to "Variable", "variableName" to "storeId")
              ), false, emptyList())
      )
    }
  }

  data class GetStoreInsightsById(val __typename: String, val couponStats: CouponStats?) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // A missing couponStats writes a null object instead of calling its marshaller.
      writer.writeObject(fields[1], couponStats?.marshaller())
    }

    companion object {
      val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("couponStats", "couponStats", null, true, null)
      )
    }
  }

  object InsightsOperationName : OperationName {
    override fun name(): String {
      return "mobile_storefront_getStoreInsightsById"
    }
  }

  /**
   * Marked transient, so Java serialization of the query leaves this object out.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf("storeId" to storeId)
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // storeId goes out as the ID custom scalar, matching $storeId: ID! in the query
          // document.
          writer.writeCustom("storeId", ScalarTypes.ID, storeId)
        }
      }
    }
  }

  override fun toString(): String = "Mobile_storefront_getStoreInsightsByIdQuery(storeId=$storeId)"

  companion object {
    private val OPERATION_NAME = InsightsOperationName

    // Hands the query document over once, when the class is loaded
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query mobile_storefront_getStoreInsightsById(\$storeId: ID!) {\n  getStoreInsightsById(storeId: \$storeId) {\n    __typename\n    couponStats {\n      __typename\n      hideCouponSuccessRate\n    }\n  }\n}")
  }
}
