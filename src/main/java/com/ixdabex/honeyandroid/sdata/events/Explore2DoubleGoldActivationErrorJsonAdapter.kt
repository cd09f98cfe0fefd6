/*
 * Converts Explore2DoubleGoldActivationError to and from a JSON object with nineteen snake_case
 * keys using Moshi. fromJson reads the object once, matches each key by its index in options, and
 * passes the value to one of the type adapters built in the constructor. It then builds the result
 * in two steps: the four constructor arguments go to a constructor, and the other properties are
 * assigned on the new instance afterward. A bit mask records whether screen and code appeared, and
 * that decides between calling the constructor directly and calling a cached reflective
 * constructor that fills in defaults. toJson writes every property back in the same key order.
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

public class Explore2DoubleGoldActivationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Explore2DoubleGoldActivationError>() {
  /**
   * selectName returns a name's position in this list, so the numbered branches in fromJson depend
   * on this order; inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collection_id", "store_id",
      "screen", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
      "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
      "version", "visitor_id")

  /**
   * A single adapter decodes every non-null String property, and fromJson turns a JSON null for
   * any of them into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "collection_id")

  /**
   * The result is not null-checked, so an explicit JSON null is an accepted campaign value.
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
   * Serves referrer_url and visitor_id, the two String properties that accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<Explore2DoubleGoldActivationError>? = null

  /**
   * Fails when collection_id or store_id is missing or when a non-null property holds JSON null;
   * unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): Explore2DoubleGoldActivationError? {
    // For the three nullable properties these flags tell "key absent" apart from "key present with
    // null", because the value variable is null in both cases.
    var campaignSet = false
    var referrerUrlSet = false
    var visitorIdSet = false

    reader.beginObject()
    // Starts with every bit set. Reading screen clears bit 2 and reading code clears bit 3, which
    // match their constructor positions; any bit still set tells the defaults constructor to use
    // that parameter's default.
    var mask0 = -1
    var collectionId: String? = null
    var storeId: String? = null
    var screen: String? = null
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
          collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id",
              "collection_id", reader)
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store_id",
              "store_id", reader)
        }
        2 -> {
          screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        5 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        6 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
        }
        7 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        8 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        9 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        10 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        11 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        12 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        13 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        14 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        15 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        16 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        17 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        18 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 are both cleared, so screen and code were both read. Example:
    // JSON with code but no screen gives -1 and 0xfffffff7 = 0xfffffff7, which does not match, so
    // the reflective branch runs with bit 2 still set and screen gets its default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Explore2DoubleGoldActivationError(
          collection_id = collectionId ?: throw Util.missingProperty("collection_id", "collection_id",
              reader),
          store_id = storeId ?: throw Util.missingProperty("store_id", "store_id", reader),
          screen = screen as String,
          code = code as String
      ).apply {
        // The assignment happens whenever the key appeared, even with null, so an explicit null
        // replaces any value the instance already holds.
        if (campaignSet) {
          this.campaign = campaign
        }
        // For properties outside the constructor, a missing key keeps the instance's current value
        // through the Elvis fallback.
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
      val localConstructor: Constructor<Explore2DoubleGoldActivationError> = this.constructorRef ?:
          Explore2DoubleGoldActivationError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { this@Explore2DoubleGoldActivationErrorJsonAdapter.constructorRef = this }
      // screen or code may be null here. For each bit still set in mask0, the defaults constructor
      // ignores the passed value and uses the default. The trailing null fills the marker
      // parameter, which only distinguishes this constructor's signature.
      return localConstructor.newInstance(
          collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
          storeId ?: throw Util.missingProperty("store_id", "store_id", reader)
          ,
          screen,
          code,
          mask0,
          null
      ).apply {
        // The same assignments as the direct branch follow, so both paths treat properties
        // identically; a change to one block must be repeated in the other.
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
   * A null value is rejected outright; a nullSafe() wrapper handles null before this method is
   * reached. All nineteen keys are written in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: Explore2DoubleGoldActivationError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("collection_id")
    stringAdapter.toJson(writer, value.collection_id)
    writer.name("store_id")
    stringAdapter.toJson(writer, value.store_id)
    writer.name("screen")
    stringAdapter.toJson(writer, value.screen)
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
   * The capacity 55 is the exact length: 21 characters for "GeneratedJsonAdapter(", 33 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("Explore2DoubleGoldActivationError").append(')') }
}
