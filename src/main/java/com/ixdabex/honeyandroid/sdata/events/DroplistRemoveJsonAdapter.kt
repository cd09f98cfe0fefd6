/*
 * Converts DroplistRemove events to and from JSON with Moshi, handing each field's value to a
 * per-type adapter obtained once when this adapter is built. Parsing reads the object key by key
 * into local variables and records which keys appeared. It then builds the instance through one of
 * two constructor paths, chosen by a bit mask, and copies the remaining values onto the instance's
 * mutable properties. Writing emits every key in a fixed order. The cached reflective constructor
 * is the only mutable state kept between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistRemoveJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistRemove>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * branches in fromJson; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "droplist", "store",
      "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
      "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  /**
   * One non-null String adapter serves every required string field; the name argument does not
   * limit which fields it reads.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "product_id")

  private val nullableDroplistWatchDataAdapter: JsonAdapter<DroplistWatchData?> =
      moshi.adapter<DroplistWatchData?>(DroplistWatchData::class.java, emptySet(), "droplist")

  private val nullableSdataStoreAdapter: JsonAdapter<SdataStore?> =
      moshi.adapter<SdataStore?>(SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
      moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java,
      emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter<OperatingSystem>(OperatingSystem::class.java, emptySet(), "os")

  /**
   * Shared by referrer_url and visitor_id, the two string fields that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<DroplistRemove>? = null

  /**
   * Capacity 36 is the exact result length: 21 characters for the prefix, 14 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DroplistRemove").append(')') }

  /**
   * An absent key leaves its local null, which later means keeping the value the built object
   * already has. Explicit JSON null is rejected for required fields and accepted for campaign,
   * referrer_url and visitor_id.
   */
  override fun fromJson(reader: JsonReader): DroplistRemove? {
    var productId: String? = null
    var droplist: DroplistWatchData? = null
    var store: SdataStore? = null
    var code: String? = null
    var campaign: Campaign? = null
    // For nullable fields a null local cannot tell an absent key from one sent as null, so these
    // flags record that the key appeared and let an explicit null overwrite the object's value.
    var campaignSet = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: Mobile? = null
    var os: OperatingSystem? = null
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
    // Starts with every bit set; a set bit tells the defaults constructor to use that parameter's
    // default. Reading code clears bit 3 (value 0x8), matching code's place as the fourth
    // constructor parameter.
    var mask0 = -1
    reader.beginObject()
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // local.
    while (reader.hasNext()) {
      // Returns -1 for any name not in options, otherwise that name's index.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the reader would be left mid-entry
          // for the next selectName.
          reader.skipValue()
        }
        0 -> {
          productId = stringAdapter.fromJson(reader)
          // A present but null product_id fails here with the reader's path; an absent one is
          // caught after the loop by missingProperty.
          if (productId == null) {
            throw Util.unexpectedNull("product_id", "product_id", reader)
          }
        }
        1 -> {
          droplist = nullableDroplistWatchDataAdapter.fromJson(reader)
        }
        2 -> {
          store = nullableSdataStoreAdapter.fromJson(reader)
        }
        3 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          // Example: mask0 starts at -1 (0xFFFFFFFF), and clearing 0x8 gives 0xFFFFFFF7, the only
          // value that selects the direct constructor below.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          // Set even when the value read is null, so an explicit "campaign": null still replaces
          // the value the instance was built with.
          campaignSet = true
        }
        5 -> {
          // Read into a nullable local so an absent client_ts can be detected after the loop and
          // left at the instance's existing value.
          clientTs = longAdapter.fromJson(reader)
          if (clientTs == null) {
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
        }
        6 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("device_id", "device_id", reader)
          }
        }
        7 -> {
          isLoggedIn = booleanAdapter.fromJson(reader)
          if (isLoggedIn == null) {
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
        }
        8 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        9 -> {
          mobile = mobileAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }
        }
        10 -> {
          os = operatingSystemAdapter.fromJson(reader)
          if (os == null) {
            throw Util.unexpectedNull("os", "os", reader)
          }
        }
        11 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }
        12 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        13 -> {
          sessionId = longAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("session_id", "session_id", reader)
          }
        }
        14 -> {
          src = stringAdapter.fromJson(reader)
          if (src == null) {
            throw Util.unexpectedNull("src", "src", reader)
          }
        }
        15 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
        }
        16 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
        }
        17 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        18 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
      }
    }
    reader.endObject()
    // Equal only when code was read. In that case all four constructor arguments are known and no
    // default is needed, so the plain constructor is called and code, already checked non-null,
    // can be cast.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val result = DroplistRemove(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          droplist,
          store,
          code as String
      )
      // Properties outside the constructor are applied after it runs. Non-null ones use ?: so that
      // an absent key keeps whatever value the instance was created with.
      return result.apply {
        // Only a key that was present replaces campaign; otherwise the constructed value stays.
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
      // Reflectively invoke the synthetic defaults constructor rather than the
      // synthetic constructor directly
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DroplistRemove::class.java.getDeclaredConstructor(
          String::class.java, DroplistWatchData::class.java, SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Passes mask0 and a null marker to the synthetic constructor. With bit 3 still set, the
      // null passed for code is ignored and code's default is used instead.
      return localConstructor.newInstance(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          droplist,
          store,
          code,
          mask0,
          null
      ).apply {
        // These assignments repeat those of the direct path, so both branches must be changed
        // together when a property is added.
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
   * A null event throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe() handles null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: DroplistRemove?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, all nineteen on every call. Whether
    // null nullable values produce entries depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.product_id)
    writer.name("droplist")
    nullableDroplistWatchDataAdapter.toJson(writer, value_.droplist)
    writer.name("store")
    nullableSdataStoreAdapter.toJson(writer, value_.store)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value_.campaign)
    writer.name("client_ts")
    // client_ts and session_id share longAdapter and are written as JSON numbers.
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
}
