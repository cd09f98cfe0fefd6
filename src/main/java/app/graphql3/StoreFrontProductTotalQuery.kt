/*
 * Defines a GraphQL query that fetches a store front's meta for one storeId, along with the types
 * and mappers that turn the response back into objects. A caller builds the query with a storeId,
 * and the client takes queryDocument, name and variables to send it, then passes the response
 * bytes to parse. Parsing runs ProductTotalMapper, which reads storeFront through
 * StoreFrontReader, which in turn reads meta through WrappedFragmentMapper. The field arrays in
 * the companion objects give the response names, argument maps and nullability that each reader
 * expects.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.store2.SearchProductMetaFragment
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

data class StoreFrontProductTotalQuery(val storeId: String) :
    QueryOperation<StoreFrontProductTotalQuery.Data, StoreFrontProductTotalQuery.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same name that heads the query document, so the two agree.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ProductTotalMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Copies the bytes into an okio Buffer so the response parser can read them as a source, using
   * the default scalar adapters and this operation's field mapper.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    return SimpleOperationResponseParser.parse(Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Holds the storeFront object, where meta is nullable and its entry in fields is marked optional
   * to match.
   */
  data class StoreFront(val __typename: String, val meta: Meta?) {
    companion object {
      val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("meta", "meta", null, true, null)
      )
    }
  }

  class ProductTotalMapper : ResponseFieldMapper<Data> {

    override fun map(reader: ResponseReader): Data {
      // storeFront is declared optional in Data.fields, so it is read as a nullable object and
      // Data accepts a null value.
      val f = reader.readObject<StoreFront>(Data.fields[0], StoreFrontReader)
      return Data(f)
    }
  }

  data class Data(val storeFront: StoreFront?) : Operation.Data {
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeObject(fields[0], storeFront?.let { f -> com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(StoreFront.fields[0], f.__typename) } })
    }

    companion object {
      /**
       * The argument map pins limit and offset to "0" and takes storeId from the variable of that
       * name, matching the storeFront call in the query document.
       */
      val fields = arrayOf(
          ResponseField.forObject("storeFront", "storeFront", mapOf(
                  "meta" to mapOf(
                      "limit" to "0",
                      "offset" to "0",
                      "storeId" to mapOf("kind" to "Variable", "variableName" to "storeId")
                  )
              ), true, emptyList())
      )
    }
  }

  object StoreFrontProductTotalOperationName : OperationName {
    override fun name(): String {
      return "mobile_getStoreFrontProductTotal"
    }
  }

  /**
   * Marked transient, so Java serialization leaves this object out, and its values come only from
   * storeId.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf("storeId" to storeId)
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // storeId is sent as a plain string, matching the String! type declared for $storeId in
          // the query document.
          writer.writeString("storeId", storeId)
        }
      }
    }
  }

  /**
   * Pairs the meta object's typename with its SearchProductMetaFragment, which is read through a
   * fragment field.
   */
  data class Meta(val __typename: String, val fragments: Fragments) {
    companion object {
      val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(val searchProductMetaFragment: SearchProductMetaFragment) {
      companion object {
        val fields = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  /**
   * Uses the operation name with a leading capital, so for storeId "s1" it gives
   * Mobile_getStoreFrontProductTotalQuery(storeId=s1).
   */
  override fun toString(): String = "Mobile_getStoreFrontProductTotalQuery(storeId=$storeId)"

  companion object {
    // Hands the query document over once, when the class is loaded
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query mobile_getStoreFrontProductTotal(\$storeId: String!) {\n  storeFront(meta: {limit: 0, offset: 0, storeId: \$storeId}) {\n    __typename\n    meta {\n      __typename\n      ...searchProductMetaFragment\n    }\n  }\n}\nfragment searchProductMetaFragment on SearchProductMeta {\n  __typename\n  brands\n  categories\n  colors\n  group\n  limit\n  maxPrice\n  offset\n  related\n  requestId\n  sizeMenu {\n    __typename\n    ...searchProductSizeOptionsFragment\n  }\n  spellCorrectedQuery\n  stores {\n    __typename\n    ...storeMinimalFragment\n  }\n  suggestedCategories {\n    __typename\n    ...searchCategoriesFragment\n  }\n  total\n}\nfragment searchProductSizeOptionsFragment on SearchProductSizeOptions {\n  __typename\n  children {\n    __typename\n    children {\n      __typename\n      children {\n        __typename\n        label\n      }\n      label\n    }\n    label\n  }\n  label\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}\nfragment searchCategoriesFragment on SearchCategories {\n  __typename\n  categories\n  path\n}")

    private val OPERATION_NAME = StoreFrontProductTotalOperationName
  }
}
