/*
 * Converts Explore2GoldBannerClick to and from a JSON object with seventeen snake_case keys
 * through Moshi. fromJson matches each key by its index in options, decodes the value with one of
 * the shared type adapters, then builds the event from element_clicked and code. The remaining
 * properties are assigned on the new instance afterward. A mask bit for code decides between the
 * direct constructor and a cached reflective constructor that applies code's default. toJson
 * writes all keys back in the same order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Explore2GoldBannerClickJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Explore2GoldBannerClick>() {
  /**
   * The when branches in fromJson use positions in this list, so its order must stay in step with
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("element_clicked", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
      "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  /**
   * One adapter handles every non-null String property; a JSON null for any of them is turned into
   * an unexpectedNull error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "element_clicked")

  /**
   * The result is not null-checked, so campaign may be set to null explicitly.
   */
  private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java,
      emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

  /**
   * Used for referrer_url and visitor_id, the String properties that may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<Explore2GoldBannerClick>? = null

  /**
   * Throws when element_clicked is missing or a non-null property holds JSON null; unknown keys
   * are skipped.
   */
  override fun fromJson(reader: JsonReader): Explore2GoldBannerClick? {
    // These flags record that a nullable key was present even when its value was null, so an
    // explicit null can overwrite and an absent key leaves the value alone.
    var campaignSet = false
    var referrerUrlSet = false
    var visitorIdSet = false

    reader.beginObject()
    // All bits start set; only bit 1, which matches code's constructor position, is cleared when
    // code is read.
    var mask0 = -1
    var elementClicked: String? = null
    var code: String? = null
    var campaign: Campaign? = null
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: Mobile? = null
    var os: OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          elementClicked = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("element_clicked", "element_clicked", reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        3 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        4 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
        }
        5 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        6 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        7 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        8 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        9 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        10 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        11 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        12 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        13 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        14 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        15 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        16 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means code was read. Example: JSON without a "code" key leaves mask0 at -1, so the
    // reflective branch runs, bit 1 stays set, and code becomes "app010151".
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Explore2GoldBannerClick(
          element_clicked = elementClicked ?: throw Util.missingProperty("element_clicked",
              "element_clicked", reader),
          code = code as String
      ).apply {
        // Campaign is assigned whenever its key appeared, null included, so null can replace an
        // existing value.
        if (campaignSet) {
          this.campaign = campaign
        }
        // A missing key keeps the instance's existing value, because the Elvis operator falls back
        // to the current property.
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
      // Reflectively invoke the synthetic defaults constructor, then re-set the properties
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Explore2GoldBannerClick> = this.constructorRef ?:
          Explore2GoldBannerClick::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { this@Explore2GoldBannerClickJsonAdapter.constructorRef = this }
      // code may be null here; with bit 1 set, the defaults constructor ignores it and uses the
      // declared default. The final null fills the marker parameter that only separates this
      // constructor's signature.
      return localConstructor.newInstance(
          elementClicked ?: throw Util.missingProperty("element_clicked", "element_clicked", reader),
          code, 
          mask0,
          null
      ).apply {
        // These assignments repeat the direct branch exactly, and any change must be made in both
        // places.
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
   * Null input is refused; use nullSafe() to write null. Every property, including the nullable
   * ones, is written under its key in options order.
   */
  override fun toJson(writer: JsonWriter, value: Explore2GoldBannerClick?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("element_clicked")
    stringAdapter.toJson(writer, value.element_clicked)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value.client_ts)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.device_id)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value.is_logged_in)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value.referrer_url)
    writer.name("session_id")
    longAdapter.toJson(writer, value.session_id)
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.user_agent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.user_id)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value.visitor_id)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Explore2GoldBannerClick").append(')') }
}
