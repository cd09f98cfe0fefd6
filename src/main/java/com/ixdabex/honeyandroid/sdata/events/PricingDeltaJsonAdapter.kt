/*
 * Converts PricingDelta values to and from JSON objects with sixteen snake_case keys, using one
 * Moshi adapter per field type. Reading collects each recognised field into a local. It then
 * builds the object through a reflected constructor that takes only code plus a default mask, and
 * assigns the remaining fields on the new instance. Wherever the JSON left a field out, the object
 * keeps its own value. Writing emits every field in a fixed key order, and the cached constructor
 * is the only state shared between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PricingDelta]
 */
class PricingDeltaJsonAdapter(moshi: Moshi) : JsonAdapter<PricingDelta>() {

  /**
   * Key order here fixes the indices returned by selectName, which the branches in fromJson match
   * as 0 to 15; inserting or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("code", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
        "user_agent", "user_id", "version", "visitor_id")

  /**
   * Shared by every non-null string field, not only code; a null from it is turned into an
   * exception at each call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  /**
   * Nullable adapter, so a JSON null for campaign is stored as null instead of failing.
   */
  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter<SdataEvent.Campaign?>(
      SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Backs both client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter<SdataEvent.Mobile>(
      SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter<SdataEvent.OperatingSystem>(
      SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Shared by referrer_url and visitor_id, the two nullable string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Constructor lookup cache filled on the first fromJson call; it is volatile so other threads
   * see it, and if two threads race, each stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PricingDelta>? = null

  override fun fromJson(reader: JsonReader): PricingDelta {
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    // Bit 0 stands for code, and a set bit tells the defaults constructor to use that parameter's
    // default. Starting at -1 (all bits set) means code defaults unless it is read; reading it
    // gives -1 and 0xfffffffe = -2, clearing only bit 0.
    var mask0 = -1
    // These set flags separate an absent key from an explicit JSON null for the three nullable
    // fields, which a plain null check cannot do.
    var campaignSet = false
    var referrerUrlSet = false
    var visitorIdSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
          // Clear the default-value bit for "code" in the constructor mask
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        2 -> clientTs = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
        3 -> deviceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("device_id", "device_id", reader)
        4 -> isLoggedIn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
        5 -> language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        6 -> mobile = mobileAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobile", "mobile", reader)
        7 -> os = operatingSystemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("os", "os", reader)
        8 -> platform = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("platform", "platform", reader)
        9 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        10 -> sessionId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("session_id", "session_id", reader)
        11 -> src = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("src", "src", reader)
        12 -> userAgent = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
        13 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user_id", "user_id", reader)
        14 -> version = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "version", reader)
        15 -> {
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
    // Looks up the (String, Int, DefaultConstructorMarker) constructor once and stores it in
    // constructorRef for later calls.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        PricingDelta::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The marker argument is passed as null; if code was absent, the null code passed here is
    // ignored because bit 0 of the mask is still set.
    val value = localConstructor.newInstance(code, mask0, null)

    // An explicit null in JSON overwrites the instance value, while a missing key keeps it. For
    // example, "referrer_url": null sets referrerUrl to null, but no referrer_url key leaves
    // whatever the constructor gave.
    value.campaign = if (!campaignSet) value.campaign else campaign
    // For non-null fields, a null local can only mean the key was absent, since a JSON null
    // already threw while reading.
    value.clientTs = clientTs ?: value.clientTs
    value.deviceId = deviceId ?: value.deviceId
    value.isLoggedIn = isLoggedIn ?: value.isLoggedIn
    value.language = language ?: value.language
    value.mobile = mobile ?: value.mobile
    value.os = os ?: value.os
    value.platform = platform ?: value.platform
    value.referrerUrl = if (!referrerUrlSet) value.referrerUrl else referrerUrl
    value.sessionId = sessionId ?: value.sessionId
    value.src = src ?: value.src
    value.userAgent = userAgent ?: value.userAgent
    value.userId = userId ?: value.userId
    value.version = version ?: value.version
    value.visitorId = if (!visitorIdSet) value.visitorId else visitorId

    return value
  }

  /**
   * Rejects a null value; callers wanting a JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PricingDelta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all sixteen keys in the same order as options; for nullable fields holding null,
    // whether the key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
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

  override fun toString(): String = "GeneratedJsonAdapter(PricingDelta)"
}
