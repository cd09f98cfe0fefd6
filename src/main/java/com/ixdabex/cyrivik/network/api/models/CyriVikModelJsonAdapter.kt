/*
 * Reads and writes one CyriVikModel as a JSON object with nine keys, sharing one adapter per value
 * type across the matching fields. Parsing collects each value into a nullable local while
 * scanning keys in any order, and builds the model only after the object closes. This gives two
 * kinds of failure: a key present with JSON null fails at once inside the loop, while an absent
 * key fails afterwards at construction. Unknown keys are skipped.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CyriVikModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CyriVikModel>() {
  /**
   * The positions here are the indices that selectName returns and must line up with branches 0 to
   * 8 below; for example, startTime is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seed",
      "cyriVikId", "isAA", "type", "populationAllocation", "storeId", "monitorVersion",
      "startTime", "endTime")

  /**
   * One string adapter is shared by seed, cyriVikId, type, storeId and monitorVersion.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "seed")

  /**
   * The adapter is requested for a primitive type, so it reads JSON booleans directly; the
   * trailing name only labels lookup errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAA")

  /**
   * Values are read as ints, so a number such as 3000000000 or 1.5, which an Int cannot hold
   * exactly, fails instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "populationAllocation")

  /**
   * Shared by startTime and endTime; the two values are not checked against each other.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startTime")

  override fun fromJson(reader: JsonReader): CyriVikModel {
    // Null here means the key has not been seen yet; a repeated key overwrites, so its last
    // occurrence wins.
    var seed: String? = null
    var cyriVikId: String? = null
    var isAA: Boolean? = null
    var type: String? = null
    var populationAllocation: Int? = null
    var storeId: String? = null
    var monitorVersion: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The elvis turns an explicit JSON null into an immediate exception that names the
          // property.
          seed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seed", "seed", reader)
        }
        1 -> {
          cyriVikId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cyriVikId", "cyriVikId", reader)
        }
        2 -> {
          isAA = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAA", "isAA", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          populationAllocation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("populationAllocation", "populationAllocation", reader)
        }
        5 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
        }
        6 -> {
          monitorVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitorVersion", "monitorVersion", reader)
        }
        7 -> {
          startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
        }
        8 -> {
          endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so extra
          // fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in source order, so when several keys are missing the first one
    // listed is reported: an object lacking both cyriVikId and type fails on cyriVikId.
    return CyriVikModel(
        seed = seed ?: throw Util.missingProperty("seed", "seed", reader),
        cyriVikId = cyriVikId ?: throw Util.missingProperty("cyriVikId", "cyriVikId", reader),
        isAA = isAA ?: throw Util.missingProperty("isAA", "isAA", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        populationAllocation = populationAllocation ?: throw Util.missingProperty("populationAllocation", "populationAllocation", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        monitorVersion = monitorVersion ?: throw Util.missingProperty("monitorVersion", "monitorVersion", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CyriVikModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The model's properties are non-null, so no field needs a null check; keys are written in
    // options order.
    writer.beginObject()
    writer.name("seed")
    stringAdapter.toJson(writer, value.seed)
    writer.name("cyriVikId")
    stringAdapter.toJson(writer, value.cyriVikId)
    writer.name("isAA")
    booleanAdapter.toJson(writer, value.isAA)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("populationAllocation")
    intAdapter.toJson(writer, value.populationAllocation)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("monitorVersion")
    stringAdapter.toJson(writer, value.monitorVersion)
    writer.name("startTime")
    longAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value.endTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CyriVikModel").append(')') }
}
