/*
 * Defines the Apollo query for a store's category collection, keyed by a required storeId and an
 * optional meta input that defaults to Input.absent(). Its variables come from a
 * StorefrontCategoryCollectionVariables built from this instance, and parse hands the raw bytes to
 * Apollo's parser. DataMapper walks the reply in the index order of each class's RESPONSE_FIELDS
 * array. Along the way it builds CategoryCollection items, maps demographic strings onto the
 * Demographic enum and reads storeId as an ID custom scalar. Because this is a data class, two
 * queries compare equal when storeId and meta match.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.search.Demographic
import app.search.StorefrontCategoryCollectionMetaInput
import java.util.Collections
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.ByteString

data class StorefrontCategoryCollectionQuery(
  val storeId: String,
  val meta: Input<StorefrontCategoryCollectionMetaInput?> = Input.absent()
) : QueryOperation<StorefrontCategoryCollectionQuery.Data, StorefrontCategoryCollectionQuery.Data, Operation.Variables> {

  /**
   * Marked transient, so Java serialization skips it; it is built once at construction, from this
   * instance.
   */
  @Transient
  private val variables: Operation.Variables = StorefrontCategoryCollectionVariables(this)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Copies the bytes into a fresh okio Buffer and parses them with only the default scalar
   * adapters registered.
   */
  override fun parse(byteString: ByteString): Response<Data> = SimpleOperationResponseParser.parse(Buffer().write(byteString), this,
      ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  override fun toString(): String = "Mobile_getStorefrontCategoryCollectionQuery(storeId=$storeId, meta=$meta)"

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val storefrontCategoryCollection: StorefrontCategoryCollectionData
  ) : Operation.Data {
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeObject(RESPONSE_FIELDS[0], com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(StorefrontCategoryCollectionData.RESPONSE_FIELDS[0], storefrontCategoryCollection.typename) })
    }

    companion object {
      /**
       * Both arguments are bound by name to operation variables rather than literal values, so
       * these names must match the $storeId and $meta declarations in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("storefrontCategoryCollection", "storefrontCategoryCollection", mapOf(
              "storeId" to mapOf("kind" to "Variable", "variableName" to "storeId"),
              "meta" to mapOf("kind" to "Variable", "variableName" to "meta")), false, Collections.emptyList())
      )
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // Builds StorefrontCategoryCollectionData positionally from f[0] typename, f[1]
      // categoryCollections, f[2] demographics, f[3] storeId and f[4] storeName, so reordering
      // RESPONSE_FIELDS breaks the mapping. Either list stays null when the reply holds null, but
      // a null item inside categoryCollections throws. A demographic string that matches no
      // rawValue becomes Demographic.UNKNOWN__. The cast of f[3] holds because that entry was
      // created with forCustomType.
      val storefrontCategoryCollectionFieldValue = reader.readObject<StorefrontCategoryCollectionData>(Data.RESPONSE_FIELDS[0],
          { r -> StorefrontCategoryCollectionData.RESPONSE_FIELDS.let { f -> StorefrontCategoryCollectionData(r.readString(f[0])!!,
              r.readList(f[1]) { l -> l.readObject { c -> CategoryCollection.RESPONSE_FIELDS.let { g -> CategoryCollection(c.readString(g[0])!!, c.readString(g[1])!!,
                  c.readString(g[2])!!, c.readBoolean(g[3]), c.readString(g[4]), c.readDouble(g[5]), c.readInt(g[6]), c.readInt(g[7])) } } }?.map { it!! },
              r.readList(f[2]) { l -> l.readString().let { d -> Demographic.values().firstOrNull { it.rawValue == d } ?: Demographic.UNKNOWN__ } }?.map { it!! },
              r.readCustomType<String>(f[3] as ResponseField.CustomTypeField)!!, r.readString(f[4])!!) } })
      // The root field is non-optional, so a null storefrontCategoryCollection throws here instead
      // of producing Data.
      return Data(
          storefrontCategoryCollection = storefrontCategoryCollectionFieldValue!!
      )
    }
  }

  /**
   * Nullability mirrors RESPONSE_FIELDS: the two lists are optional, while typename, storeId and
   * storeName are asserted non-null as they are read.
   */
  data class StorefrontCategoryCollectionData(
    val typename: String,
    val categoryCollections: List<CategoryCollection>?,
    val demographics: List<Demographic>?,
    val storeId: String,
    val storeName: String
  ) {
    override fun toString(): String = "StorefrontCategoryCollection(__typename=$typename, " +
        "categoryCollections=$categoryCollections, demographics=$demographics, storeId=$storeId, " +
        "storeName=$storeName)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forList("categoryCollections", "categoryCollections", null, true, Collections.emptyList()),
          ResponseField.forList("demographics", "demographics", null, true, Collections.emptyList()),
          ResponseField.forCustomType("storeId", "storeId", null, false, CustomScalarType.ID, Collections.emptyList()),
          ResponseField.forString("storeName", "storeName", null, false, Collections.emptyList())
      )
    }
  }

  /**
   * typename, category and categoryLabel are required, while the remaining five values may be
   * null.
   */
  data class CategoryCollection(
    val typename: String,
    val category: String,
    val categoryLabel: String,
    val hide: Boolean?,
    val imageUrl: String?,
    val percentage: Double?,
    val productsPerCategory: Int?,
    val totalProducts: Int?
  ) {
    override fun toString(): String = "CategoryCollection(__typename=$typename, category=$category, " +
        "categoryLabel=$categoryLabel, hide=$hide, imageUrl=$imageUrl, percentage=$percentage, " +
        "productsPerCategory=$productsPerCategory, totalProducts=$totalProducts)"

    companion object {
      /**
       * This index order fixes the argument order in DataMapper; for example, g[3] is hide, g[5]
       * percentage, g[6] productsPerCategory and g[7] totalProducts.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forString("category", "category", null, false, Collections.emptyList()),
          ResponseField.forString("categoryLabel", "categoryLabel", null, false, Collections.emptyList()),
          ResponseField.forBoolean("hide", "hide", null, true, Collections.emptyList()),
          ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
          ResponseField.forDouble("percentage", "percentage", null, true, Collections.emptyList()),
          ResponseField.forInt("productsPerCategory", "productsPerCategory", null, true, Collections.emptyList()),
          ResponseField.forInt("totalProducts", "totalProducts", null, true, Collections.emptyList())
      )
    }
  }

  companion object {
    /**
     * The \$ escapes keep $storeId and $meta as literal GraphQL variables rather than Kotlin
     * templates. $meta has no ! after its type, so the variable is nullable and may be left out.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query mobile_getStorefrontCategoryCollection(\$storeId: ID!, \$meta: StorefrontCategoryCollectionMetaInput) {\n"
              + "  storefrontCategoryCollection(storeId: \$storeId, meta: \$meta) {\n"
              + "    __typename\n"
              + "    categoryCollections {\n"
              + "      __typename\n"
              + "      category\n"
              + "      categoryLabel\n"
              + "      hide\n"
              + "      imageUrl\n"
              + "      percentage\n"
              + "      productsPerCategory\n"
              + "      totalProducts\n"
              + "    }\n"
              + "    demographics\n"
              + "    storeId\n"
              + "    storeName\n"
              + "  }\n"
              + "}")

    /**
     * Must match the name that follows the query keyword in QUERY_DOCUMENT.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String = "mobile_getStorefrontCategoryCollection"
    }
  }
}
