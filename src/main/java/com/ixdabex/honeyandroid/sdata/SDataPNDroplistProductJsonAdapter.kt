/*
 * Converts SDataPNDroplistProduct to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and reads every known value through one shared nullable String
 * adapter. It records in a bit mask which fields appeared, and the mask then chooses between the
 * plain constructor and a cached reflective constructor that applies defaults. toJson writes all
 * ten fields in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SDataPNDroplistProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SDataPNDroplistProduct>() {

  /**
   * The order here sets the index that selectName returns, and both the when branches and the mask
   * bits depend on that index.
   */
  private val options = JsonReader.Options.of(
      "droplistId",
      "merchId",
      "productId",
      "imageUrl",
      "originalPrice",
      "price",
      "shopUrl",
      "title",
      "variantId",
      "dealScore",
  )

  /**
   * Looked up the first time an object is missing a field, then reused; because it is volatile,
   * other threads see the stored reference, though two threads may each look it up once.
   */
  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<SDataPNDroplistProduct>? = null

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "droplistId")

  override fun fromJson(reader: JsonReader): SDataPNDroplistProduct {
    // Starts with all bits set, and each known key clears the bit for its index, so a bit still
    // set marks a parameter that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    var droplistId: String? = null
    var merchId: String? = null
    var productId: String? = null
    var imageUrl: String? = null
    var originalPrice: String? = null
    var price: String? = null
    var shopUrl: String? = null
    var title: String? = null
    var variantId: String? = null
    var dealScore: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is read as null but still counts as present, so its bit is cleared; a
          // repeated key overwrites the earlier value.
          droplistId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          merchId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          productId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          originalPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          shopUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          variantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          dealScore = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        -1 -> {
          // selectName returns -1 for any name not in options, and the name and its whole value,
          // nested or not, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1024 is -1 with the low ten bits cleared, so this holds only when all ten keys were seen.
    // For example, input with only price leaves mask0 at -33 (bit 5 cleared), which takes the
    // reflective path where the other nine fields take their defaults.
    return if (mask0 == -1024) {
      SDataPNDroplistProduct(
        droplistId = droplistId,
        merchId = merchId,
        productId = productId,
        imageUrl = imageUrl,
        originalPrice = originalPrice,
        price = price,
        shopUrl = shopUrl,
        title = title,
        variantId = variantId,
        dealScore = dealScore,
      )
    } else {
      // The signature is the ten parameters plus the Int mask and the DefaultConstructorMarker
      // that Kotlin adds for default arguments; the marker is passed as null.
      val localConstructor: Constructor<SDataPNDroplistProduct> = this.constructorRef ?: SDataPNDroplistProduct::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        droplistId,
        merchId,
        productId,
        imageUrl,
        originalPrice,
        price,
        shopUrl,
        title,
        variantId,
        dealScore,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SDataPNDroplistProduct?) {
    if (value_ == null) {
      // A null object is refused; nullSafe() wraps the adapter so that it writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is named even when its value is null; if serializeNulls is off on the writer,
    // null values and their names are left out.
    writer.name("droplistId")
    nullableStringAdapter.toJson(writer, value_.droplistId)
    writer.name("merchId")
    nullableStringAdapter.toJson(writer, value_.merchId)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("originalPrice")
    nullableStringAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("shopUrl")
    nullableStringAdapter.toJson(writer, value_.shopUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("variantId")
    nullableStringAdapter.toJson(writer, value_.variantId)
    writer.name("dealScore")
    nullableStringAdapter.toJson(writer, value_.dealScore)
    writer.endObject()
  }

  /**
   * The capacity 44 equals the length of the finished text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SDataPNDroplistProduct").append(')') }
}
