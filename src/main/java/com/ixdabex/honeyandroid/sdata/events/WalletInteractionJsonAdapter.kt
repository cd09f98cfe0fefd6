/*
 * Converts WalletInteraction events to and from JSON objects with snake_case keys, using delegate
 * adapters obtained from the Moshi instance at construction. Reading matches each key against a
 * fixed name table and parses its value. It then builds the object through a reflective
 * constructor that takes action, sub_src, code and a bitmask of which of them were absent, and
 * copies every other field read onto the new instance. Writing emits all eighteen keys in table
 * order. The only state kept between calls is the cached constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WalletInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<WalletInteraction>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * those positions, so adding, removing or reordering names here means renumbering the branches
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "sub_src", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Serves every non-null string key, not just action; the last argument only labels the lookup.
   */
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
   * Used for referrer_url and visitor_id, the two string fields that accept an explicit JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Starts empty and is filled on the first fromJson call; concurrent first calls may each look up
   * the constructor, and each stores a usable result.
   */
  @Volatile
  private var constructorRef: Constructor<WalletInteraction>? = null

  override fun fromJson(reader: JsonReader): WalletInteraction {
    // Each parameter that was read clears its bit; bits left set make the constructor use its default.
    var mask0 = -1
    var action: String? = null
    var subSrc: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // Tells an explicit JSON null apart from an absent key, so that null can overwrite the
    // property's initial value; referrerUrlSet and visitorIdSet work the same way.
    var campaignSet: Boolean = false
    // For the non-null fields, null here only means the key never appeared, because an explicit
    // JSON null throws in its branch.
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var referrerUrlSet: Boolean = false
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    var visitorIdSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }
        1 -> {
          subSrc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub_src", "sub_src",
              reader)
          // Clears bit 1. If only code is read, the mask ends as -1 and 0xfffffffb, so bit 1 stays
          // set and the constructor uses the default for subSrc.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        4 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        5 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
        }
        6 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        7 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        8 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        9 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        10 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        11 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        12 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        13 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        14 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        15 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        16 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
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
    // A missing action is only reported here, after the whole object has been consumed, so the
    // error names the property rather than a position inside the object.
    reader.endObject()
    // Takes the three constructor parameters, the Int mask, and a trailing marker argument that is
    // passed as null.
    val localConstructor: Constructor<WalletInteraction> = this.constructorRef
        ?: WalletInteraction::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Only action is required: if the key was absent, missingProperty throws before any instance
    // is made.
    return localConstructor.newInstance(
        action ?: throw Util.missingProperty("action", "action", reader),
        subSrc,
        code,
        mask0,
        null
    ).apply {
    // Properties not passed to the constructor are assigned after construction, so each keeps its
    // initializer value unless its key was read.
    this.campaign = if (campaignSet) campaign else this.campaign
    // The elvis form keeps the initial value for an absent key; it cannot replace one with null,
    // unlike the Set-flag lines.
    this.clientTs = clientTs ?: this.clientTs
    this.deviceId = deviceId ?: this.deviceId
    this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
    this.language = language ?: this.language
    this.mobile = mobile ?: this.mobile
    this.os = os ?: this.os
    this.platform = platform ?: this.platform
    this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
    this.sessionId = sessionId ?: this.sessionId
    this.src = src ?: this.src
    this.userAgent = userAgent ?: this.userAgent
    this.userId = userId ?: this.userId
    this.version = version ?: this.version
    this.visitorId = if (visitorIdSet) visitorId else this.visitorId
    }
  }

  override fun toJson(writer: JsonWriter, value: WalletInteraction?) {
    // Rejects null up front, since every key written below reads from value.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("sub_src")
    stringAdapter.toJson(writer, value.subSrc)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("campaign")
    // Under Moshi's default writer settings, a null campaign, referrerUrl or visitorId drops that
    // key from the output instead of writing null.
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

  /**
   * Returns a fixed label naming the target type, with the buffer sized ahead for it.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WalletInteraction").append(')') }
}
