/*
 * Reads and writes CheckoutAnalyticsMetaData. Every key is optional, and any key that is absent
 * has to take its Kotlin default value. While reading, fromJson clears one bit of a mask for each
 * key it finds. It then calls the constructor Kotlin generates for default arguments, found by
 * reflection and cached, which fills in the default for every parameter whose bit is still set.
 * toJson writes all twelve keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutAnalyticsMetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutAnalyticsMetaData>() {
  /**
   * The order here sets both the index that selectName returns and the mask bit that each field
   * clears, and it matches the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider",
      "platform",
      "webviewVersion",
      "source",
      "destination",
      "deviceId",
      "sessionId",
      "appVersion",
      "isLoggedIn",
      "storeId",
      "userId",
      "timestamp")

  /**
   * One adapter serves all nine string fields. The name given here is only a label.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "provider")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null is read as null and does not cause an
   * error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "sessionId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLoggedIn")

  @Volatile
  private var constructorRef: Constructor<CheckoutAnalyticsMetaData>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckoutAnalyticsMetaData").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutAnalyticsMetaData? {
    var provider: String? = null
    var platform: String? = null
    var webviewVersion: String? = null
    var source: String? = null
    var destination: String? = null
    var deviceId: String? = null
    var sessionId: Long? = null
    var appVersion: String? = null
    // Starts as null, not false. The false default comes from the constructor when bit 8 of the
    // mask is still set.
    var isLoggedIn: Boolean? = null
    var storeId: String? = null
    var userId: String? = null
    var timestamp: Long? = null
    // All bits start set, which means "use the default" for every parameter until its key is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            provider = nullableStringAdapter.fromJson(reader)
            // For example, if the input is only {"provider":"x"}, mask0 becomes -1 and 0xfffffffe,
            // which is -2. Bit 0 is cleared and the other eleven fields take their defaults.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            platform = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            webviewVersion = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            source = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            destination = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            deviceId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            sessionId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            appVersion = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            // An explicit "isLoggedIn": null still clears the bit, so the field ends up null
            // instead of false.
            isLoggedIn = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            storeId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            userId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            timestamp = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped and leave the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field is copied into a local so that it is read once, and a missing constructor is
    // looked up only then.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The signature is the twelve field types, then an int mask, then Kotlin's marker type. This
      // is the form of the constructor Kotlin emits for default arguments.
      constructorRef =
          CheckoutAnalyticsMetaData::class.java.getDeclaredConstructor(java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.Long::class.java, java.lang.String::class.java, java.lang.Boolean::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.Long::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
    }
    // The marker argument is always passed as null. It only serves to pick this constructor
    // overload.
    return constructorRef!!.newInstance(provider, platform,
        webviewVersion, source, destination, deviceId, sessionId, appVersion, isLoggedIn, storeId, userId, timestamp,
        mask0, null)
  }

  /**
   * Null fields go to the writer as JSON null. Whether the key is kept then depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CheckoutAnalyticsMetaData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value.provider)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value.platform)
    writer.name("webviewVersion")
    nullableStringAdapter.toJson(writer, value.webviewVersion)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("destination")
    nullableStringAdapter.toJson(writer, value.destination)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.name("sessionId")
    nullableLongAdapter.toJson(writer, value.sessionId)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value.appVersion)
    writer.name("isLoggedIn")
    nullableBooleanAdapter.toJson(writer, value.isLoggedIn)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value.storeId)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
