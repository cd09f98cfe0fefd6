/*
 * Converts LogUserInGoogleReq to and from a JSON object. fromJson reads keys in any order into
 * locals and tracks in a bit mask which defaulted properties arrived, then builds the object
 * through the constructor that fills in Kotlin defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogUserInGoogleReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogUserInGoogleReq>() {
  /**
   * selectName returns the position of a name in this list, so the when branches below rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("googleToken",
      "userId", "postRegistrationOptions", "audience")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "googleToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
      moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

  /**
   * Caches the reflective constructor lookup; volatile so other threads see the stored reference,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LogUserInGoogleReq>? = null

  override fun fromJson(reader: JsonReader): LogUserInGoogleReq? {
    reader.beginObject()
    var googleToken: String? = null
    var userId: String? = null
    var postRegistrationOptions: PostRegistrationOptions? = null
    var audience: String? = null
    // Each set bit tells the constructor to use that parameter's default. Example: if only
    // googleToken and userId arrive, mask0 ends as 0xfffffffd, leaving bits 2 and 3 set, so
    // postRegistrationOptions and audience get their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          googleToken = stringAdapter.fromJson(reader)
          if (googleToken == null) {
            throw Util.unexpectedNull("googleToken", "googleToken", reader)
          }
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 so the value read, even null, replaces the default; googleToken has no
          // default and never touches the mask.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          postRegistrationOptions = nullablePostRegistrationOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          audience = stringAdapter.fromJson(reader)
          if (audience == null) {
            throw Util.unexpectedNull("audience", "audience", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The lookup adds the int mask and the marker type to the four property types, matching the
    // constructor Kotlin provides for default arguments.
    var localConstructor: Constructor<LogUserInGoogleReq>? = constructorRef
    if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      localConstructor = LogUserInGoogleReq::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PostRegistrationOptions::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // A missing googleToken throws here; the trailing null fills the marker parameter.
    val result = localConstructor!!.newInstance(
        googleToken ?: throw Util.missingProperty("googleToken", "googleToken", reader),
        userId,
        postRegistrationOptions,
        audience,
        mask0,
        null
    )
    return result
  }

  /**
   * A null value throws rather than producing JSON null; null userId or postRegistrationOptions go
   * through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: LogUserInGoogleReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("googleToken")
    stringAdapter.toJson(writer, value.googleToken)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("postRegistrationOptions")
    nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
    writer.name("audience")
    stringAdapter.toJson(writer, value.audience)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogUserInGoogleReq").append(')') }
}
