/*
 * Reads and writes AnalyticsFlag as a JSON object with one optional active key. fromJson records
 * in a bit mask whether the key was seen and builds the object through the class's
 * default-argument constructor, found by reflection and cached. So an absent key yields the
 * declared default false, while an explicit null stays null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter as JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter
import com.squareup.moshi.Moshi as Moshi
import com.squareup.moshi.internal.Util as Util
import java.lang.reflect.Constructor

@java.lang.SuppressWarnings("all")
class AnalyticsFlagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsFlag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<AnalyticsFlag>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AnalyticsFlag").append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsFlag {
    var active: Boolean? = null
    // All bits set means every parameter takes its default; reading active clears bit 0, turning
    // -1 into 0xfffffffe, so the value read is passed instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          active = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective lookup happens once per adapter; the volatile field lets other threads see
    // the cached constructor, and a race only repeats the lookup.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AnalyticsFlag> = this.constructorRef ?:
        AnalyticsFlag::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The trailing null fills the marker parameter that the default-argument constructor requires.
    return localConstructor.newInstance(
        active,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsFlag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("active")
    this.nullableBooleanAdapter.toJson(writer, value.active)
    writer.endObject()
  }
}
