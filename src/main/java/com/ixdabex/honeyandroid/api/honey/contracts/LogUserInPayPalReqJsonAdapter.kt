/*
 * Converts LogUserInPayPalReq to and from a JSON object. fromJson collects keys in any order,
 * clears mask bits for defaulted properties it saw, and builds the object with the
 * default-applying constructor found once by reflection and cached. toJson writes every key in
 * declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogUserInPayPalReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogUserInPayPalReq>() {
  /**
   * Order must match the when branches, since selectName returns the index of the matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audience", "paypalAuthCode",
      "postRegistrationOptions", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "audience")

  private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
      moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Volatile cache of the constructor; concurrent first calls may each look it up, with the same
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<LogUserInPayPalReq>? = null

  override fun fromJson(reader: JsonReader): LogUserInPayPalReq? {
    reader.beginObject()
    var audience: String? = null
    var paypalAuthCode: String? = null
    var postRegistrationOptions: PostRegistrationOptions? = null
    var userId: String? = null
    // Bit 0 stands for audience and bit 2 for postRegistrationOptions. Example: a body with only
    // paypalAuthCode leaves mask0 at -1, so audience takes its default and postRegistrationOptions
    // is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          audience = stringAdapter.fromJson(reader)
          // A JSON null for audience is an error, while omitting it falls back to the default.
          if (audience == null) {
            throw Util.unexpectedNull("audience", "audience", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // paypalAuthCode has no default, so no bit is cleared; its absence is caught at
        // construction.
        1 -> {
          paypalAuthCode = stringAdapter.fromJson(reader)
          if (paypalAuthCode == null) {
            throw Util.unexpectedNull("paypalAuthCode", "paypalAuthCode", reader)
          }
        }
        2 -> {
          postRegistrationOptions =
              nullablePostRegistrationOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // userId has no default, so it clears no bit, and an absent userId arrives as null.
        3 -> userId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    var localConstructor: Constructor<LogUserInPayPalReq>? = constructorRef
    if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      localConstructor = LogUserInPayPalReq::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PostRegistrationOptions::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // audience may still be null here, but bit 0 then stays set and the constructor replaces it
    // with the default.
    val result = localConstructor!!.newInstance(
        audience,
        paypalAuthCode ?: throw Util.missingProperty("paypalAuthCode", "paypalAuthCode", reader),
        postRegistrationOptions,
        userId,
        mask0,
        null
    )
    return result
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: LogUserInPayPalReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audience")
    stringAdapter.toJson(writer, value.audience)
    writer.name("paypalAuthCode")
    stringAdapter.toJson(writer, value.paypalAuthCode)
    writer.name("postRegistrationOptions")
    nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogUserInPayPalReq").append(')') }
}
