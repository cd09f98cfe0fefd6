/*
 * Maps ProductDetailSaveStart to and from JSON, covering product_id, store and code plus fifteen
 * keys for properties inherited from SdataEvent. Reading runs in three steps: a loop stores each
 * recognized value in a local, a constructor is chosen from the mask0 bitmask, and the inherited
 * properties are then set on the result. Writing emits the same 18 keys in a fixed order through
 * the same delegates. The only mutable state is the cached reflective constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDetailSaveStartJsonAdapter (
  moshi: Moshi
) : JsonAdapter<ProductDetailSaveStart>() {
  /**
   * The positions here are the numbers matched in fromJson's when, so a new key must be appended
   * here and given a branch with its new index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "store", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * One String delegate serves product_id, code and every other non-null String key; the name
   * given is used only for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "product_id")

  private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
      moshi.adapter<SdataEvent.SdataStore?>(SdataEvent.SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter<SdataEvent
    .OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * referrer_url and visitor_id share this delegate, whose null result is stored rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<ProductDetailSaveStart>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductDetailSaveStart)"

  /**
   * An explicit JSON null on a non-null key such as product_id or client_ts fails at once with
   * unexpectedNull. The same key simply absent is tolerated until construction, where only
   * product_id is required. Keys not in options are skipped.
   */
  override fun fromJson(reader: JsonReader): ProductDetailSaveStart {
    var productId: String? = null
    var store: SdataEvent.SdataStore? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    var campaign_set: Boolean = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var referrerUrl_set: Boolean = false
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    var visitorId_set: Boolean = false
    // Starts with all bits set so every defaulted parameter uses its default; reading code clears
    // bit 2, the bit for the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
        }
        1 -> {
          store = nullableSdataStoreAdapter.fromJson(reader)
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // 0xfffffffb.toInt() is -5, all bits except 4, so mask0 drops from -1 to -5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaign_set = true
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
          // The flag records that the key appeared, so even a JSON null for referrer_url is copied
          // onto the instance.
          referrerUrl_set = true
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
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        17 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Name and value are both consumed, leaving the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object before building means a missing product_id surfaces only after all keys
    // are read.
    reader.endObject()
    val `instance`: ProductDetailSaveStart
    // Example: with code present, mask0 is -5 and equal here, so code is known non-null and the
    // cast holds; with code absent, mask0 stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // Every defaulted parameter was read, so the plain constructor is enough.
      `instance` = ProductDetailSaveStart(productId ?: throw Util.missingProperty("product_id",
          "product_id", reader), store, code as String)
    } else {
      // getDeclaredConstructor runs only while constructorRef is null; its signature is the three
      // parameters, an int mask and the marker class.
      val localConstructor: Constructor<ProductDetailSaveStart> = this.constructorRef ?:
          ProductDetailSaveStart::class.java.getDeclaredConstructor(String::class.java,
              SdataEvent.SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"product_id":"p"} this receives (p, null, null, -1, null); bit 2 of -1 is set, so
      // code takes the declared default.
      `instance` = localConstructor.newInstance(productId ?:
          throw Util.missingProperty("product_id", "product_id", reader), store, code, mask0, null)
    }
    if (campaign_set) {
      `instance`.campaign = campaign
    }
    // For non-null keys, a null local means the key was absent, so the instance keeps its current
    // value; these lines must follow construction because they write onto the built object.
    `instance`.clientTs = clientTs ?: `instance`.clientTs
    `instance`.deviceId = deviceId ?: `instance`.deviceId
    `instance`.isLoggedIn = isLoggedIn ?: `instance`.isLoggedIn
    `instance`.language = language ?: `instance`.language
    `instance`.mobile = mobile ?: `instance`.mobile
    `instance`.os = os ?: `instance`.os
    `instance`.platform = platform ?: `instance`.platform
    if (referrerUrl_set) {
      `instance`.referrerUrl = referrerUrl
    }
    `instance`.sessionId = sessionId ?: `instance`.sessionId
    `instance`.src = src ?: `instance`.src
    `instance`.userAgent = userAgent ?: `instance`.userAgent
    `instance`.userId = userId ?: `instance`.userId
    `instance`.version = version ?: `instance`.version
    // An absent visitor_id leaves the instance's value alone, while an explicit null clears it.
    if (visitorId_set) {
      `instance`.visitorId = visitorId
    }
    return `instance`
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductDetailSaveStart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written unconditionally, so the output holds all 18 keys, except that null
    // values may be dropped when the writer is not set to serialize them.
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("store")
    nullableSdataStoreAdapter.toJson(writer, value_.store)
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
