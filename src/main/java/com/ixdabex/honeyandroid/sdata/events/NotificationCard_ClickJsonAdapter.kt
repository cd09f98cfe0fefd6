/*
 * Converts NotificationCard.Click values to and from JSON objects with Moshi, reading twenty-one
 * snake_case keys and writing all of them back in the same order. Reading matches each key to its
 * index in options, passes the value to the adapter for its type and keeps it in a local, and
 * skips unknown keys. The six keys at indices 0 to 5 feed the constructor. They are tracked in a
 * bit mask that chooses between the plain constructor and the default-filling one, whose
 * reflective lookup is cached in constructorRef. The other fifteen values are then assigned as
 * properties on the object that was built.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics2.EntityType
import analytics2.InteractionType
import analytics2.OfferEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationCard_ClickJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationCard.Click>() {

  /**
   * The position of each name here is the index selectName returns, so this list and the when
   * branches in fromJson must stay in the same order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "notification_type", "notification_template", "notification_position",
      "action", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in",
      "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
      "user_id", "version", "visitor_id")

  private val typeAdapter: JsonAdapter<EntityType> = moshi.adapter(EntityType::class.java, emptySet(), "notification_type")
  private val templateAdapter: JsonAdapter<OfferEvent> = moshi.adapter(OfferEvent::class.java, emptySet(), "notification_template")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "notification_position")
  private val actionAdapter: JsonAdapter<InteractionType> = moshi.adapter(InteractionType::class.java, emptySet(), "action")
  /**
   * This one adapter serves every non-null string key, not only sub_src; the last argument does
   * not limit which key it reads.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sub_src")
  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
  /**
   * Used for referrer_url and visitor_id, which accept a JSON null, unlike the keys read through
   * stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

  /**
   * Holds the default-argument constructor after its first reflective lookup, so later reads with
   * missing keys reuse it; volatile, so a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationCard.Click>? = null


  override fun fromJson(reader: JsonReader): NotificationCard.Click {
    // beginObject fails unless the next token opens an object, so a JSON null or an array at this
    // point ends the read with an error.
    reader.beginObject()
    // Bits of the constructor parameters that were read are cleared; -64 means all six were present.
    var mask0 = -1
    var notificationTypeMutable: EntityType? = null
    var notificationTemplateMutable: OfferEvent? = null
    // Starts at 0 rather than null so it can be passed to the primitive int parameter of the
    // reflective constructor when the key is absent; the mask bit left set then tells the
    // constructor to use its default instead.
    var notificationPositionMutable: Int? = 0
    var actionMutable: InteractionType? = null
    var subSrcMutable: String? = null
    var codeMutable: String? = null
    var campaignMutable: SdataEvent.Campaign? = null
    // The Set flags for campaign, referrer_url and visitor_id separate an explicit JSON null,
    // which must be assigned, from an absent key, which must leave the constructor's value alone.
    var campaignSetMutable = false
    var client_tsMutable: Long? = null
    var device_idMutable: String? = null
    var is_logged_inMutable: Boolean? = null
    var languageMutable: String? = null
    var mobileMutable: SdataEvent.Mobile? = null
    var osMutable: SdataEvent.OperatingSystem? = null
    var platformMutable: String? = null
    var referrer_urlMutable: String? = null
    var referrer_urlSetMutable = false
    var session_idMutable: Long? = null
    var srcMutable: String? = null
    var user_agentMutable: String? = null
    var user_idMutable: String? = null
    var versionMutable: String? = null
    var visitor_idMutable: String? = null
    var visitor_idSetMutable = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their value, so an unexpected field does
          // not fail the whole read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null key fails at once through unexpectedNull, which names the
          // key and the reader's position.
          notificationTypeMutable = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notification_type", "notification_type", reader
          )
          // A repeated key overwrites the earlier value; clearing the bit a second time changes
          // nothing.
          mask0 = mask0 and 0xfffffffe.toInt() // inv(0x1)
        }
        1 -> {
          notificationTemplateMutable = templateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notification_template", "notification_template", reader
          )
          mask0 = mask0 and 0xfffffffd.toInt() // inv(0x2)
        }
        2 -> {
          notificationPositionMutable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notification_position", "notification_position", reader
          )
          mask0 = mask0 and 0xfffffffb.toInt() // inv(0x4)
        }
        3 -> {
          actionMutable = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "action", "action", reader
          )
          mask0 = mask0 and 0xfffffff7.toInt() // inv(0x8)
        }
        4 -> {
          subSrcMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sub_src", "sub_src", reader
          )
          mask0 = mask0 and 0xffffffef.toInt() // inv(0x10)
        }
        5 -> {
          codeMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "code", "code", reader
          )
          mask0 = mask0 and 0xffffffdf.toInt() // inv(0x20)
        }
        6 -> {
          // Null is accepted here without error and recorded through the Set flag.
          campaignMutable = nullableCampaignAdapter.fromJson(reader)
          campaignSetMutable = true
        }
        7 -> {
          // Keys from index 7 on are not constructor parameters, so they leave mask0 unchanged.
          client_tsMutable = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "client_ts", "client_ts", reader
          )
        }
        8 -> {
          device_idMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "device_id", "device_id", reader
          )
        }
        9 -> {
          is_logged_inMutable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "is_logged_in", "is_logged_in", reader
          )
        }
        10 -> {
          languageMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "language", "language", reader
          )
        }
        11 -> {
          mobileMutable = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "mobile", "mobile", reader
          )
        }
        12 -> {
          osMutable = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "os", "os", reader
          )
        }
        13 -> {
          platformMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "platform", "platform", reader
          )
        }
        14 -> {
          referrer_urlMutable = nullableStringAdapter.fromJson(reader)
          referrer_urlSetMutable = true
        }
        15 -> {
          session_idMutable = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "session_id", "session_id", reader
          )
        }
        16 -> {
          srcMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "src", "src", reader
          )
        }
        17 -> {
          user_agentMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "user_agent", "user_agent", reader
          )
        }
        18 -> {
          user_idMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "user_id", "user_id", reader
          )
        }
        19 -> {
          versionMutable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "version", "version", reader
          )
        }
        20 -> {
          visitor_idMutable = nullableStringAdapter.fromJson(reader)
          visitor_idSetMutable = true
        }
      }
    }
    reader.endObject()

    val result: NotificationCard.Click
    // Example: if only code is missing, mask0 is -1 with bits 0x1 to 0x10 cleared, which gives
    // 0xffffffe0. That fails this test and takes the reflective path with bit 0x20 still set.
    if (mask0 == 0xffffffc0.toInt()) {
      result = NotificationCard.Click(
          notificationTypeMutable as EntityType,
          notificationTemplateMutable as OfferEvent,
          notificationPositionMutable as Int,
          actionMutable as InteractionType,
          subSrcMutable as String,
          codeMutable as String,
      )
    } else {
      // Some parameters are missing, so the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<NotificationCard.Click> = this.constructorRef
          ?: NotificationCard.Click::class.java.getDeclaredConstructor(
              EntityType::class.java, OfferEvent::class.java, Int::class.javaPrimitiveType,
              InteractionType::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Absent parameters go in as null, or 0 for the position. mask0 is passed as the default
      // bitmask, whose set bits tell the constructor which parameters to replace with their
      // declared defaults, and the final null fills the marker slot.
      result = localConstructor.newInstance(
          notificationTypeMutable,
          notificationTemplateMutable,
          notificationPositionMutable,
          actionMutable,
          subSrcMutable,
          codeMutable,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // Assigned only when the key appeared, so an explicit null clears campaign while an absent key
    // keeps whatever the constructor set.
    if (campaignSetMutable == true) result.campaign = campaignMutable
    // For these non-null properties a null local means the key was absent, so the elvis keeps the
    // existing value instead of overwriting it.
    result.clientTs = client_tsMutable ?: result.clientTs
    result.deviceId = device_idMutable ?: result.deviceId
    result.isLoggedIn = is_logged_inMutable ?: result.isLoggedIn
    result.language = languageMutable ?: result.language
    result.mobile = mobileMutable ?: result.mobile
    result.os = osMutable ?: result.os
    result.platform = platformMutable ?: result.platform
    if (referrer_urlSetMutable == true) result.referrerUrl = referrer_urlMutable
    result.sessionId = session_idMutable ?: result.sessionId
    result.src = srcMutable ?: result.src
    result.userAgent = user_agentMutable ?: result.userAgent
    result.userId = user_idMutable ?: result.userId
    result.version = versionMutable ?: result.version
    if (visitor_idSetMutable == true) result.visitorId = visitor_idMutable
    return result
  }

  override fun toJson(writer: JsonWriter, value_: NotificationCard.Click?) {
    if (value_ == null) {
      // Null instances are refused here; only a nullSafe wrapper around this adapter can write
      // them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written on each call, in the same order as options; null values of campaign,
    // referrer_url and visitor_id go through their nullable adapters.
    writer.beginObject()
    writer.name("notification_type")
    typeAdapter.toJson(writer, value_.notification_type)
    writer.name("notification_template")
    templateAdapter.toJson(writer, value_.notification_template)
    writer.name("notification_position")
    intAdapter.toJson(writer, value_.notification_position)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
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

  override fun toString(): String {
    // The label names the handled class, so any output that prints this adapter shows which type
    // it converts.
    return "GeneratedJsonAdapter(NotificationCard.Click)"
  }

}
