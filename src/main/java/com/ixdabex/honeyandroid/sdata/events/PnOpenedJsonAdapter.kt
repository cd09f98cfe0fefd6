/*
 * Converts PnOpened events to and from JSON objects with snake_case keys through Moshi. Each
 * incoming name is matched by its position in options and its value is decoded by a delegate
 * adapter taken from the Moshi instance; results are held in locals until the object ends. The
 * constructor arguments are then applied, calling the constructor directly when code was present
 * and a cached reflective defaults constructor otherwise. The event properties from campaign
 * through visitor_id are assigned onto the built object afterwards. Writing emits the 21
 * properties in the same order as options.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataPushNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * All delegate adapters are looked up from moshi eagerly when this adapter is created, so a type
 * Moshi cannot handle fails at construction rather than on the first parse.
 */
public class PnOpenedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PnOpened>() {
  /**
   * The index of each name is the case number selectName returns in fromJson, so inserting or
   * reordering a name shifts every branch and the list and the when cases must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original_price", "price",
      "push_notification", "drop_list_product", "store", "code", "campaign", "client_ts",
      "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
      "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Shared by original_price and price; the boxed Int type lets a JSON null decode to null instead
   * of failing, and the trailing name only labels the lookup in Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "original_price")

  /**
   * Declared non-null, so fromJson turns a JSON null for push_notification into an error instead
   * of storing it.
   */
  private val sdataPushNotificationAdapter: JsonAdapter<SdataPushNotification> =
      moshi.adapter(SdataPushNotification::class.java, emptySet(), "push_notification")

  /**
   * Nullable, so drop_list_product may be null or absent and reaches the constructor as null
   * either way.
   */
  private val nullablePNDroplistItemAdapter: JsonAdapter<PNDroplistItem?> =
      moshi.adapter(PNDroplistItem::class.java, emptySet(), "drop_list_product")

  private val nullablePNStoreAdapter: JsonAdapter<PNStore?> = moshi.adapter(PNStore::class.java,
      emptySet(), "store")

  /**
   * One adapter serves code and every other non-null string key; each use null-checks its result
   * so a JSON null there ends the parse with an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java,
      emptySet(), "campaign")

  /**
   * Primitive long adapter shared by client_ts and session_id; a JSON null for either fails
   * instead of producing a value.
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
   * Shared by referrer_url and visitor_id, the two string keys whose explicit null is kept as a
   * value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile so a value stored
   * by one thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PnOpened>? = null

  /**
   * Capacity 30 is the exact length of the result: 21 characters of prefix, 8 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PnOpened").append(')') }

  /**
   * Every property stays in a nullable local until the object ends, because constructor arguments
   * and later assignments need the complete set; a key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): PnOpened {
    var originalPrice: Int? = null
    var price: Int? = null
    var pushNotification: SdataPushNotification? = null
    var dropListProduct: PNDroplistItem? = null
    var store: PNStore? = null
    var code: String? = null
    var campaign: Campaign? = null
    // The Set flags tell a key given as null from a key never seen, because null is a real value
    // for campaign, referrer_url and visitor_id.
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
    // Bit i stands for constructor parameter i and starts set, meaning use the default; only code,
    // parameter 5, ever clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come first because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
        0 -> originalPrice = nullableIntAdapter.fromJson(reader)
        1 -> price = nullableIntAdapter.fromJson(reader)
        2 -> {
          // An explicit null for push_notification fails here with unexpectedNull, while a missing
          // key fails after the loop with missingProperty.
          pushNotification = sdataPushNotificationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("push_notification", "push_notification", reader)
        }
        3 -> dropListProduct = nullablePNDroplistItemAdapter.fromJson(reader)
        4 -> store = nullablePNStoreAdapter.fromJson(reader)
        5 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // code was read, so clear its bit in the defaults mask
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        7 -> {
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
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        13 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        14 -> {
          // Unlike the non-null keys, a JSON null is accepted here and the flag records that the
          // key appeared.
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
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        20 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: reading code turns -1 into -1 and not 0x20, which is -33, so the constructor is
    // called directly; if code is absent the mask stays -1 and the reflective branch lets the
    // constructor supply code's default.
    val localPushNotification = if (mask0 == -33) {
      // All parameters with defaults are set, invoke the constructor directly
      pushNotification ?: throw Util.missingProperty("push_notification", "push_notification",
          reader)
      PnOpened(
          originalPrice = originalPrice,
          price = price,
          pushNotification = pushNotification,
          dropListProduct = dropListProduct,
          store = store,
          code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      )

    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PnOpened::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, SdataPushNotification::class.java,
              PNDroplistItem::class.java, PNStore::class.java, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // code may be null here, since its mask bit is still set and tells the constructor to use
      // the default instead; the trailing null fills the marker slot.
      localConstructor.newInstance(
          originalPrice,
          price,
          if (pushNotification == null) {
            throw Util.missingProperty("push_notification", "push_notification", reader)
          } else {
            pushNotification
          },
          dropListProduct,
          store,
          code,
          mask0,
          null
      )
    }
    // These properties are not constructor parameters, so they are assigned after construction; a
    // flagged assignment writes even an explicit null, while a key never seen leaves the value the
    // new object already holds.
    if (campaignSet) {
      localPushNotification.campaign = campaign
    }
    // For non-null properties the elvis reads the current value back, so an absent key never
    // overwrites it with null.
    localPushNotification.clientTs = clientTs ?: localPushNotification.clientTs
    localPushNotification.deviceId = deviceId ?: localPushNotification.deviceId
    localPushNotification.isLoggedIn = isLoggedIn ?: localPushNotification.isLoggedIn
    localPushNotification.language = language ?: localPushNotification.language
    localPushNotification.mobile = mobile ?: localPushNotification.mobile
    localPushNotification.os = os ?: localPushNotification.os
    localPushNotification.platform = platform ?: localPushNotification.platform
    if (referrerUrlSet) {
      localPushNotification.referrerUrl = referrerUrl
    }
    localPushNotification.sessionId = sessionId ?: localPushNotification.sessionId
    localPushNotification.src = src ?: localPushNotification.src
    localPushNotification.userAgent = userAgent ?: localPushNotification.userAgent
    localPushNotification.userId = userId ?: localPushNotification.userId
    localPushNotification.version = version ?: localPushNotification.version
    if (visitorIdSet) {
      localPushNotification.visitorId = visitorId
    }
    return localPushNotification
  }

  /**
   * Writes the constructor properties first, then the event properties, in options order; whether
   * a null value shows in the output depends on the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: PnOpened?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("original_price")
    nullableIntAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("push_notification")
    sdataPushNotificationAdapter.toJson(writer, value_.pushNotification)
    writer.name("drop_list_product")
    nullablePNDroplistItemAdapter.toJson(writer, value_.dropListProduct)
    writer.name("store")
    nullablePNStoreAdapter.toJson(writer, value_.store)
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
