/*
 * Converts NotificationCard.View objects to and from JSON with Moshi, delegating each value to a
 * per-type adapter fetched once from the Moshi instance. Reading matches each key against a fixed
 * options table and collects values in locals. It then builds the View through its primary
 * constructor when all five constructor arguments arrived, or otherwise through a reflectively
 * found default-arguments constructor driven by a bitmask. Properties outside the constructor are
 * assigned afterwards, keeping the object's own values for absent keys, and writing emits all
 * twenty names in one fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.events.NotificationCard.View
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import analytics2.EntityType
import analytics2.OfferEvent

public class NotificationCard_ViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationCard.View>() {
  /**
   * Order matters: selectName returns the index of the matched name in this table, and the
   * branches of fromJson rely on these exact positions (index 13 is referrer_url, for example); an
   * unknown name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_type", "notification_template",
      "notification_position", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
      "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * The third argument only labels the property in Moshi's error messages, and one adapter serves
   * every property of its type; stringAdapter, for example, handles sub_src, code, device_id and
   * several more.
   */
  private val typeAdapter: JsonAdapter<EntityType> = moshi.adapter(EntityType::class.java, emptySet(),
      "notification_type")

  private val templateAdapter: JsonAdapter<OfferEvent> = moshi.adapter(OfferEvent::class.java, emptySet(),
      "notification_template")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "notification_position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sub_src")

  /**
   * Nullable adapters let JSON null through for campaign, referrer_url and visitor_id instead of
   * raising unexpectedNull.
   */
  private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java, emptySet(),
      "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java,
      emptySet(), "os")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referrer_url")

  @Volatile
  private var constructorRef: Constructor<View>? = null

  override fun fromJson(reader: JsonReader): View {
    var notificationType: EntityType? = null
    var notificationTemplate: OfferEvent? = null
    // Starts at 0 rather than null so the primitive int slot of the reflective constructor call
    // never receives null; when notification_position is absent its mask bit stays set and the
    // constructor's default replaces this 0.
    var notificationPosition: Int? = 0
    var subSrc: String? = null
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
    // One cleared bit per constructor parameter read from the JSON
    var mask0 = -1
    // These flags separate an explicit JSON null from an absent key for the three nullable
    // properties, so a missing key can leave the object's own value in place while a null still
    // overwrites it.
    var campaignSet = false
    var referrerUrlSet = false
    var visitorIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notificationType = typeAdapter.fromJson(reader)
          if (notificationType == null) {
            // Non-null properties reject JSON null by throwing the exception built by
            // Util.unexpectedNull, which names the key and the reader's position.
            throw Util.unexpectedNull("notification_type", "notification_type", reader)
          }
          // Bits 0 to 4 track the five constructor parameters in order; a repeated key clears the
          // same bit again and its last value wins.
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          notificationTemplate = templateAdapter.fromJson(reader)
          if (notificationTemplate == null) {
            throw Util.unexpectedNull("notification_template", "notification_template", reader)
          }
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          notificationPosition = intAdapter.fromJson(reader)
          if (notificationPosition == null) {
            throw Util.unexpectedNull("notification_position", "notification_position", reader)
          }
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          subSrc = stringAdapter.fromJson(reader)
          if (subSrc == null) {
            throw Util.unexpectedNull("sub_src", "sub_src", reader)
          }
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }

        6 -> {
          // Non-constructor properties clear no bit; a non-null local alone marks them as present.
          clientTs = longAdapter.fromJson(reader)
          if (clientTs == null) {
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
        }

        7 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("device_id", "device_id", reader)
          }
        }

        8 -> {
          isLoggedIn = booleanAdapter.fromJson(reader)
          if (isLoggedIn == null) {
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
        }

        9 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }

        10 -> {
          mobile = mobileAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }
        }

        11 -> {
          os = operatingSystemAdapter.fromJson(reader)
          if (os == null) {
            throw Util.unexpectedNull("os", "os", reader)
          }
        }

        12 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }

        13 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }

        14 -> {
          sessionId = longAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("session_id", "session_id", reader)
          }
        }

        15 -> {
          src = stringAdapter.fromJson(reader)
          if (src == null) {
            throw Util.unexpectedNull("src", "src", reader)
          }
        }

        16 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
        }

        17 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
        }

        18 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }

        19 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }

        -1 -> {
          // Both the name and its value are consumed so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: View
    // 0xffffffe0 has exactly the low five bits cleared, meaning every constructor parameter was
    // read. Example: JSON with only notification_type and code clears bits 0 and 4, giving
    // 0xffffffee, so the reflective branch runs and bits 1 to 3 tell the constructor to use its
    // defaults for template, position and sub_src.
    if (mask0 == 0xffffffe0.toInt()) {
      // All constructor parameters were present, so the primary constructor is called directly
      result = View(notificationType as EntityType, notificationTemplate as OfferEvent, notificationPosition as Int,
          subSrc as String, code as String)
    } else {
      // The lookup matches Kotlin's synthetic default-arguments constructor: the five declared
      // parameters, then the int mask, then a marker type, whose slot the trailing null fills.
      val constructor = this.constructorRef
          ?: View::class.java.getDeclaredConstructor(EntityType::class.java, OfferEvent::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = constructor.newInstance(
          notificationType,
          notificationTemplate,
          notificationPosition,
          subSrc,
          code,
          mask0,
          null
      )
    }
    // Assigned only when the key appeared, so an explicit null overwrites while a missing key
    // keeps the value set during construction.
    if (campaignSet) {
      result.campaign = campaign
    }
    // The Elvis operator keeps the constructed object's current value when the key was absent;
    // these locals are null only in that case, because a JSON null already threw while reading.
    result.clientTs = clientTs ?: result.clientTs
    result.deviceId = deviceId ?: result.deviceId
    result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
    result.language = language ?: result.language
    result.mobile = mobile ?: result.mobile
    result.os = os ?: result.os
    result.platform = platform ?: result.platform
    if (referrerUrlSet) {
      result.referrerUrl = referrerUrl
    }
    result.sessionId = sessionId ?: result.sessionId
    result.src = src ?: result.src
    result.userAgent = userAgent ?: result.userAgent
    result.userId = userId ?: result.userId
    result.version = version ?: result.version
    if (visitorIdSet) {
      result.visitorId = visitorId
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: View?) {
    // Null values must go through Moshi's nullSafe wrapper; this adapter itself refuses them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether such a pair shows up in the output
    // depends on the writer's serializeNulls setting.
    writer.name("notification_type")
    typeAdapter.toJson(writer, value_.notification_type)
    writer.name("notification_template")
    templateAdapter.toJson(writer, value_.notification_template)
    writer.name("notification_position")
    intAdapter.toJson(writer, value_.notification_position)
    writer.name("sub_src")
    stringAdapter.toJson(writer, value_.sub_src)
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

  /**
   * 43 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("NotificationCard.View").append(')')
  }
}
