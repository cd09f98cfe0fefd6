/*
 * Converts CartOrder objects to and from JSON objects for Moshi. fromJson reads each key through
 * the options table, and the key's position picks both its branch and the bit it clears in the
 * default mask. It collects values in locals, then builds the object through CartOrder's defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson writes
 * the same 23 keys in the same order from the object's properties. Both directions share one
 * delegate adapter per property type, taken from the Moshi instance at construction.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is requested from moshi in the constructor, so if an adapter for a nested
 * type cannot be found, the error comes when this adapter is created, not on the first parse.
 */
class CartOrderJsonAdapter(moshi: Moshi) : JsonAdapter<CartOrder>() {
    /**
     * selectName returns the position of a key in this list, from 0 to 22. The list must stay
     * aligned with the when branches in fromJson and with the constructor parameter order, because
     * index i also selects mask bit i.
     */
    private val options = JsonReader.Options.of("id","emailUsed","honeyOrderId","orderedAt","orderNumber","orderPackages","products","savings","shipping","shippingAddress","store","status","subTotal","tax","total","twoTapOrderError","displayTax","displayTotal","displaySavings","displayShipping","displaySubTotal","paymentMethod","virtualCreditCardLastFour")
  /**
   * Shared by the two required strings, id and honeyOrderId. If it yields null, fromJson turns
   * that into an unexpectedNull error; the name argument is only the first property it serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "emailUsed")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
      Long::class.javaObjectType, emptySet(), "orderedAt")
  private val nullableCollectionOfOrderPackageAdapter:
      JsonAdapter<Collection<OrderPackage>?> = moshi.adapter(Types.newParameterizedType(Collection::class.java,
      OrderPackage::class.java), emptySet(), "orderPackages")
  private val nullableCollectionOfCartOrderProductAdapter:
      JsonAdapter<Collection<CartOrderProduct>?> = moshi.adapter(Types.newParameterizedType(Collection::class.java,
      CartOrderProduct::class.java), emptySet(), "products")
  /**
   * Shared by all ten Int? properties; "savings" is just the first of them.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "savings")
  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(
      Address::class.java, emptySet(), "shippingAddress")
  private val nullableStoreAdapter: JsonAdapter<CartOrder.Store?> = moshi.adapter(CartOrder.Store::class.java,
      emptySet(), "store")
  private val nullableTwoTapOrderErrorAdapter: JsonAdapter<TwoTapOrderError?> = moshi.adapter(
      TwoTapOrderError::class.java, emptySet(), "twoTapOrderError")
  private val nullablePaymentMethodSnapshotAdapter: JsonAdapter<PaymentMethodSnapshot?> = moshi.adapter(
      PaymentMethodSnapshot::class.java, emptySet(), "paymentMethod")

  @Volatile
  private var constructorRef: Constructor<CartOrder>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CartOrder"})"
  /**
   * beginObject is called unconditionally, so a top-level JSON null or non-object fails here
   * instead of returning null.
   */
  override fun fromJson(reader: JsonReader): CartOrder? {
      reader.beginObject()
      // Each set bit tells the synthetic constructor to use that parameter's default value.
      var mask = -1
      // For an optional property whose bit stays set, this null is only a placeholder that the
      // defaults constructor replaces.
      var id: String? = null
      var emailUsed: String? = null
      var honeyOrderId: String? = null
      var orderedAt: Long? = null
      var orderNumber: String? = null
      var orderPackages: Collection<OrderPackage>? = null
      var products: Collection<CartOrderProduct>? = null
      var savings: Int? = null
      var shipping: Int? = null
      var shippingAddress: Address? = null
      var store: CartOrder.Store? = null
      var status: String? = null
      var subTotal: Int? = null
      var tax: Int? = null
      var total: Int? = null
      var twoTapOrderError: TwoTapOrderError? = null
      var displayTax: Int? = null
      var displayTotal: Int? = null
      var displaySavings: Int? = null
      var displayShipping: Int? = null
      var displaySubTotal: Int? = null
      var paymentMethod: PaymentMethodSnapshot? = null
      var virtualCreditCardLastFour: String? = null
      // If a key repeats, it is read again and the later value wins; clearing its bit a second
      // time changes nothing.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys are dropped. skipName consumes the name and skipValue the whole
                  // value, including nested arrays or objects, so the loop stays aligned on the
                  // next name.
                  reader.skipName()
                  reader.skipValue()
              }
              // A JSON null for id fails here at once; an absent id is detected only after the
              // loop, as missingProperty.
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> {
                  emailUsed = nullableStringAdapter.fromJson(reader)
                  // 0xfffffffd is every bit except bit 1, matching emailUsed's position 1 in
                  // options.
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> honeyOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("honeyOrderId",
                  "honeyOrderId", reader)
              3 -> {
                  orderedAt = nullableLongAdapter.fromJson(reader)
                  // Clears bit 3. Bit 2, which belongs to honeyOrderId, is never cleared because
                  // that property is required and always passed explicitly.
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> {
                  orderNumber = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffffef.toInt()
              }
              5 -> {
                  orderPackages = nullableCollectionOfOrderPackageAdapter.fromJson(reader)
                  mask = mask and 0xffffffdf.toInt()
              }
              6 -> {
                  products = nullableCollectionOfCartOrderProductAdapter.fromJson(reader)
                  mask = mask and 0xffffffbf.toInt()
              }
              7 -> {
                  savings = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xffffff7f.toInt()
              }
              8 -> {
                  shipping = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffffeff.toInt()
              }
              9 -> {
                  shippingAddress = nullableAddressAdapter.fromJson(reader)
                  mask = mask and 0xfffffdff.toInt()
              }
              10 -> {
                  store = nullableStoreAdapter.fromJson(reader)
                  mask = mask and 0xfffffbff.toInt()
              }
              11 -> {
                  status = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xfffff7ff.toInt()
              }
              12 -> {
                  subTotal = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xffffefff.toInt()
              }
              13 -> {
                  tax = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xffffdfff.toInt()
              }
              14 -> {
                  total = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xffffbfff.toInt()
              }
              15 -> {
                  twoTapOrderError = nullableTwoTapOrderErrorAdapter.fromJson(reader)
                  mask = mask and 0xffff7fff.toInt()
              }
              16 -> {
                  displayTax = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffeffff.toInt()
              }
              17 -> {
                  displayTotal = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffdffff.toInt()
              }
              18 -> {
                  displaySavings = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffbffff.toInt()
              }
              19 -> {
                  displayShipping = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfff7ffff.toInt()
              }
              20 -> {
                  displaySubTotal = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xffefffff.toInt()
              }
              21 -> {
                  paymentMethod = nullablePaymentMethodSnapshotAdapter.fromJson(reader)
                  mask = mask and 0xffdfffff.toInt()
              }
              22 -> {
                  virtualCreditCardLastFour = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffbfffff.toInt()
              }
          }
      }
      // Required properties are checked only after the whole object has been consumed.
      reader.endObject()
      // The argument types list the 23 properties in declaration order, then the Int mask and
      // c.DEFAULT_CONSTRUCTOR_MARKER. Any change to CartOrder's constructor must be mirrored here and in newInstance.
      val localConstructor: Constructor<CartOrder> = this.constructorRef ?:
          CartOrder::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, String::class.java,
          Collection::class.java, Collection::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Address::class.java, CartOrder.Store::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, TwoTapOrderError::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, PaymentMethodSnapshot::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Receives the collected values, the mask, and null for the marker parameter, and the
      // defaults constructor replaces each argument whose bit is still set. A missing id or
      // honeyOrderId throws here before any object exists. Exceptions thrown inside CartOrder's
      // constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), emailUsed,
          honeyOrderId ?: throw Util.missingProperty("honeyOrderId", "honeyOrderId", reader), orderedAt, orderNumber,
          orderPackages, products, savings, shipping, shippingAddress, store, status, subTotal, tax,
          total, twoTapOrderError, displayTax, displayTotal, displaySavings, displayShipping,
          displaySubTotal, paymentMethod, virtualCreditCardLastFour, mask, null)
  }

  /**
   * Writes every property in options order. Whether names with null values are emitted depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CartOrder?) {
      if (value == null) {
          // Only the root value must be non-null; nullSafe() writes a null root without calling
          // this method.
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("emailUsed")
      nullableStringAdapter.toJson(writer, value.emailUsed)
      writer.name("honeyOrderId")
      stringAdapter.toJson(writer, value.honeyOrderId)
      writer.name("orderedAt")
      nullableLongAdapter.toJson(writer, value.orderedAt)
      writer.name("orderNumber")
      nullableStringAdapter.toJson(writer, value.orderNumber)
      writer.name("orderPackages")
      nullableCollectionOfOrderPackageAdapter.toJson(writer, value.orderPackages)
      writer.name("products")
      nullableCollectionOfCartOrderProductAdapter.toJson(writer, value.products)
      writer.name("savings")
      nullableIntAdapter.toJson(writer, value.savings)
      writer.name("shipping")
      nullableIntAdapter.toJson(writer, value.shipping)
      writer.name("shippingAddress")
      nullableAddressAdapter.toJson(writer, value.shippingAddress)
      writer.name("store")
      nullableStoreAdapter.toJson(writer, value.store)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value.status)
      writer.name("subTotal")
      nullableIntAdapter.toJson(writer, value.subTotal)
      writer.name("tax")
      nullableIntAdapter.toJson(writer, value.tax)
      writer.name("total")
      nullableIntAdapter.toJson(writer, value.total)
      writer.name("twoTapOrderError")
      nullableTwoTapOrderErrorAdapter.toJson(writer, value.twoTapOrderError)
      writer.name("displayTax")
      nullableIntAdapter.toJson(writer, value.displayTax)
      writer.name("displayTotal")
      nullableIntAdapter.toJson(writer, value.displayTotal)
      writer.name("displaySavings")
      nullableIntAdapter.toJson(writer, value.displaySavings)
      writer.name("displayShipping")
      nullableIntAdapter.toJson(writer, value.displayShipping)
      writer.name("displaySubTotal")
      nullableIntAdapter.toJson(writer, value.displaySubTotal)
      writer.name("paymentMethod")
      nullablePaymentMethodSnapshotAdapter.toJson(writer, value.paymentMethod)
      writer.name("virtualCreditCardLastFour")
      nullableStringAdapter.toJson(writer, value.virtualCreditCardLastFour)
      writer.endObject()
  }
}
