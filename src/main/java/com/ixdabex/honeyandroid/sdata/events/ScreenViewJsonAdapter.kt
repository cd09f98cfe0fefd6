/*
 * Reads and writes ScreenView as a flat JSON object holding its three constructor properties and
 * fifteen fields inherited from SdataEvent. fromJson collects every known key into locals and
 * throws when a non-nullable key holds JSON null. Only code has a default, so a one-bit mask picks
 * either the plain constructor or the cached reflective defaults constructor. The inherited fields
 * are assigned afterwards in an apply block. toJson writes all eighteen keys in the order of
 * options.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreenView>() {
  /**
   * A name's position in this list is the case number selectName returns in fromJson, so
   * reordering the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previous_screen",
      "prevscreen_duration", "code", "campaign", "client_ts", "device_id", "is_logged_in",
      "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
      "user_id", "version", "visitor_id")
  /**
   * Reused for every non-nullable string key. fromJson still checks each result for null and
   * throws if it finds one.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previous_screen")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "prevscreen_duration")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Used for referrer_url and visitor_id. Together with the campaign adapter, these are the only
   * keys that may carry JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile so other threads
   * see the stored handle.
   */
  @Volatile
  private var constructorRef: Constructor<ScreenView>? = null

  public override fun fromJson(reader: JsonReader): ScreenView? {
    // Each inherited field gets a local that stays null when its key is absent. The nullable ones
    // (campaign, referrer_url, visitor_id) also get a Set flag, because null alone cannot tell an
    // absent key from an explicit JSON null.
    var campaign: SdataEvent.Campaign? = null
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
    reader.beginObject()
    // Only bit 2, for code, is ever cleared. previous_screen and prevscreen_duration have no
    // defaults, so their presence is checked after the loop instead.
    var mask0 = -1
    var previousScreen: String? = null
    var prevscreenDuration: Long? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys, index -1, are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        // JSON null fails here at once through unexpectedNull; an absent key is caught only after
        // the loop, by missingProperty.
        0 -> previousScreen = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previous_screen", "previous_screen", reader)
        1 -> prevscreenDuration = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("prevscreen_duration", "prevscreen_duration", reader)
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          // The bit is cleared only after the null check passes, so a cleared bit guarantees code
          // is non-null; the cast in the direct branch relies on this.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        4 -> clientTs = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_ts", "client_ts", reader)
        5 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("device_id", "device_id", reader)
        6 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
        }
        7 -> language = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("language", "language", reader)
        8 -> mobile = mobileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mobile", "mobile", reader)
        9 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        10 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        11 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        12 -> sessionId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("session_id", "session_id", reader)
        13 -> src = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("src", "src", reader)
        14 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
        }
        15 -> userId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_id", "user_id", reader)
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
      }
    }
    reader.endObject()
    // "code" was read: call the constructor directly instead of the defaults one.
    return if (mask0 == 0xfffffffb.toInt()) {
      // Example: {"previous_screen":"home","prevscreen_duration":1200,"code":"x"} gives mask0
      // 0xfffffffb and takes this branch. Without "code", mask0 stays -1, so control goes to the
      // defaults constructor and code becomes "app001000".
      ScreenView(
          previous_screen = previousScreen ?: throw Util.missingProperty("previous_screen",
              "previous_screen", reader),
          prevscreen_duration = prevscreenDuration ?: throw
              Util.missingProperty("prevscreen_duration", "prevscreen_duration", reader),
          code = code as kotlin.String
      ).apply {
          // Inherited fields are not constructor parameters, so they are set after construction. A
          // flag-guarded assignment lets an explicit null overwrite the field. `?: this.x` keeps
          // the value the object was built with when the key was absent.
          if (campaignSet) {
            this.campaign = campaign
          }
          this.client_ts = clientTs ?: this.client_ts
                  this.device_id = deviceId ?: this.device_id
                  this.is_logged_in = isLoggedIn ?: this.is_logged_in
                  this.language = language ?: this.language
                  this.mobile = mobile ?: this.mobile
                  this.os = os ?: this.os
                  this.platform = platform ?: this.platform
                  if (referrerUrlSet) {
                    this.referrer_url = referrerUrl
                  }
                  this.session_id = sessionId ?: this.session_id
                  this.src = src ?: this.src
                  this.user_agent = userAgent ?: this.user_agent
                  this.user_id = userId ?: this.user_id
                  this.version = version ?: this.version
                  if (visitorIdSet) {
                    this.visitor_id = visitorId
                  }
              }
          } else {
              // The signature matches Kotlin's defaults constructor: the three parameters, with a
              // primitive long, then the int mask and a marker passed as null.
              val localConstructor: Constructor<ScreenView> = this.constructorRef ?:
          ScreenView::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          previousScreen ?: throw Util.missingProperty("previous_screen", "previous_screen", reader),
          prevscreenDuration ?: throw
              Util.missingProperty("prevscreen_duration", "prevscreen_duration", reader),
          code,
          mask0,
          null
      ).apply {
          // This is the same field copying as in the direct branch, so a change to one block must
          // be repeated in the other.
          if (campaignSet) {
            this.campaign = campaign
          }
              this.client_ts = clientTs ?: this.client_ts
                      this.device_id = deviceId ?: this.device_id
                      this.is_logged_in = isLoggedIn ?: this.is_logged_in
                      this.language = language ?: this.language
                      this.mobile = mobile ?: this.mobile
                      this.os = os ?: this.os
                      this.platform = platform ?: this.platform
                      if (referrerUrlSet) {
                        this.referrer_url = referrerUrl
                      }
                      this.session_id = sessionId ?: this.session_id
                      this.src = src ?: this.src
                      this.user_agent = userAgent ?: this.user_agent
                      this.user_id = userId ?: this.user_id
                      this.version = version ?: this.version
                      if (visitorIdSet) {
                        this.visitor_id = visitorId
                      }
                  }
            }
          }

  /**
   * Every key is written, including the nullable campaign, referrer_url and visitor_id. Whether
   * their null values reach the output follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ScreenView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previous_screen")
    stringAdapter.toJson(writer, value_.previous_screen)
    writer.name("prevscreen_duration")
    longAdapter.toJson(writer, value_.prevscreen_duration)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value_.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value_.client_ts)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.device_id)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value_.is_logged_in)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value_.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value_.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value_.referrer_url)
    writer.name("session_id")
    longAdapter.toJson(writer, value_.session_id)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.user_agent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value_.visitor_id)
    writer.endObject()
  }

  /**
   * 32 is the exact length built: 21 + 10 + 1 characters.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScreenView").append(')') }
}
