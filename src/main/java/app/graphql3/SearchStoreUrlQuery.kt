/*
 * Defines a GraphQL query operation that takes one string variable and returns an optional
 * searchStoreUrl object with __typename, name and storeId. Callers construct it with the query
 * text, and variables() exposes that text both as a value map and through
 * SearchStoreUrlVariablesMarshaller. parse wraps the raw bytes in an okio Buffer and hands them to
 * SimpleOperationResponseParser. The parser uses SearchStoreUrlResponseMapper to read Data, which
 * passes the nested object on to SearchStoreUrlMapper. Equality and hashing depend only on the
 * query variable, so two instances with the same text compare equal.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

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
import okio.Buffer
import okio.ByteString

import app.search.CustomScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as minifyQuery

class SearchStoreUrlQuery(
  val query: String
) : QueryOperation<SearchStoreUrlQuery.Data, SearchStoreUrlQuery.Data, Operation.Variables> {
  @Transient 
  private val variablesAdapter: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return SearchStoreUrlVariablesMarshaller(this@SearchStoreUrlQuery)
    }

    // A LinkedHashMap keeps insertion order, and the map holds exactly one entry, query, under the
    // same name the document declares as $query.
    override fun valueMap(): Map<String, Any> = kotlin.collections.LinkedHashMap<String, Any>().apply {
      put("query", this@SearchStoreUrlQuery.query)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SearchStoreUrlResponseMapper()

  /**
   * Data is returned unchanged because the operation's wrapped type and data type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variablesAdapter

  /**
   * Only ScalarTypeAdapters.DEFAULT is used here, so custom scalar adapters registered anywhere
   * else play no part in this parse.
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
    if (other !is SearchStoreUrlQuery) {
      return false
    }
    if (query != other.query) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return query.hashCode()
  }

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String = "Mobile_searchStoreUrlQuery(query=$query)"

  
  /**
   * Holds one non-null result. Its marshaller writes the three fields back in RESPONSE_FIELDS
   * order and uses writeCustom for the ID-typed storeId.
   */
  class SearchStoreUrl(
    val __typename: String,
    val name: String,
    val storeId: String
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, storeId)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SearchStoreUrl) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (storeId != other.storeId) {
        return false
      }
      return true
    }

    /**
     * Combines the hashes with the usual factor of 31. For example, hashes of 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + storeId.hashCode()
      return result
    }

    override fun toString(): String =
        "SearchStoreUrl(__typename=$__typename, name=$name, storeId=$storeId)"

    /**
     * Order matters here, because SearchStoreUrlMapper and marshaller both address these entries
     * by index 0, 1 and 2.
     */
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("storeId", "storeId", null, false, CustomScalarType.ID, null)
      )
    }
  }

  /**
   * The single field is nullable, so a response with searchStoreUrl set to null still yields a
   * Data object, and hashCode maps that case to 0.
   */
  class Data(
    val searchStoreUrl: SearchStoreUrl?
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], searchStoreUrl?.marshaller()) }


    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (searchStoreUrl != other.searchStoreUrl) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return searchStoreUrl?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(searchStoreUrl=$searchStoreUrl)"

    companion object {
      /**
       * The arguments map binds the searchStoreUrl argument query to the operation variable named
       * query rather than to a literal. The true flag marks the field as optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("searchStoreUrl", "searchStoreUrl", mapOf(
          "query" to mapOf(
          "kind" to "Variable", 
          "variableName" to "query"
        )
        ), true, emptyList())
      )
    }
  }

  /**
   * Reads the first Data field with SearchStoreUrlMapper and wraps the result, which may be null.
   * No assertion is made here, matching the nullable declaration.
   */
  class SearchStoreUrlResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      val searchStoreUrl = reader.readObject<SearchStoreUrl>(Data.RESPONSE_FIELDS[0], SearchStoreUrlMapper)
      return Data(searchStoreUrl)
    }
  }

  companion object {
    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "mobile_searchStoreUrl"
      }
    }

    /**
     * The query text is minified once, when the companion is initialized. $query is escaped so
     * that Kotlin does not treat it as a string template.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query mobile_searchStoreUrl(\$query: String!) {\n" +
          "  searchStoreUrl(query: \$query) {\n" +
          "    __typename\n" +
          "    name\n" +
          "    storeId\n" +
          "  }\n" +
          "}"
    )
  }
}
