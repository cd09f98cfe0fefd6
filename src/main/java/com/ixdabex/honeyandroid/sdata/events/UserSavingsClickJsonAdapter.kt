/*
 * Converts a UserSavingsClick to and from a JSON object through Moshi. fromJson matches each key
 * to its index in options and keeps the decoded values in locals. It then builds the object with a
 * reflective defaults constructor that takes a bitmask, and afterwards copies the remaining
 * properties onto it only where JSON gave them. toJson writes all nineteen keys in the same order
 * as options. The constructor is looked up on the first decode and cached in constructorRef.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSavingsClickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSavingsClick>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson depend on this order. Inserting or moving a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("savingsType", "value", "page",
      "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
      "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  /**
   * One String adapter serves every non-null text field. The last argument only names the field in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "savingsType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter<SdataEvent.OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(),
          "os")

  /**
   * Shared by referrer_url and visitor_id, the two text fields that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<UserSavingsClick>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserSavingsClick)"

  override fun fromJson(reader: JsonReader): UserSavingsClick {
    reader.beginObject()
    // Each cleared bit tells the defaults constructor that the argument was read from JSON.
    var mask0 = -1
    // Every local starts as null so that, after the loop, null means the key never appeared.
    var savingsType: String? = null
    // value is optional, so an absent key reaches the constructor as null.
    var value: Int? = null
    var page: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // campaign may legitimately be null, so this flag is what tells an explicit JSON null apart
    // from a missing key.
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
      when (reader.selectName(options)) {
        0 -> {
          savingsType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savingsType",
              "savingsType", reader)
          // Clears bit 0. With both savingsType and code read, mask0 goes from -1 to 0xfffffffe
          // and then to 0xfffffff6, so bits 1 and 2 stay set.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> value = nullableIntAdapter.fromJson(reader)
        // No mask bit is cleared for page; if page is absent, the constructor call below throws
        // missingProperty.
        2 -> page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        3 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        // An explicit JSON null throws here, while an absent key leaves clientTs null so that the
        // constructed object keeps its own value.
        5 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
            "client_ts", reader)
        6 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        7 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
            "is_logged_in", reader)
        8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        9 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
            reader)
        10 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
            reader)
        11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        12 -> {
          // A null here is kept because referrerUrlSet records that the key was present.
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        13 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
            "session_id", reader)
        14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        15 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
            "user_agent", reader)
        16 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        18 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue discards its
          // whole value, nested objects included, so the reader stays aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The parameter list is four property types, then a primitive int for the mask, then the
    // marker type. It must match the argument order passed to newInstance below.
    val localConstructor: Constructor<UserSavingsClick> = this.constructorRef
        ?: UserSavingsClick::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }

    // The arguments are savingsType, value, page and code, then mask0 and null for the marker
    // slot. A savingsType or code that was never read is passed as null with its mask bit still
    // set.
    return localConstructor.newInstance(
        savingsType,
        value,
        page ?: throw Util.missingProperty("page", "page", reader),
        code,
        mask0,
        null
    ).also {
      // These properties are not constructor parameters, so they are assigned after construction.
      // Non-null fields use ?: to keep the object's own value when the key was absent. Nullable
      // fields use their Set flag, so an explicit null still overwrites.
      it.campaign = if (campaignSet) campaign else it.campaign
      it.clientTs = clientTs ?: it.clientTs
      it.deviceId = deviceId ?: it.deviceId
      it.isLoggedIn = isLoggedIn ?: it.isLoggedIn
      it.language = language ?: it.language
      it.mobile = mobile ?: it.mobile
      it.os = os ?: it.os
      it.platform = platform ?: it.platform
      it.referrerUrl = if (referrerUrlSet) referrerUrl else it.referrerUrl
      it.sessionId = sessionId ?: it.sessionId
      it.src = src ?: it.src
      it.userAgent = userAgent ?: it.userAgent
      it.userId = userId ?: it.userId
      it.version = version ?: it.version
      it.visitorId = if (visitorIdSet) visitorId else it.visitorId
    }
  }

  /**
   * Writes every property under its JSON key, and nullable ones go through their nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value: UserSavingsClick?) {
    if (value == null) {
      // A null root object is rejected here rather than written, unless this adapter is wrapped
      // with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savingsType")
    stringAdapter.toJson(writer, value.savingsType)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("page")
    stringAdapter.toJson(writer, value.page)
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
    // endObject closes the object opened by beginObject above; each name call before it is paired
    // with exactly one value.
    writer.endObject()
  }
}
