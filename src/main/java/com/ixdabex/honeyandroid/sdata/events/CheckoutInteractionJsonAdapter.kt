/*
 * Converts CheckoutInteraction objects to and from JSON objects with Moshi, handing each field to
 * a per-type adapter taken from the supplied Moshi instance. Reading matches each key against a
 * fixed name table and builds the object through a cached constructor that takes action,
 * checkout_session_id and code. It then assigns the remaining properties only when the JSON
 * supplied them. Writing emits all eighteen keys in a fixed order. The only mutable state is the
 * cached constructor reference, which is shared across calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CheckoutInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutInteraction>() {
  /**
   * The order here must match the branches in fromJson: selectName returns the position of the
   * matched key, so "action" gives 0 and "visitor_id" gives 17, and it returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action",
      "checkout_session_id", "code", "campaign", "client_ts", "device_id", "is_logged_in",
      "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
      "user_id", "version", "visitor_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Shared by referrer_url and visitor_id, the two string fields that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Resolved by reflection on the first read and reused afterwards. Volatile makes a stored
   * reference visible to other threads, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutInteraction>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(CheckoutInteraction)"

  public override fun fromJson(reader: JsonReader): CheckoutInteraction {
    // Null here means the key has not been seen yet. A duplicate key overwrites the earlier value,
    // so the last occurrence wins.
    var action: String? = null
    var checkoutSessionId: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // Nullable fields need a separate flag, because null alone cannot tell an explicit JSON null
    // from an absent key.
    var campaignSet = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var referrerUrlSet = false
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    var visitorIdSet = false
    // Mask passed to the defaults-aware constructor: a set bit tells it to use the declared
    // default for that parameter. All bits start set, and bit 2 (value 4) belongs to code, the
    // third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Non-null fields reject an explicit JSON null by throwing, and the error names the field
        // and the reader path.
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> checkoutSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout_session_id",
            "checkout_session_id", reader)
        // Example: -1 and 0xfffffffb gives -5, which leaves every bit set except value 4, so the
        // constructor takes code from the argument.
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // Clears the default-parameter bit of "code"
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        4 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
            "client_ts", reader)
        5 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        6 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
            "is_logged_in", reader)
        7 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        8 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
            reader)
        9 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
            reader)
        10 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        11 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        12 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
            "session_id", reader)
        13 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        14 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
            "user_agent", reader)
        15 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        16 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        17 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the unknown value; otherwise
          // the next selectName would land on it.
          reader.skipValue()
        }
      }
    }
    // endObject expects the whole object to be consumed, so it only runs after the loop.
    reader.endObject()
    // Looks up the constructor taking three Strings, the Int mask and the marker type; the
    // trailing null passed below fills the marker slot.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CheckoutInteraction> = this.constructorRef ?:
        CheckoutInteraction::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // action and checkout_session_id have no fallback, so missingProperty throws if either key is
    // absent. code may stay null here, because its mask bit then still makes the constructor use
    // its default.
    val result = localConstructor.newInstance(
        action ?: throw Util.missingProperty("action", "action", reader),
        checkoutSessionId ?: throw
            Util.missingProperty("checkout_session_id", "checkout_session_id", reader),
        code,
        mask0,
        null
    )
    // Each property keeps the value it had after construction unless the JSON supplied one. For
    // nullable fields the Set flag lets an explicit null win: "referrer_url": null stores null,
    // while an absent key leaves result.referrerUrl unchanged.
    result.campaign = if (campaignSet) campaign else result.campaign
    result.clientTs = clientTs ?: result.clientTs
    result.deviceId = deviceId ?: result.deviceId
    result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
    result.language = language ?: result.language
    result.mobile = mobile ?: result.mobile
    result.os = os ?: result.os
    result.platform = platform ?: result.platform
    result.referrerUrl = if (referrerUrlSet) referrerUrl else result.referrerUrl
    result.sessionId = sessionId ?: result.sessionId
    result.src = src ?: result.src
    result.userAgent = userAgent ?: result.userAgent
    result.userId = userId ?: result.userId
    result.version = version ?: result.version
    result.visitorId = if (visitorIdSet) visitorId else result.visitorId
    return result
  }

  /**
   * Writes every property in the same order as the options table. Null values of nullable fields
   * are dropped or written by JsonWriter according to its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: CheckoutInteraction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("checkout_session_id")
    stringAdapter.toJson(writer, value.checkout_session_id)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value.clientTs)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value.isLoggedIn)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value.referrerUrl)
    writer.name("session_id")
    longAdapter.toJson(writer, value.sessionId)
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.userAgent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value.visitorId)
    writer.endObject()
  }
}
