/*
 * Converts AppStoreFollow events between JSON and objects with Moshi, reusing one child adapter
 * per value type. fromJson matches each key against a fixed list of 21 names and reads the six
 * constructor parameters and fifteen shared SdataEvent properties into locals. It then builds the
 * object through either the primary or the defaults constructor, depending on which defaulted keys
 * appeared, and afterwards assigns the shared properties that were read. toJson writes the same 21
 * keys in the same order. The only state kept between calls is the defaults constructor, which is
 * found lazily on first need.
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
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class AppStoreFollowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStoreFollow>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the numbered
   * branches in fromJson; any key not listed yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "action_type",
      "store", "user_following", "sub_src", "code", "campaign", "client_ts", "device_id",
      "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id",
      "src", "user_agent", "user_id", "version", "visitor_id")

  private val nullableActionAdapter: JsonAdapter<AppStoreFollow.Action?> =
      moshi.adapter(AppStoreFollow.Action::class.java, emptySet(), "action")

  private val nullableActionTypeAdapter: JsonAdapter<AppStoreFollow.ActionType?> =
      moshi.adapter(AppStoreFollow.ActionType::class.java, emptySet(), "action_type")

  private val sdataStoreAdapter: JsonAdapter<SdataStore> =
      moshi.adapter(SdataStore::class.java, emptySet(), "store")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "user_following")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sub_src")

  /**
   * Built from the same String type as nullableStringAdapter; non-null fields get their guarantee
   * from callers, which throw when this adapter returns null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
      moshi.adapter(Campaign::class.java, emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id, the two Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<AppStoreFollow>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppStoreFollow)"

  override fun fromJson(reader: JsonReader): AppStoreFollow {
    // Each cleared bit marks a defaulted constructor parameter that was read.
    var mask0 = -1
    // mask0 starts at -1 with all bits set. Bits with values 1, 2, 8, 0x10 and 0x20 track action,
    // action_type, user_following, sub_src and code. Bit value 4 is store's position, and it is
    // never cleared because store has no default.
    var action: AppStoreFollow.Action? = null
    var actionType: AppStoreFollow.ActionType? = null
    var store: SdataStore? = null
    var userFollowing: Boolean? = null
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
    // The three nullable shared properties get presence flags, because a null local cannot tell an
    // explicit JSON null from an absent key.
    var campaignIsPresent = false
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    var visitorIdIsPresent = false
    var referrerUrlIsPresent = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          actionType = nullableActionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        // store is required and has no mask bit. A JSON null throws here, and an absent key throws
        // later when the object is built.
        2 -> store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store",
            "store", reader)
        3 -> {
          userFollowing = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          subSrc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // code's bit is cleared only after a non-null value is stored, which lets the fast path
          // cast code without a check.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> { campaign = nullableCampaignAdapter.fromJson(reader)
            campaignIsPresent = true
        }
        // For non-null shared fields, an explicit JSON null throws, while an absent key leaves the
        // local null so the base value is kept later.
        7 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
            "client_ts", reader)
        8 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        9 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
            "is_logged_in", reader)
        10 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
            reader)
        11 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
            reader)
        12 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
            reader)
        13 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        14 -> { referrerUrl = nullableStringAdapter.fromJson(reader)
            referrerUrlIsPresent = true
        }
        15 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
            "session_id", reader)
        16 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        17 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
            "user_agent", reader)
        18 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        19 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
        20 -> { visitorId = nullableStringAdapter.fromJson(reader)
            visitorIdIsPresent = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: AppStoreFollow
    // -60 is -1 with 1+2+8+0x10+0x20 = 59 subtracted, meaning all five defaulted keys appeared.
    // If, say, sub_src is absent, its 0x10 bit stays set, mask0 is -44, and the else branch runs.
    if (mask0 == -60) {
      // Every defaulted parameter was read, so the primary constructor is enough.
      result = AppStoreFollow(
          action = action,
          action_type = actionType,
          store = store ?: throw Util.missingProperty("store", "store", reader),
          user_following = userFollowing,
          sub_src = subSrc,
          code = code as String
      )
    } else {
      // Missing parameters are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AppStoreFollow> = this.constructorRef
          ?: AppStoreFollow::class.java.getDeclaredConstructor(AppStoreFollow.Action::class.java,
              AppStoreFollow.ActionType::class.java, SdataStore::class.java,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // mask0 is passed as the extra Int. Each bit still set makes the constructor use that
      // parameter's declared default, so a missing code key yields "app000110". The trailing null
      // fills the marker parameter.
      result = localConstructor.newInstance(
          action,
          actionType,
          store ?: throw Util.missingProperty("store", "store", reader),
          userFollowing,
          subSrc,
          code,
          mask0,
          null
      )
    }
    // Shared properties are assigned after construction, so the object keeps whatever values
    // SdataEvent gives them unless the JSON supplied one.
    result.apply {
      // With a presence flag, an explicit JSON null overwrites the property with null; when the
      // key is absent, the existing value stays.
      this.campaign = if (campaignIsPresent) campaign else this.campaign
      // The local is null only when the key was absent, so ?: keeps the current value in that
      // case.
      this.client_ts = clientTs ?: this.client_ts
      this.device_id = deviceId ?: this.device_id
      this.is_logged_in = isLoggedIn ?: this.is_logged_in
      this.language = language ?: this.language
      this.mobile = mobile ?: this.mobile
      this.os = os ?: this.os
      this.platform = platform ?: this.platform
      this.referrer_url = if (referrerUrlIsPresent) referrerUrl else this.referrer_url
      this.session_id = sessionId ?: this.session_id
      this.src = src ?: this.src
      this.user_agent = userAgent ?: this.user_agent
      this.user_id = userId ?: this.user_id
      this.version = version ?: this.version
      this.visitor_id = if (visitorIdIsPresent) visitorId else this.visitor_id
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: AppStoreFollow?) {
    // A bare null is rejected rather than written; callers that need null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 21 keys is written on each call, including those holding null, in the same
    // order as options.
    writer.beginObject()
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("action_type")
    nullableActionTypeAdapter.toJson(writer, value.action_type)
    writer.name("store")
    sdataStoreAdapter.toJson(writer, value.store)
    writer.name("user_following")
    nullableBooleanAdapter.toJson(writer, value.user_following)
    writer.name("sub_src")
    nullableStringAdapter.toJson(writer, value.sub_src)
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
}
