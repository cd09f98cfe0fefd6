/*
 * Converts CouponData to and from JSON through Moshi adapters fetched once at construction. Every
 * field is nullable, so no key is required, a null value is accepted for each, and any subset of
 * keys decodes without unexpectedNull or missingProperty checks.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CouponDataJsonAdapter(moshi: Moshi) : JsonAdapter<CouponData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "rank", "expires",
      "successCount24h", "successRate", "averageSavings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Shared by rank and successCount24h. The boxed Int type lets a JSON null map to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expires")

  /**
   * Shared by successRate and averageSavings.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "successRate")

  override fun toString(): String = "GeneratedJsonAdapter(CouponData)"

  override fun fromJson(reader: JsonReader): CouponData {
    var code: String? = null
    var rank: Int? = null
    var expires: Long? = null
    var successCount24h: Int? = null
    var successRate: Float? = null
    var averageSavings: Float? = null
    reader.beginObject()
    // Keys map by their position in options. For example, {"rank":3,"foo":true} sets rank to 3,
    // skips foo, and leaves the other five fields null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> rank = nullableIntAdapter.fromJson(reader)
        2 -> expires = nullableLongAdapter.fromJson(reader)
        3 -> successCount24h = nullableIntAdapter.fromJson(reader)
        4 -> successRate = nullableFloatAdapter.fromJson(reader)
        5 -> averageSavings = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six values are passed explicitly, so CouponData's null defaults are not relied on, and
    // an absent key cannot be told apart from an explicit null.
    return CouponData(
        code = code,
        rank = rank,
        expires = expires,
        successCount24h = successCount24h,
        successRate = successRate,
        averageSavings = averageSavings
    )
  }

  override fun toJson(writer: JsonWriter, value: CouponData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in the order of options, null ones included, and the writer's null
    // handling decides their output.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value.rank)
    writer.name("expires")
    nullableLongAdapter.toJson(writer, value.expires)
    writer.name("successCount24h")
    nullableIntAdapter.toJson(writer, value.successCount24h)
    writer.name("successRate")
    nullableFloatAdapter.toJson(writer, value.successRate)
    writer.name("averageSavings")
    nullableFloatAdapter.toJson(writer, value.averageSavings)
    writer.endObject()
  }
}
