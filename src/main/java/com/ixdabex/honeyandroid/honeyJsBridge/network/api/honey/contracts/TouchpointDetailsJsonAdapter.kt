/*
 * Moshi adapter that converts TouchpointDetails to and from a JSON object with code and
 * message_count. While reading, a bit mask records whether message_count was supplied. If it was,
 * the Kotlin constructor is called directly. Otherwise the synthetic defaults constructor is
 * looked up by reflection and cached, so the declared default of 1 applies. Writing always emits
 * both keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TouchpointDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TouchpointDetails>() {
  /**
   * selectName maps code to 0, message_count to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message_count")

  private val touchpointAdapter: JsonAdapter<Touchpoint> =
      moshi.adapter(Touchpoint::class.java, emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "messageCount")

  /**
   * Holds the cached defaults constructor. It is volatile, so a value stored by one thread is
   * visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<TouchpointDetails>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TouchpointDetails").append(')') }

  public override fun fromJson(reader: JsonReader): TouchpointDetails {
    var code: Touchpoint? = null
    // When message_count is absent, this 0 reaches the defaults constructor, which ignores it
    // because the mask bit stays set and uses 1 instead.
    var messageCount: Int? = 0
    // All bits start set. Bit 1 (value 2) belongs to messageCount, the second constructor
    // parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = touchpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> {
          messageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageCount", "message_count", reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, which marks messageCount as supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means bit 1 was cleared. For example,
    // {"code":"HNY_IAB_MODAL_PROMO","message_count":3} takes this direct path, while
    // {"code":"HNY_IAB_MODAL_PROMO"} leaves mask0 at -1 and falls through to reflection.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TouchpointDetails(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          messageCount = messageCount!!
      )
    }
    // The lookup runs only while the field is null. Concurrent first calls may each do the same
    // lookup, and the last one stored is kept.
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor: Constructor<TouchpointDetails> = this.constructorRef ?:
        TouchpointDetails::class.java.getDeclaredConstructor(Touchpoint::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow the synthetic signature: code, messageCount, the mask, and null for the
    // marker parameter. A missing code still throws missingProperty here.
    return localConstructor.newInstance(
        code ?: throw Util.missingProperty("code", "code", reader),
        messageCount,
        mask0,
        null
    )
  }

  /**
   * Keys are written in a fixed order, and message_count is always written, even when it equals
   * the default.
   */
  public override fun toJson(writer: JsonWriter, value_: TouchpointDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    touchpointAdapter.toJson(writer, value_.code)
    writer.name("message_count")
    intAdapter.toJson(writer, value_.messageCount)
    writer.endObject()
  }
}
