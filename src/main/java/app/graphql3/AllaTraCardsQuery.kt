/*
 * Describes one GraphQL query that fetches a user's cards and turns the reply into typed Kotlin
 * objects. The query object holds the userId, passes it to Apollo through the variables object
 * both as a marshalled ID input and as a plain map, and supplies the minified document and the
 * operation name. On parse, the reply bytes go to SimpleOperationResponseParser, which takes a
 * DataMapper from responseFieldMapper and reads the response using the FIELDS arrays of the nested
 * classes. Data holds a list of GetAllaTraCard, each wrapping a CardData whose product, store and
 * transaction parts may be null. Every nested class compares and hashes by all of its fields.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation
import com.apollographql.apollo.api.internal.ResponseReader

import app.search.CustomScalarType
import app.search.NotificationType
import app.store2.ProductMinimalFragment
import app.store2.StoreMinimalFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString

/**
 * Query for getAllaTraCards for one user. userId is the only state, so equals, hashCode
 * and toString depend on it alone.
 */
class AllaTraCardsQuery(val userId: String) :
  QueryOperation<AllaTraCardsQuery.Data, AllaTraCardsQuery.Data, Operation.Variables> {
  /**
   * Returns the text minified once in the companion, so every call gives back the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This name must match the operation name inside QUERY_DOCUMENT, and both read
   * mobile_getAllaTraCards.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity wrap: the operation's result type is Data itself, so a null data passes through as
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Built once per query and marked transient on the JVM, so serializers that honour that flag
   * skip it. Both methods read the enclosing query's userId each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The key userId and the ID scalar type must match the $userId: ID! declaration in
          // QUERY_DOCUMENT, or the server will not bind the value.
          writer.writeCustom("userId", CustomScalarType.ID, this@AllaTraCardsQuery.userId)
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      // Each call returns its own LinkedHashMap, which keeps insertion order. Here it holds the
      // single entry userId.
      val valueMap = LinkedHashMap<String, Any?>()
      valueMap["userId"] = this@AllaTraCardsQuery.userId
      return valueMap
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Copies the bytes into an okio Buffer, because the parser reads from a buffered source. It then
   * parses with Apollo's default scalar adapters, not with any set passed in by a caller.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return SimpleOperationResponseParser.parse(buffer, this, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Returns a new, stateless DataMapper on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AllaTraCardsQuery) return this.userId == other.userId
    return false
  }

  override fun hashCode(): Int {
    return this.userId.hashCode()
  }

  override fun toString(): String = "Mobile_getAllaTraCardsQuery(userId=" + this.userId + ")"

  /**
   * The payload of one card. Product, store and transaction are each marked optional in FIELDS
   * (the true flag) and are nullable here, so a card may carry any mix of them.
   */
  class CardData(
    val typename: String,
    val product: Product2?,
    val store: Store2?,
    val transaction: Transaction?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is CardData) {
        if (this.typename == other.typename && this.product == other.product &&
            this.store == other.store && this.transaction == other.transaction) return true
        return false
      }
      return false
    }

    override fun hashCode(): Int {
      // Folds the four hashes with the multiply-by-31 scheme, and each null field counts as 0. For
      // example, with only typename set and hashing to h, the result is h*31*31*31 = 29791h.
      var result = (((this.typename.hashCode() * 31) + (this.product?.hashCode() ?: 0)) *
          31 + (this.store?.hashCode() ?: 0)) * 31
      return result + (this.transaction?.hashCode() ?: 0)
    }

    override fun toString(): String = "Data1(__typename=" + this.typename + ", product=" + this.product + ", store=" + this.store + ", transaction=" + this.transaction + ")"

    companion object {
      /**
       * The entries follow the selection order in QUERY_DOCUMENT: a required __typename (false),
       * then three optional objects.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("product", "product", null, true, null),
        ResponseField.forObject("store", "store", null, true, null),
        ResponseField.forObject("transaction", "transaction", null, true, null)
      )
    }
  }

  /**
   * Reads the getAllaTraCards list, using SearchResultMapper for each item. A null list or a null
   * item throws at the !!, which matches the field being declared required.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(reader.readList(Data.FIELDS[0], SearchResultMapper)!!.map { it!! })
  }

  /**
   * The root of the reply, holding the cards listed under getAllaTraCards.
   */
  class Data(val getAllaTraCards: List<GetAllaTraCard>) : Operation.Data {
    // No normalized cache is used, so only the cards' __typename entries are written back.
    override fun marshaller() = ResponseFieldMarshaller { w -> w.writeList(FIELDS[0], getAllaTraCards) { cards, lw -> cards?.forEach { c -> lw.writeObject(ResponseFieldMarshaller { it.writeString(GetAllaTraCard.FIELDS[0], c.typename) }) } } }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) return this.getAllaTraCards == other.getAllaTraCards
      return false
    }

    override fun hashCode(): Int {
      return this.getAllaTraCards.hashCode()
    }

    override fun toString(): String = "Data(getAllaTraCards=" + this.getAllaTraCards + ")"

    companion object {
      /**
       * The argument map marks userId as a reference to the operation variable userId rather than
       * a literal value. Because of this, one static FIELDS entry serves every query instance,
       * whatever the user.
       */
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("getAllaTraCards", "getAllaTraCards", mapOf<String, Any?>("userId" to mapOf<String, String>("kind" to "Variable",
          "variableName" to "userId")), false, emptyList()))
    }
  }

  /**
   * The product part of a card: its __typename, plus the productMinimalFragment fields wrapped in
   * ProductFragments.
   */
  class Product2(val typename: String, val fragments: ProductFragments) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Product2) {
        if (this.typename == other.typename && this.fragments == other.fragments) return true
        return false
      }
      return false
    }

    /**
     * For example, a typename hash h and a fragments hash f give 31h + f.
     */
    override fun hashCode(): Int = this.typename.hashCode() * 31 + this.fragments.hashCode()

    override fun toString(): String = "Product(__typename=" + this.typename + ", fragments=" + this.fragments + ")"

    class ProductFragments(val productMinimalFragment: ProductMinimalFragment) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ProductFragments) return this.productMinimalFragment ==
            other.productMinimalFragment
        return false
      }

      override fun hashCode(): Int = this.productMinimalFragment.hashCode()

      override fun toString(): String = "Fragments(productMinimalFragment=" + this.productMinimalFragment + ")"

      companion object {
        /**
         * The fragment entry carries an empty list of type conditions.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  /**
   * The store part of a card: its __typename, plus the storeMinimalFragment fields wrapped in
   * StoreFragments.
   */
  class Store2(val typename: String, val fragments: StoreFragments) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Store2) {
        if (this.typename == other.typename && this.fragments == other.fragments) return true
        return false
      }
      return false
    }

    override fun hashCode(): Int = this.typename.hashCode() * 31 + this.fragments.hashCode()

    override fun toString(): String = "Store(__typename=" + this.typename + ", fragments=" + this.fragments + ")"

    class StoreFragments(val storeMinimalFragment: StoreMinimalFragment) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is StoreFragments) return this.storeMinimalFragment == other.storeMinimalFragment
        return false
      }

      override fun hashCode(): Int = this.storeMinimalFragment.hashCode()

      override fun toString(): String = "Fragments(storeMinimalFragment=" + this.storeMinimalFragment + ")"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  /**
   * value is a required Int and store is optional. The store reads storeMinimalFragment through
   * TransactionStore, a class separate from Store2.
   */
  class Transaction(
    val typename: String,
    val store: TransactionStore?,
    val value: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Transaction) {
        if (this.typename == other.typename && this.store == other.store &&
            this.value == other.value) return true
        return false
      }
      return false
    }

    override fun hashCode(): Int {
      // Integer.hashCode(value) is value itself. So with a typename hash h, a null store and value
      // 5, the result is 961h + 5.
      var result = ((this.typename.hashCode() * 31 + (this.store?.hashCode() ?: 0)) *
          31) + Integer.hashCode(this.value)
      return result
    }

    override fun toString(): String = "Transaction(__typename=" + this.typename + ", store=" + this.store + ", value=" + this.value + ")"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("store", "store", null, true, null),
          ResponseField.forInt("value", "value", null, false, null))
    }
  }

  /**
   * The store nested under a transaction. It is shaped like Store2 but kept as its own type.
   */
  class TransactionStore(val typename: String, val fragments: TransactionStoreFragments) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is TransactionStore) {
        if (this.typename == other.typename && this.fragments == other.fragments) return true
        return false
      }
      return false
    }

    override fun hashCode(): Int = this.typename.hashCode() * 31 + this.fragments.hashCode()

    override fun toString(): String = "Store1(__typename=" + this.typename + ", fragments=" + this.fragments + ")"

    class TransactionStoreFragments(val storeMinimalFragment: StoreMinimalFragment) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TransactionStoreFragments) return this.storeMinimalFragment ==
            other.storeMinimalFragment
        return false
      }

      override fun hashCode(): Int = this.storeMinimalFragment.hashCode()

      override fun toString(): String = "Fragments(storeMinimalFragment=" + this.storeMinimalFragment + ")"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  /**
   * One card as the server returns it. Every field is marked required in FIELDS, and the Kotlin
   * types are non-null to match.
   */
  class GetAllaTraCard(
    val typename: String,
    val cardId: String,
    val data: CardData,
    val type: NotificationType,
    val viewed: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is GetAllaTraCard) {
        if (this.typename == other.typename && this.cardId == other.cardId && this.data == other.data
            && this.type == other.type && this.viewed == other.viewed) return true
        return false
      }
      return false
    }

    override fun hashCode(): Int {
      // Continues the 31 fold over typename, cardId, data and type, then adds viewed as 1 or 0. So
      // two cards that differ only in viewed have hashes that differ by exactly 1.
      var result = ((this.typename.hashCode() * 31 + this.cardId.hashCode()) * 31 + this.data.hashCode()) * 31
      result = (result + this.type.hashCode()) * 31 + (if (this.viewed) 1 else 0)
      return result
    }

    override fun toString(): String = "GetAllaTraCard(__typename=" + this.typename + ", cardId=" + this.cardId + ", data=" + this.data + ", type=" + this.type + ", viewed=" + this.viewed + ")"

    companion object {
      /**
       * cardId is read as the ID custom scalar, and type is declared as an enum field.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("cardId", "cardId", null, false, CustomScalarType.ID, null),
          ResponseField.forObject("data", "data", null, false, null), ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forBoolean("viewed", "viewed", null, false, null))
    }
  }

  /**
   * The document selects storeMinimalFragment twice, once under data.store and once under
   * transaction.store. That is why both Store2 and TransactionStore hold a StoreMinimalFragment.
   */
  companion object {
    // Prepares the query document once when the class is loaded.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query mobile_getAllaTraCards(\$userId: ID!) {\n  getAllaTraCards(userId: \$userId) {\n    __typename\n    cardId\n    data {\n      __typename\n      product {\n        __typename\n        ...productMinimalFragment\n      }\n      store {\n        __typename\n        ...storeMinimalFragment\n      }\n      transaction {\n        __typename\n        store {\n          __typename\n          ...storeMinimalFragment\n        }\n        value\n      }\n    }\n    type\n    viewed\n  }\n}\nfragment productMinimalFragment on Product {\n  __typename\n  imageUrlPrimary\n  priceCurrent\n  priceList\n  productId\n  storeId\n  title\n}\nfragment storeMinimalFragment on Store {\n  __typename\n  label\n  logoUrl\n  name\n  storeId\n  url\n}")

    /**
     * Returned by name(). This single anonymous OperationName is shared by every instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "mobile_getAllaTraCards"
    }
  }
}
