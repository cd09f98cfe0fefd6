/*
 * Converts JSON objects to and from RegisterUserGoogleReq through Moshi. fromJson matches keys
 * against options and reads each value with the adapter for its type. It records present defaulted
 * properties in a bit mask, then calls the class's synthetic default-argument constructor, found
 * by reflection once and cached. toJson writes all seven properties under the same names.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterUserGoogleReqJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterUserGoogleReq>() {
  /**
   * Each name's position is the branch number used in fromJson, so reordering here requires
   * matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("googleToken", "userId",
      "referralToken", "referrer", "source", "postRegistrationOptions", "audience")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "googleToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
      moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

  /**
   * Caches the reflected constructor after the first fromJson call; volatile so a value stored by
   * one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterUserGoogleReq>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RegisterUserGoogleReq").append(')') }

  override fun fromJson(reader: JsonReader): RegisterUserGoogleReq {
    var googleToken: String? = null
    var userId: String? = null
    var referralToken: String? = null
    var referrer: String? = null
    var source: String? = null
    var postRegistrationOptions: PostRegistrationOptions? = null
    var audience: String? = null
    // Set bits mean use the default, and each optional property read clears the bit for its
    // parameter position. Example: JSON holding googleToken and userId gives -1 and 0xfffffffd, so
    // only bit 1 is cleared. referralToken through postRegistrationOptions then default to null,
    // and audience gets "d.shopper.example".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // googleToken has no mask bit since it has no default: a JSON null throws here, and an
          // absent key throws at construction.
          googleToken = stringAdapter.fromJson(reader)
          if (googleToken == null) {
            throw Util.unexpectedNull("googleToken", "googleToken", reader)
          }
        }
        1 -> {
          // Clearing the bit even for a JSON null makes the explicit null the value instead of the
          // default.
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          referralToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          referrer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          postRegistrationOptions = nullablePostRegistrationOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // audience may be absent but not null; absent leaves its bit set, so the default
          // replaces the null passed below.
          audience = stringAdapter.fromJson(reader)
          if (audience == null) {
            throw Util.unexpectedNull("audience", "audience", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<RegisterUserGoogleReq> = this.constructorRef ?:
        RegisterUserGoogleReq::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            PostRegistrationOptions::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask and null fill the int and marker parameters of the synthetic constructor.
    return localConstructor.newInstance(
        googleToken ?: throw Util.missingProperty("googleToken", "googleToken", reader),
        userId,
        referralToken,
        referrer,
        source,
        postRegistrationOptions,
        audience,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterUserGoogleReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("googleToken")
    stringAdapter.toJson(writer, value.googleToken)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("referralToken")
    nullableStringAdapter.toJson(writer, value.referralToken)
    writer.name("referrer")
    nullableStringAdapter.toJson(writer, value.referrer)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("postRegistrationOptions")
    nullablePostRegistrationOptionsAdapter.toJson(writer,
        value.postRegistrationOptions)
    writer.name("audience")
    stringAdapter.toJson(writer, value.audience)
    writer.endObject()
  }
}
