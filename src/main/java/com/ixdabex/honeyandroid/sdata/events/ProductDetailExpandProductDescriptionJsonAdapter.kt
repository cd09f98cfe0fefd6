/*
 * Converts ProductDetailExpandProductDescription events to and from snake_case JSON objects
 * through Moshi. fromJson matches each name by its index in options, decodes the value with a
 * delegate adapter and keeps results in locals until the object ends. It then builds the event
 * from product_id, store and code, calling the constructor directly when code was present and a
 * cached reflective defaults constructor otherwise. Afterwards it assigns the event properties
 * from campaign through visitor_id. toJson writes all 18 properties in the same order as options.
 */
package com.ixdabex.honeyandroid.sdata.events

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
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Delegates are resolved from moshi once, at construction, so an unsupported type fails here
 * rather than on the first parse.
 */
public class ProductDetailExpandProductDescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailExpandProductDescription>() {
  /**
   * The position of each name is the case number in fromJson's when, so the list and the branches
   * must be edited together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "store", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Serves product_id, code and every other non-null string key; each use null-checks the result
   * so a JSON null ends the parse with an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  /**
   * Nullable, so store may be JSON null or absent and reaches the constructor as null either way.
   */
  private val nullableSdataStoreAdapter: JsonAdapter<SdataStore?> =
      moshi.adapter(SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java,
      emptySet(), "campaign")

  /**
   * Primitive long adapter shared by client_ts and session_id; a JSON null for either fails the
   * parse.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

  /**
   * Shared by referrer_url and visitor_id, whose explicit nulls are kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile so other threads
   * see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductDetailExpandProductDescription>? = null

  /**
   * 59 is the exact length of the result: 21 characters of prefix, 37 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ProductDetailExpandProductDescription").append(')') }

  /**
   * Builds one event from one JSON object; a repeated key keeps its last value and unknown keys
   * are skipped together with their values.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailExpandProductDescription {
    var productId: String? = null
    var store: SdataStore? = null
    var code: String? = null
    var campaign: Campaign? = null
    // The three Set flags tell an explicit null from an absent key for campaign, referrer_url and
    // visitor_id.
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
    // Each bit marks a constructor parameter whose default should be used; all start set, and only
    // code, parameter 2, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName comes first because selectName leaves an unmatched name unread.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for product_id fails here, while a missing product_id fails after the loop
          // with missingProperty.
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
        }
        1 -> store = nullableSdataStoreAdapter.fromJson(reader)
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // code was read, so clear its bit in the defaults mask
          mask0 = mask0 and 0x4.inv()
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
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        17 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: reading code turns -1 into -1 and not 0x4, which is -5, so the constructor is
    // called directly; without code the mask stays -1 and the defaults constructor fills code with
    // its declared default.
    val localProductId = if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductDetailExpandProductDescription(
          productId = productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          store = store,
          code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      )

    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ProductDetailExpandProductDescription::class.java.getDeclaredConstructor(String::class.java,
              SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // code may be null here because its mask bit is still set, which tells the constructor to
      // ignore it; the trailing null fills the marker slot.
      localConstructor.newInstance(
          if (productId == null) {
            throw Util.missingProperty("product_id", "product_id", reader)
          } else {
            productId
          },
          store,
          code,
          mask0,
          null
      )
    }
    // The event properties are assigned after construction: flagged nullable ones take even an
    // explicit null, and keys never seen leave the object's own values.
    if (campaignSet) {
      localProductId.campaign = campaign
    }
    // The elvis falls back to the current property value, so an absent non-null key never
    // overwrites it with null.
    localProductId.clientTs = clientTs ?: localProductId.clientTs
    localProductId.deviceId = deviceId ?: localProductId.deviceId
    localProductId.isLoggedIn = isLoggedIn ?: localProductId.isLoggedIn
    localProductId.language = language ?: localProductId.language
    localProductId.mobile = mobile ?: localProductId.mobile
    localProductId.os = os ?: localProductId.os
    localProductId.platform = platform ?: localProductId.platform
    if (referrerUrlSet) {
      localProductId.referrerUrl = referrerUrl
    }
    localProductId.sessionId = sessionId ?: localProductId.sessionId
    localProductId.src = src ?: localProductId.src
    localProductId.userAgent = userAgent ?: localProductId.userAgent
    localProductId.userId = userId ?: localProductId.userId
    localProductId.version = version ?: localProductId.version
    if (visitorIdSet) {
      localProductId.visitorId = visitorId
    }
    return localProductId
  }

  /**
   * Writes the constructor properties first, then the event properties, in options order; a null
   * event is rejected instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailExpandProductDescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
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
