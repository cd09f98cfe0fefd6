/*
 * Converts PNDroplistItem to and from JSON with Moshi under snake_case keys. fromJson reads each
 * key into a local and clears one mask bit per parameter seen. It builds the item with the primary
 * constructor when all ten parameters were read, otherwise with a synthetic default-argument
 * constructor looked up once by reflection and cached. toJson writes all ten properties in
 * declaration order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PNDroplistItemJsonAdapter(moshi: Moshi) : JsonAdapter<PNDroplistItem>() {
  @Volatile
  private var constructorRef: Constructor<PNDroplistItem>? = null

  /**
   * Each name's position is the index selectName returns and also the mask bit its branch clears,
   * so order must stay in step with fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("droplist_id",
      "merch_id", "product_id", "image_url", "original_price", "current_price", "shop_url",
      "title", "variant_id", "deal_score")

  /**
   * One adapter serves all eight String properties, every one of them nullable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "droplist_id")

  /**
   * The boxed Int type is requested so that a JSON null price is accepted rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "original_price")

  /**
   * Every property is nullable, so an explicit null is stored and clears its bit just like a
   * value; only absent keys reach the constructor defaults. Unknown keys are skipped, and with a
   * repeated key the last value wins.
   */
  override fun fromJson(reader: JsonReader): PNDroplistItem {
      reader.beginObject()
      // Bit i stands for option index i. Example: input with only title and current_price clears
      // bits 7 and 5, leaving 0xFFFFFF5F; that is not 0xFFFFFC00, so the reflective path runs. An
      // empty object keeps -1 and defaults every field.
      var mask: Int = -1
      var droplistId: String? = null
      var merchId: String? = null
      var productId: String? = null
      var imageUrl: String? = null
      var originalPrice: Int? = null
      var currentPrice: Int? = null
      var shopUrl: String? = null
      var title: String? = null
      var variantId: String? = null
      var dealScore: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  droplistId = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFFE.toInt()
              }
              1 -> {
                  merchId = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFFD.toInt()
              }
              2 -> {
                  productId = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFFB.toInt()
              }
              3 -> {
                  imageUrl = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFF7.toInt()
              }
              4 -> {
                  originalPrice = this.nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFEF.toInt()
              }
              5 -> {
                  currentPrice = this.nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFDF.toInt()
              }
              6 -> {
                  shopUrl = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFFBF.toInt()
              }
              7 -> {
                  title = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFF7F.toInt()
              }
              8 -> {
                  variantId = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFEFF.toInt()
              }
              9 -> {
                  dealScore = this.nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xFFFFFDFF.toInt()
              }
          }
      }
      reader.endObject()
      val result: PNDroplistItem
      // Every parameter was read, so the primary constructor can be called directly.
      if (mask == 0xFFFFFC00.toInt()) {
          result = PNDroplistItem(droplistId, merchId, productId, imageUrl, originalPrice,
              currentPrice, shopUrl, title, variantId, dealScore)
      } else {
          // Missing values fall back to the constructor defaults selected by the mask.
          val localConstructor: Constructor<PNDroplistItem> = this.constructorRef
              ?: PNDroplistItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The mask tells the synthetic constructor which arguments to replace with defaults; the
          // trailing null fills the marker slot.
          result = localConstructor.newInstance(droplistId, merchId, productId, imageUrl, originalPrice,
              currentPrice, shopUrl, title, variantId, dealScore, mask, null)
      }
      return result
  }

  /**
   * Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to accept it.
   */
  override fun toJson(writer: JsonWriter, `value`: PNDroplistItem?) {
      @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") if (value === null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("droplist_id")
      this.nullableStringAdapter.toJson(writer, value.droplistId)
      writer.name("merch_id")
      this.nullableStringAdapter.toJson(writer, value.merchId)
      writer.name("product_id")
      this.nullableStringAdapter.toJson(writer, value.productId)
      writer.name("image_url")
      this.nullableStringAdapter.toJson(writer, value.imageUrl)
      writer.name("original_price")
      this.nullableIntAdapter.toJson(writer, value.originalPrice)
      writer.name("current_price")
      this.nullableIntAdapter.toJson(writer, value.currentPrice)
      writer.name("shop_url")
      this.nullableStringAdapter.toJson(writer, value.shopUrl)
      writer.name("title")
      this.nullableStringAdapter.toJson(writer, value.title)
      writer.name("variant_id")
      this.nullableStringAdapter.toJson(writer, value.variantId)
      writer.name("deal_score")
      this.nullableStringAdapter.toJson(writer, value.dealScore)
      writer.endObject()
  }

  /**
   * Capacity 36 equals the length of the appended text.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(PNDroplistItem)")
  }
}
