/*
 * Converts AppProductFlagClick events to and from JSON objects with Moshi, using one delegate
 * adapter per field type, each obtained from the Moshi instance at construction. Reading matches
 * each key against a fixed options table and builds the object from six constructor parameters. It
 * then copies the remaining event fields onto the built object. When some constructor parameters
 * are missing, a bitmask tells a reflectively found defaults constructor which defaults to apply,
 * and that constructor is looked up once and then cached. Writing emits all 21 keys in the same
 * order as the options table.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppProductFlagClickJsonAdapter(moshi: Moshi) : JsonAdapter<AppProductFlagClick>() {
  /**
   * The index of each name here is what selectName returns and what the when branches in fromJson
   * match on, so inserting or reordering names means renumbering every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flag_type",
      "source", "search_query", "cancel_flag", "product", "code", "campaign", "client_ts",
      "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
      "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Each adapter is shared by every field of its type; this one reads and writes flag_type,
   * source, search_query, referrer_url and visitor_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "flag_type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "cancel_flag")

  private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> =
      moshi.adapter<SdataProduct?>(SdataProduct::class.java, emptySet(), "product")

  /**
   * A null read through this adapter makes fromJson throw via Util.unexpectedNull, for code,
   * device_id, language, platform, src, user_agent, user_id and version alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
      moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

  /**
   * Serves both client_ts and session_id, and a null read for either one throws.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter<OperatingSystem>(OperatingSystem::class.java, emptySet(), "os")

  /**
   * Filled on the first call that needs the defaults constructor. Concurrent first calls may each
   * look it up, with the last write kept.
   */
  @Volatile
  private var constructorRef: Constructor<AppProductFlagClick>? = null

  /**
   * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AppProductFlagClick").append(')') }

  /**
   * If a key repeats, the later value wins, and its mask bit stays cleared. Fields outside the
   * constructor that are missing from the JSON keep whatever value the constructor gave them.
   */
  override fun fromJson(reader: JsonReader): AppProductFlagClick {
    var flagType: String?
    var source: String?
    var searchQuery: String?
    var cancelFlag: Boolean?
    var product: SdataProduct?
    var code: String? = null
    var campaign: Campaign?
    var clientTs: Long?
    var deviceId: String? = null
    var isLoggedIn: Boolean?
    var language: String? = null
    var mobile: Mobile?
    var operatingSystem: OperatingSystem?
    var platform: String? = null
    var referrerUrl: String?
    var sessionId: Long?
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String?

    reader.beginObject()
    // Bit i, counting from the lowest, stays set while constructor parameter i (product through
    // code) is absent. A set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    // Properties outside the constructor are only overwritten when present in the JSON
    var campaignSet = false
    var referrerUrlSet = false
    var visitorIdSet = false
    flagType = null
    source = null
    searchQuery = null
    cancelFlag = null
    product = null
    campaign = null
    clientTs = null
    isLoggedIn = null
    mobile = null
    operatingSystem = null
    referrerUrl = null
    sessionId = null
    visitorId = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped before the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          flagType = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        1 -> {
          source = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        2 -> {
          searchQuery = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        3 -> {
          cancelFlag = nullableBooleanAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        4 -> {
          product = nullableSdataProductAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        5 -> {
          // Of the constructor parameters only code rejects null, so its mask bit is cleared only
          // after a real string has been read.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          // The flag records that the key was present, so that an explicit JSON null still
          // overwrites the constructor's value later.
          campaignSet = true
        }
        7 -> {
          // No mask bit is touched because clientTs is not a constructor parameter; it is applied
          // after construction.
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        8 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
        }
        9 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        10 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        11 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        12 -> {
          operatingSystem = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        13 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
              reader)
        }
        14 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        15 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        16 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        17 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        18 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        19 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        20 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
      }
    }
    reader.endObject()
    val result: AppProductFlagClick
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every constructor parameter was
    // read. With only flag_type and code present, mask0 is 0xffffffdb and the defaults constructor
    // fills the other four. The cast of code holds in this branch because bit 5 is cleared only
    // after a non-null read.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      result = AppProductFlagClick(flag_type = flagType, source = source, search_query = searchQuery,
          cancel_flag = cancelFlag, product = product, code = code as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppProductFlagClick> = this.constructorRef ?:
          AppProductFlagClick::class.java.getDeclaredConstructor(SdataProduct::class.java,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow getDeclaredConstructor's parameter order, which also fixes the bit
      // numbering: product is bit 0 and code is bit 5. An absent parameter is passed as null, and
      // its set bit makes the constructor use the default in its place.
      result = localConstructor.newInstance(
          /* product = */ product,
          /* cancelFlag = */ cancelFlag,
          /* flagType = */ flagType,
          /* source = */ source,
          /* searchQuery = */ searchQuery,
          /* code = */ code,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
    // Campaign, referrer_url and visitor_id use presence flags instead of the elvis operator
    // because their JSON value may legitimately be null.
    result.campaign = if (campaignSet) campaign else result.campaign
    // For the fields read through non-null adapters, a null here can only mean the key was absent,
    // since a JSON null would already have thrown; so the result keeps its existing value.
    result.clientTs = clientTs ?: result.clientTs
    result.deviceId = deviceId ?: result.deviceId
    result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
    result.language = language ?: result.language
    result.mobile = mobile ?: result.mobile
    result.os = operatingSystem ?: result.os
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
   * The fixed order of keys matches the options table, so a value written here and read back maps
   * every key to the same branch.
   */
  override fun toJson(writer: JsonWriter, value_: AppProductFlagClick?) {
    if (value_ == null) {
      // Only non-null values are accepted here; nullSafe wraps this adapter to write a JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag_type")
    // Null values of nullable fields are passed on to the writer as null, not skipped here.
    nullableStringAdapter.toJson(writer, value_.flag_type)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("search_query")
    nullableStringAdapter.toJson(writer, value_.search_query)
    writer.name("cancel_flag")
    nullableBooleanAdapter.toJson(writer, value_.cancel_flag)
    writer.name("product")
    nullableSdataProductAdapter.toJson(writer, value_.product)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value_.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value_.clientTs)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value_.isLoggedIn)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value_.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value_.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value_.referrerUrl)
    writer.name("session_id")
    longAdapter.toJson(writer, value_.sessionId)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value_.visitorId)
    writer.endObject()
  }
}
