/*
 * Defines the Apollo query mobile_getDroplistNoProduct, which fetches the viewer's droplist
 * entries with an optional DroplistFilterInput passed as the variable meta. The meta input goes
 * into the variables object, which writes it through ProductFilterMarshaller2 only when defined.
 * On the response side, parse feeds the bytes to SimpleOperationResponseParser. It uses DataMapper
 * and the nested RESPONSE_FIELDS arrays to build Data, Viewer and Droplist. The arrays keep the
 * field order of the query text. Equality and hashing of the query depend only on meta.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.search.DroplistFilterInput
import app.search.ProductFilterMarshaller2
import com.apollographql.apollo.api.Input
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
 * JvmOverloads gives Java callers a no-argument constructor in which meta defaults to
 * Input.absent(), so the droplist argument gets no variable value.
 */
class DroplistNoProductQuery @JvmOverloads constructor(
    meta: Input<DroplistFilterInput> = Input.absent()
) : QueryOperation<DroplistNoProductQuery.Data, DroplistNoProductQuery.Data, Operation.Variables> {

  /**
   * Set in the init block below, and read by the variables object each time valueMap or marshaller
   * runs rather than copied at construction.
   */
  private val meta: Input<DroplistFilterInput>

  /**
   * Root of the response, where viewer is null when the server sends none, since its field is
   * declared nullable.
   */
  class Data(val viewer: Viewer?) : Operation.Data {

    // Serialises viewer as an object holding only its __typename, or writes null when viewer is
    // null.
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeObject(RESPONSE_FIELDS[0], viewer?.let { v -> com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(Viewer.RESPONSE_FIELDS[0], v.__typename) } })
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) return viewer == other.viewer
      return false
    }

    // A null viewer hashes to 0, matching equals, which treats two Data with null viewers as
    // equal.
    override fun hashCode(): Int = viewer?.hashCode() ?: 0

    override fun toString(): String = "Data(viewer=$viewer)"

    companion object {
      /**
       * Holds one descriptor, for viewer as a nullable object with no arguments, and DataMapper
       * reads it at index 0.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField>

      init {
        val viewer = ResponseField.forObject(
            "viewer",
            "viewer",
            null,
            true,
            null)
        RESPONSE_FIELDS = arrayOf(viewer)
      }
    }
  }

  class Viewer constructor(val droplist: List<Droplist>, val __typename: String) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Viewer) {
        if (__typename == other.__typename) return (droplist == other.droplist)
      }
      return false
    }

    /**
     * Combines the fields as 31 * typename hash + list hash, so Viewers equal under equals always
     * get the same value.
     */
    override fun hashCode(): Int = 31 * __typename.hashCode() + droplist.hashCode()

    override fun toString(): String {
      return "Viewer(__typename=$__typename, droplist=$droplist)"
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField>

      init {
        // This argument map marks meta as a reference to the operation variable named meta. The
        // droplist field's argument is therefore taken from the query variables, not from a
        // literal.
        val arg3 = mapOf<String, Any>(
            Pair("kind", "Variable"), Pair("variableName", "meta"))
        val arg2 = mapOf<String, Any>(Pair("meta", arg3))
        val fieldType = ResponseField.forString("__typename", "__typename", null, false, null)
        // Index 0 is __typename and index 1 is droplist, and positional readers depend on this
        // order.
        RESPONSE_FIELDS = arrayOf(fieldType, ResponseField.forList("droplist", "droplist", arg2, false, null))
      }
    }
  }

  /**
   * One droplist entry. Only __typename, isSmartDroplisted, productId and userId are non-null,
   * matching the non-nullable descriptors below. created, expires and updated are Any? because
   * they are TIMESTAMP custom scalars.
   */
  class Droplist(
      val __typename: String,
      val created: Any?,
      val expires: Any?,
      val isSmartDroplisted: Boolean,
      val notifyAtPrice: Int?,
      val originalPrice: Int?,
      val parentId: String?,
      val priceCurrent: Int?,
      val productId: String,
      val storeId: String?,
      val tags: List<String?>?,
      val title: String?,
      val updated: Any?,
      val userId: String,
      val variantId: String?
  ) {

    /**
     * Compares every field in declaration order and returns false on the first mismatch, and a
     * non-Droplist argument also gives false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Droplist) {
        if (__typename != other.__typename) return false
        if (created != other.created) return false
        if (expires != other.expires) return false
        if (isSmartDroplisted != other.isSmartDroplisted) return false
        if (notifyAtPrice != other.notifyAtPrice) return false
        if (originalPrice != other.originalPrice) return false
        if (parentId != other.parentId) return false
        if (priceCurrent != other.priceCurrent) return false
        if (productId != other.productId) return false
        if (storeId != other.storeId) return false
        if (tags != other.tags) return false
        if (title != other.title) return false
        if (updated != other.updated) return false
        if (userId != other.userId) return false
        if (variantId != other.variantId) return false
      } else {
        return false
      }
      return true
    }

    /**
     * Uses a 31-multiplier hash over all fields in declaration order, counting null as 0 and
     * isSmartDroplisted as 1 or 0. For example, if __typename hashes to h and created is null, the
     * result after the second step is 31*h.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (created?.hashCode() ?: 0)
      result = 31 * result + (expires?.hashCode() ?: 0)
      result = 31 * result + (if (isSmartDroplisted) 1 else 0)
      result = 31 * result + (notifyAtPrice?.hashCode() ?: 0)
      result = 31 * result + (originalPrice?.hashCode() ?: 0)
      result = 31 * result + (parentId?.hashCode() ?: 0)
      result = 31 * result + (priceCurrent?.hashCode() ?: 0)
      result = 31 * result + productId.hashCode()
      result = 31 * result + (storeId?.hashCode() ?: 0)
      result = 31 * result + (tags?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (updated?.hashCode() ?: 0)
      result = 31 * result + userId.hashCode()
      result = 31 * result + (variantId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Droplist(__typename=$__typename, created=$created, expires=$expires, isSmartDroplisted=$isSmartDroplisted, notifyAtPrice=$notifyAtPrice, originalPrice=$originalPrice, parentId=$parentId, priceCurrent=$priceCurrent, productId=$productId, storeId=$storeId, tags=$tags, title=$title, updated=$updated, userId=$userId, variantId=$variantId)"
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField>

      init {
        // Fifteen descriptors in the same order as the query selection set and the constructor.
        // tags is a nullable list, the three timestamps use CustomScalarType.TIMESTAMP, and userId
        // uses CustomScalarType.ID.
        val arg3 = arrayOf<ResponseField>(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("created", "created", null, true, CustomScalarType.TIMESTAMP, null),
            ResponseField.forCustomType("expires", "expires", null, true, CustomScalarType.TIMESTAMP, null),
            ResponseField.forBoolean("isSmartDroplisted", "isSmartDroplisted", null, false, null),
            ResponseField.forInt("notifyAtPrice", "notifyAtPrice", null, true, null),
            ResponseField.forInt("originalPrice", "originalPrice", null, true, null),
            ResponseField.forString("parentId", "parentId", null, true, null),
            ResponseField.forInt("priceCurrent", "priceCurrent", null, true, null),
            ResponseField.forString("productId", "productId", null, false, null),
            ResponseField.forString("storeId", "storeId", null, true, null),
            ResponseField.forList("tags", "tags", null, true, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forCustomType("updated", "updated", null, true, CustomScalarType.TIMESTAMP, null),
            ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null),
            ResponseField.forString("variantId", "variantId", null, true, null))
        RESPONSE_FIELDS = arg3
      }
    }
  }

  /**
   * This is the mapper returned by responseFieldMapper. It reads the single viewer field and hands
   * the nested object to CouponListReader.
   */
  class DataMapper : ResponseFieldMapper<Data> {

    override fun map(responseReader: ResponseReader): Data {
      val viewer = responseReader.readObject(Data.RESPONSE_FIELDS[0], CouponListReader)
      return Data(viewer)
    }
  }

  init {
    this.meta = meta
  }

  /**
   * Transient keeps this anonymous variables object out of Java serialisation of the query, and
   * variables() returns this same instance on every call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> =
        mutableMapOf<String, Any?>().apply {
          val local2 = this@DroplistNoProductQuery.meta
          // Only a defined meta adds the key, so an absent input sends no meta variable at all.
          if (local2.defined) put("meta", local2.value)
        }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { paramInputFieldWriter: InputFieldWriter ->
      val local2 = this@DroplistNoProductQuery.meta
      if (local2.defined) {
        val local3 = local2.value
        // A defined meta holding null is written as an explicit null object, whereas an absent
        // meta writes nothing.
        paramInputFieldWriter.writeObject("meta", if (local3 != null) ProductFilterMarshaller2(local3)
        else null)
      }
    }
  }

  public override fun equals(other: Any?): Boolean {
    val obj = this@DroplistNoProductQuery
    if (obj === other) return true
    // Two queries are equal when their meta inputs are equal, so queries with the same filter
    // compare and hash alike.
    if (other is DroplistNoProductQuery) return (obj.meta == other.meta)
    return false
  }

  public override fun hashCode(): Int = meta.hashCode()

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  /**
   * Copies the bytes into an okio Buffer and hands it to SimpleOperationResponseParser with the
   * default scalar adapters, which builds Data through this operation's mapper.
   */
  public override fun parse(byteString: ByteString): Response<Data> {
    val obj = this@DroplistNoProductQuery
    val bufferedSource = Buffer()
    bufferedSource.write(byteString)
    return SimpleOperationResponseParser.parse(
        bufferedSource, obj, ScalarTypeAdapters.DEFAULT)
  }

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  public override fun toString(): String {
    return "Mobile_getDroplistNoProductQuery(meta=$meta)"
  }

  /**
   * Returns data unchanged, since Data serves as both the raw and the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  companion object {
    val OPERATION_NAME: OperationName
    val QUERY_DOCUMENT: String

    init {
      // The query text is minified once when the class loads, and it declares $meta as a nullable
      // DroplistFilterInput, matching the optional constructor parameter.
      QUERY_DOCUMENT = QueryDocumentMinifier.minify(
          "query mobile_getDroplistNoProduct(\$meta: DroplistFilterInput) {\n  viewer {\n    __typename\n    droplist(meta: \$meta) {\n      __typename\n      created\n      expires\n      isSmartDroplisted\n      notifyAtPrice\n      originalPrice\n      parentId\n      priceCurrent\n      productId\n      storeId\n      tags\n      title\n      updated\n      userId\n      variantId\n    }\n  }\n}")
      // Shared by every instance and returned by name().
      OPERATION_NAME = object : OperationName {
        override fun name(): String = "mobile_getDroplistNoProduct"
      }
    }
  }
}
