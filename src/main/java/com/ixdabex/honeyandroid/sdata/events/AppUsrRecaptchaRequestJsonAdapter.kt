/*
 * Converts AppUsrRecaptchaRequest to and from a flat JSON object with Moshi, covering the event's
 * own action, token and code plus the properties it inherits from SdataEvent. Reading matches each
 * key against a fixed name table and collects the values into locals. It then builds the object
 * through its constructor and afterwards assigns the inherited properties, but only those the JSON
 * supplied. Writing emits all eighteen keys in the same order as the name table. The delegate
 * adapters are resolved once from the Moshi instance at construction and are shared by both
 * directions.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUsrRecaptchaRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUsrRecaptchaRequest>() {
  /**
   * Each name's position here is the index that selectName returns, so the numbered when branches
   * in fromJson depend on this order; inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "token", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Used for the keys whose properties accept null (action, token, referrer_url, visitor_id), so a
   * JSON null read through it is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  /**
   * Reads the same String type as nullableStringAdapter, but the fields it serves are required to
   * be non-null, so fromJson checks each result and throws on a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Primitive adapters for client_ts, session_id and is_logged_in; fromJson null-checks their
   * results just like the other required keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  override fun toString(): String = "GeneratedJsonAdapter(AppUsrRecaptchaRequest)"

  /**
   * Every local starts as null so that a missing key can be told apart from one that was read; a
   * required key that is present with a null value throws the exception built by
   * Util.unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): AppUsrRecaptchaRequest {
    reader.beginObject()
    var action: String? = null
    var token: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // For a nullable property, null cannot mark absence, so these flags record that the key
    // appeared; this lets an explicit JSON null overwrite the property's default later on.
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
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the name is not in
      // it.
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> {
          code = stringAdapter.fromJson(reader)
          // Reached when the JSON holds "code": null; an absent code key instead leaves the local
          // null without an error, and the constructor default is used.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        3 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        4 -> {
          clientTs = longAdapter.fromJson(reader)
          if (clientTs == null) {
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
        }
        5 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("device_id", "device_id", reader)
          }
        }
        6 -> {
          isLoggedIn = booleanAdapter.fromJson(reader)
          if (isLoggedIn == null) {
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
        }
        7 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        8 -> {
          mobile = mobileAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }
        }
        9 -> {
          os = operatingSystemAdapter.fromJson(reader)
          if (os == null) {
            throw Util.unexpectedNull("os", "os", reader)
          }
        }
        10 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }
        11 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        12 -> {
          sessionId = longAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("session_id", "session_id", reader)
          }
        }
        13 -> {
          src = stringAdapter.fromJson(reader)
          if (src == null) {
            throw Util.unexpectedNull("src", "src", reader)
          }
        }
        14 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
        }
        15 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
        }
        16 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        17 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Choosing between two constructor calls keeps the declared default for code when the key was
    // missing; for example, {"action":"a"} yields action a, a null token and code app001006.
    val result = if (code != null) {
      AppUsrRecaptchaRequest(
        action = action,
        token = token,
        code = code
      )
    } else {
      AppUsrRecaptchaRequest(
        action = action,
        token = token
      )
    }
    // Inherited properties are assigned after construction, so any key missing from the JSON
    // leaves whatever value SdataEvent gives that property; campaign is assigned even when the
    // JSON held null.
    if (campaignSet) {
      result.campaign = campaign
    }
    // For required keys, a non-null local already proves the key was present, since a present null
    // threw during the read loop.
    if (clientTs != null) {
      result.clientTs = clientTs
    }
    if (deviceId != null) {
      result.deviceId = deviceId
    }
    if (isLoggedIn != null) {
      result.isLoggedIn = isLoggedIn
    }
    if (language != null) {
      result.language = language
    }
    if (mobile != null) {
      result.mobile = mobile
    }
    if (os != null) {
      result.os = os
    }
    if (platform != null) {
      result.platform = platform
    }
    // referrerUrl and visitorId follow the same flag rule as campaign, so an explicit null
    // replaces their default.
    if (referrerUrlSet) {
      result.referrerUrl = referrerUrl
    }
    if (sessionId != null) {
      result.sessionId = sessionId
    }
    if (src != null) {
      result.src = src
    }
    if (userAgent != null) {
      result.userAgent = userAgent
    }
    if (userId != null) {
      result.userId = userId
    }
    if (version != null) {
      result.version = version
    }
    if (visitorIdSet) {
      result.visitorId = visitorId
    }
    return result
  }

  /**
   * Every key is written on each call, in the same order as options; whether null values appear in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AppUsrRecaptchaRequest?) {
    // A null event is rejected instead of being written as JSON null; callers who need nulls must
    // use the nullSafe wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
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
