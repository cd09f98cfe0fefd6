/*
 * Reads and writes RefreshUserAccessTokenReq as a JSON object with keys token and audience, both
 * through one String adapter. Neither value may be JSON null. fromJson tracks only audience in its
 * bitmask, since token has no default and is instead checked for presence once the object ends.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RefreshUserAccessTokenReq].
 */
class RefreshUserAccessTokenReqJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshUserAccessTokenReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "audience")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<RefreshUserAccessTokenReq>? = null

  override fun fromJson(reader: JsonReader): RefreshUserAccessTokenReq {
    var token: String? = null
    var audience: String? = null

    reader.beginObject()
    var mask = 0xFFFFFFFF.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once for either key; only absence is tolerated, and only for
        // audience.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> {
          audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience", "audience", reader)
          // Clearing bit 1 records that audience was given, so its empty default is not applied.
          mask = mask and 0xFFFFFFFD.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Equality means audience was read, so it is non-null and the cast holds; otherwise bit 1 is
    // still set and the default-argument constructor swaps the null audience for the empty
    // default. Bit 0 is never cleared, but that constructor only checks bits of parameters that
    // declare defaults.
    return if (mask == 0xFFFFFFFD.toInt()) {
      RefreshUserAccessTokenReq(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        audience = audience as String,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
        constructorRef ?: RefreshUserAccessTokenReq::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

      localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        audience,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RefreshUserAccessTokenReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("audience")
    stringAdapter.toJson(writer, value.audience)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("RefreshUserAccessTokenReq").append(')')
  }
}
