/*
 * Converts StoreDeal objects to and from JSON with Moshi, using field adapters obtained once from
 * the Moshi instance. fromJson reads keys in any order into local variables. It rejects nulls and
 * missing keys for the five non-nullable fields, and it records in a bit mask whether "store"
 * appeared. When "store" appeared, the primary constructor is called directly; otherwise a cached,
 * reflectively found defaults constructor lets StoreDeal's own default for store apply. toJson
 * writes all eight keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(kotlin.ExperimentalStdlibApi::class)
class StoreDealJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDeal>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dealId", "code", "description",
      "appliedCount", "appliedLastTs", "rank", "hidden", "store")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dealId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appliedCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "appliedLastTs")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "rank")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hidden")

  private val nullableStoreBasicInfoAdapter: JsonAdapter<StoreBasicInfo?> =
      moshi.adapter(StoreBasicInfo::class.java, emptySet(), "store")

  @Volatile
  private var constructorRef: Constructor<StoreDeal>? = null

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(StoreDeal)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoreDeal").append(')') }

  override fun fromJson(reader: JsonReader): StoreDeal {
    var dealId: String? = null
    var appliedCount: Int? = null
    var appliedLastTs: Long? = null
    var rank: Double? = null
    var hidden: Boolean? = null
    var store: StoreBasicInfo? = null
    var code: String? = null
    var description: String? = null

    // All bits start set; only bit 7 (0x80, the store parameter) is ever cleared, and clearing it
    // means that key was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped; a repeated known key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          dealId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          // A present but null value fails here with unexpectedNull, while an absent key passes
          // the loop and fails later with missingProperty.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        3 -> {
          appliedCount = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          appliedLastTs = longAdapter.fromJson(reader)
          if (appliedLastTs == null) {
            throw Util.unexpectedNull("appliedLastTs", "appliedLastTs", reader)
          }
        }
        5 -> {
          rank = doubleAdapter.fromJson(reader)
          if (rank == null) {
            throw Util.unexpectedNull("rank", "rank", reader)
          }
        }
        6 -> {
          hidden = booleanAdapter.fromJson(reader)
          if (hidden == null) {
            throw Util.unexpectedNull("hidden", "hidden", reader)
          }
        }
        7 -> {
          store = nullableStoreBasicInfoAdapter.fromJson(reader)
          // Cleared even when the value is null, so an explicit null store is kept rather than
          // replaced by the default.
          mask = mask and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object containing "store" gives mask = -1 and 0xffffff7f = 0xffffff7f and takes
    // this direct path; without it, mask stays -1 and the reflective path runs.
    if (mask == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StoreDeal(
        dealId = dealId,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        appliedCount = appliedCount,
        appliedLastTs = appliedLastTs ?: throw Util.missingProperty("appliedLastTs",
            "appliedLastTs", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        hidden = hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
        store = store
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StoreDeal> = this.constructorRef ?:
          StoreDeal::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Long::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          StoreBasicInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters take their defaults, and the
      // trailing null fills its marker parameter; required values are checked first, so a missing
      // one throws missingProperty before the call.
      return localConstructor.newInstance(
          dealId,
          code ?: throw Util.missingProperty("code", "code", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          appliedCount,
          appliedLastTs ?: throw Util.missingProperty("appliedLastTs", "appliedLastTs", reader),
          rank ?: throw Util.missingProperty("rank", "rank", reader),
          hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
          store,
          mask,
          null
      )
    }
  }

  /**
   * A null throws before anything is written, so the writer is left unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: StoreDeal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the nullable ones; whether a null value is actually emitted
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("dealId")
    nullableStringAdapter.toJson(writer, value_.dealId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("appliedCount")
    nullableIntAdapter.toJson(writer, value_.appliedCount)
    writer.name("appliedLastTs")
    longAdapter.toJson(writer, value_.appliedLastTs)
    writer.name("rank")
    doubleAdapter.toJson(writer, value_.rank)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.hidden)
    writer.name("store")
    nullableStoreBasicInfoAdapter.toJson(writer, value_.store)
    writer.endObject()
  }
}
