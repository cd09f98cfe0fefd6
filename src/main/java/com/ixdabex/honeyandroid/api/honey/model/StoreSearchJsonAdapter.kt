/*
 * Converts JSON objects to StoreSearch values and back through Moshi. fromJson matches each name
 * against options, reads the value with the adapter for that property's type, and clears one bit
 * of mask0 for each optional property it sees. It then builds the result through a cached,
 * reflected Kotlin default-argument constructor, so any absent optional property takes its
 * declared default. label, name and storeId are required: a null value or a missing name throws.
 * toJson writes all fourteen names in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSearchJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearch>() {
  /**
   * selectName returns a name's position in this list, or -1 when no name matches, so the branch
   * numbers in fromJson and the mask bit each branch clears depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageSavingsPercentage",
      "couponSuccessLevel", "droplistSupport", "hideCouponSuccessRate", "honeyGoldBonus", "label",
      "logoUrl", "name", "popularity", "productOffersSupport", "publicCouponCount", "sale",
      "storeCountry", "storeId")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "averageSavingsPercentage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "couponSuccessLevel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "droplistSupport")

  private val nullableSearchHoneyGoldBonusAdapter: JsonAdapter<SearchHoneyGoldBonus?> =
      moshi.adapter(SearchHoneyGoldBonus::class.java, emptySet(), "honeyGoldBonus")

  /**
   * Shared by the required properties label, name and storeId; fromJson turns a null result from
   * it into an error that names the property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "popularity")

  private val nullableSearchStoreSaleAdapter: JsonAdapter<SearchStoreSale?> =
      moshi.adapter(SearchStoreSale::class.java, emptySet(), "sale")

  @Volatile
  private var constructorRef: Constructor<StoreSearch>? = null

  override fun fromJson(reader: JsonReader): StoreSearch? {
    var averageSavingsPercentage: Float? = null
    var couponSuccessLevel: String? = null
    var droplistSupport: Boolean? = null
    var hideCouponSuccessRate: Boolean? = null
    var honeyGoldBonus: SearchHoneyGoldBonus? = null
    var label: String? = null
    var logoUrl: String? = null
    var name: String? = null
    var popularity: Int? = null
    var productOffersSupport: Boolean? = null
    var publicCouponCount: Int? = null
    var sale: SearchStoreSale? = null
    var storeCountry: String? = null
    var storeId: String? = null
    reader.beginObject()
    // Starts with all bits set, and each optional property read clears bit n for constructor
    // parameter n; a bit still set tells the constructor to use that parameter's default. Example:
    // with only averageSavingsPercentage and popularity present, -1 and 0xfffffffe and 0xfffffeff
    // gives 0xfffffefe. Bits 5, 7 and 13, for the required properties, are never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          averageSavingsPercentage = nullableFloatAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value was null, so an explicit null reaches the
          // constructor in place of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          couponSuccessLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          droplistSupport = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hideCouponSuccessRate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          honeyGoldBonus = nullableSearchHoneyGoldBonusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          label = stringAdapter.fromJson(reader)
          // Rejects a label that is present but null; a label that never appears is caught later,
          // at the constructor call.
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        6 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        8 -> {
          popularity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          productOffersSupport = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          publicCouponCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          sale = nullableSearchStoreSaleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          storeCountry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up the synthetic constructor that takes the fourteen properties, then the Int mask,
    // then a DefaultConstructorMarker; these types must stay in the same order as the arguments
    // passed to newInstance.
    val localConstructor: Constructor<StoreSearch> = this.constructorRef ?:
        StoreSearch::class.java.getDeclaredConstructor(
            Float::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            SearchHoneyGoldBonus::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            SearchStoreSale::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // A required property still null here never appeared in the JSON, so missingProperty throws
    // before any object is built.
    return localConstructor.newInstance(
        averageSavingsPercentage,
        couponSuccessLevel,
        droplistSupport,
        hideCouponSuccessRate,
        honeyGoldBonus,
        label ?: throw Util.missingProperty("label", "label", reader),
        logoUrl,
        name ?: throw Util.missingProperty("name", "name", reader),
        popularity,
        productOffersSupport,
        publicCouponCount,
        sale,
        storeCountry,
        storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  /**
   * Refuses a null StoreSearch instead of writing JSON null. Each property value, null or not,
   * goes to its adapter, and the writer's null setting decides whether null entries appear.
   */
  override fun toJson(writer: JsonWriter, value: StoreSearch?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageSavingsPercentage")
    nullableFloatAdapter.toJson(writer, value.averageSavingsPercentage)
    writer.name("couponSuccessLevel")
    nullableStringAdapter.toJson(writer, value.couponSuccessLevel)
    writer.name("droplistSupport")
    nullableBooleanAdapter.toJson(writer, value.droplistSupport)
    writer.name("hideCouponSuccessRate")
    nullableBooleanAdapter.toJson(writer, value.hideCouponSuccessRate)
    writer.name("honeyGoldBonus")
    nullableSearchHoneyGoldBonusAdapter.toJson(writer, value.honeyGoldBonus)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value.logoUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("popularity")
    nullableIntAdapter.toJson(writer, value.popularity)
    writer.name("productOffersSupport")
    nullableBooleanAdapter.toJson(writer, value.productOffersSupport)
    writer.name("publicCouponCount")
    nullableIntAdapter.toJson(writer, value.publicCouponCount)
    writer.name("sale")
    nullableSearchStoreSaleAdapter.toJson(writer, value.sale)
    writer.name("storeCountry")
    nullableStringAdapter.toJson(writer, value.storeCountry)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("StoreSearch").append(')') }
}
