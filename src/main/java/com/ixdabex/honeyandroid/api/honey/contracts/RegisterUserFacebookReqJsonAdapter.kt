/*
 * Converts JSON objects to and from RegisterUserFacebookReq through Moshi. fromJson matches each
 * key against options and reads it with the adapter for its type. It also records in a bit mask
 * which defaulted parameters were present. It then calls the class's synthetic default-argument
 * constructor, found by reflection once and cached in constructorRef, so absent properties take
 * their defaults. toJson writes all seven properties back under the same names.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterUserFacebookReqJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterUserFacebookReq>() {
  /**
   * The position of each name is the number the when in fromJson switches on, so this order must
   * stay in step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facebookToken", "userId",
      "referralToken", "referrer", "source", "postRegistrationOptions", "audience")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "facebookToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
      moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

  /**
   * Holds the reflected constructor after the first fromJson call, and is volatile so a value
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterUserFacebookReq>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RegisterUserFacebookReq").append(')') }

  override fun fromJson(reader: JsonReader): RegisterUserFacebookReq {
    var facebookToken: String? = null
    var userId: String? = null
    var referralToken: String? = null
    var referrer: String? = null
    var source: String? = null
    var postRegistrationOptions: PostRegistrationOptions? = null
    var audience: String? = null
    // All bits start set, meaning use the default, and each optional property read clears the bit
    // at its constructor parameter position. Example: JSON with only facebookToken and audience
    // leaves 0xffffffbf, so bits 1 to 5 stay set and userId through postRegistrationOptions take
    // defaults.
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
          // facebookToken has no mask bit because it has no default: a JSON null throws here, and
          // an absent key throws when the constructor is called.
          facebookToken = stringAdapter.fromJson(reader)
          if (facebookToken == null) {
            throw Util.unexpectedNull("facebookToken", "facebookToken", reader)
          }
        }
        1 -> {
          // A JSON null still clears the bit, so an explicit null is passed rather than the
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
          // audience may be absent but not null; when absent its bit stays set, so the null passed
          // below is replaced by the default.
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
    val localConstructor: Constructor<RegisterUserFacebookReq> = this.constructorRef ?:
        RegisterUserFacebookReq::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            PostRegistrationOptions::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last two arguments are the mask and the marker slot that the synthetic constructor's
    // signature requires.
    return localConstructor.newInstance(
        facebookToken ?: throw Util.missingProperty("facebookToken", "facebookToken", reader),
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

  override fun toJson(writer: JsonWriter, value: RegisterUserFacebookReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facebookToken")
    stringAdapter.toJson(writer, value.facebookToken)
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
