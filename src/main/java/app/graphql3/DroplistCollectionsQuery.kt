/*
 * Defines the Apollo query that fetches the droplist collections for one user ID and turns the
 * reply into typed objects. The userId passed to the constructor feeds both the variables map and
 * VariablesWriter, which sends it as an ID scalar. QUERY_DOCUMENT carries the query text together
 * with the fragment it spreads. parse copies the raw bytes into an okio Buffer for Apollo's
 * parser, and DataMapper reads the returned list, handing each item's fragment fields to
 * DroplistCollectionFragmentMapper.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.store2.DroplistCollectionFragment
import java.util.Collections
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

/**
 * Get all droplist collections by user
 */
class DroplistCollectionsQuery(val userId: String) :
    QueryOperation<DroplistCollectionsQuery.Data, DroplistCollectionsQuery.Data, Operation.Variables> {
  /**
   * Marked transient, so Java serialization of the query skips it; it reads userId from the
   * enclosing instance each time it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $userId variable declared in QUERY_DOCUMENT and the variableName
      // that Data.RESPONSE_FIELDS refers to.
      result["userId"] = userId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = VariablesWriter(this@DroplistCollectionsQuery)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Copies the bytes into a fresh okio Buffer and parses them with only the default scalar
   * adapters registered.
   */
  override fun parse(byteString: ByteString): Response<Data> = SimpleOperationResponseParser.parse(Buffer().write(byteString), this,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Equality depends only on userId, which matches hashCode, so two queries for the same user
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DroplistCollectionsQuery) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String = "Mobile_getDroplistCollectionsByUserIdQuery(userId=$userId)"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val collections: List<CollectionItem>
  ) : Operation.Data {
    override fun toString(): String = "Data(getDroplistCollectionsByUserId=$collections)"

    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeList(RESPONSE_FIELDS[0], collections) { items, l -> items?.forEach { c -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(CollectionItem.RESPONSE_FIELDS[0], c.typename) }) } }
    }

    companion object {
      /**
       * The single root field is a non-optional list, and its userId argument is bound to the
       * operation variable of that name rather than to a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("getDroplistCollectionsByUserId", "getDroplistCollectionsByUserId",
              mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")), false,
              Collections.emptyList())
      )
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // Reads each entry as an object: first its __typename string, then the fragment fields
      // parsed by DroplistCollectionFragmentMapper. A null typename or fragment throws
      // NullPointerException.
      val collectionsFieldValue = reader.readList<CollectionItem>(Data.RESPONSE_FIELDS[0],
          { l -> l.readObject { CollectionItem(it.readString(CollectionItem.RESPONSE_FIELDS[0])!!, CollectionItem.Fragments(it.readFragment(CollectionItem.Fragments.RESPONSE_FIELDS[0]) { f -> DroplistCollectionFragment.DroplistCollectionFragmentMapper.parse(f) }!!)) } })
      // The list and every element in it are asserted non-null, so a null list or a null entry
      // throws rather than giving a partial result; an empty list gives empty collections.
      val collections: List<CollectionItem> = collectionsFieldValue!!.map { collectionsItem ->
        collectionsItem!!
      }
      return Data(
          collections = collections
      )
    }
  }

  data class CollectionItem(
    val typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "GetDroplistCollectionsByUserId(__typename=$typename, fragments=$fragments)"

    /**
     * Fragments spread into a collection item.
     */
    data class Fragments(
      val droplistCollectionFragment: DroplistCollectionFragment
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      )
    }
  }

  private class VariablesWriter(private val query: DroplistCollectionsQuery) :
      InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Sends userId through the ID custom scalar rather than as a plain string, matching the ID!
      // type declared for $userId.
      writer.writeCustom("userId", CustomScalarType.ID, query.userId)
    }
  }

  companion object {
    /**
     * The \$ escapes stop Kotlin from treating $userId as a template, so the server receives the
     * literal GraphQL variable. The fragment definition is appended because the query spreads it.
     * The text is minified once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query mobile_getDroplistCollectionsByUserId(\$userId: ID!) {\n"
              + "  getDroplistCollectionsByUserId(userId: \$userId) {\n"
              + "    __typename\n"
              + "    ...droplistCollectionFragment\n"
              + "  }\n"
              + "}\n"
              + "fragment droplistCollectionFragment on DroplistCollection {\n"
              + "  __typename\n"
              + "  collectionId\n"
              + "  collectionName\n"
              + "  imageUrlPrimary\n"
              + "  imageUrlPrimaryTransformed\n"
              + "  productIds\n"
              + "  updated\n"
              + "}")

    /**
     * Must match the name that follows the query keyword in QUERY_DOCUMENT.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String = "mobile_getDroplistCollectionsByUserId"
    }
  }
}
