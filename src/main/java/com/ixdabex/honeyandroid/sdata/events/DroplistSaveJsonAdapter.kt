/*
 * Converts DroplistSave events to and from JSON objects with Moshi, mapping keys like
 * product_details and sub_src onto the extras and sub_src properties. fromJson reads keys in any
 * order into local variables. A bit mask tracks whether the defaulted sub_src and code were
 * supplied, and it selects either the primary constructor or a cached reflective defaults
 * constructor. The shared event fields are then copied onto the instance only when their key
 * appeared. toJson writes the same 21 keys in a fixed order using adapters resolved once from the
 * Moshi instance.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistSaveJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistSave>() {
  /**
   * Positions here are what selectName returns and must match the numbered branches in fromJson.
   * The key order differs from DroplistSaveFail: product_details is 1, and sub_src takes 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_details",
      "droplist", "store", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in",
      "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
      "user_id", "version", "visitor_id")

  /**
   * Shared by every required string key: product_id, code, device_id, language, platform, src,
   * user_agent, user_id and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "product_details")

  /**
   * Unlike in DroplistSaveFail, droplist is non-null here, so fromJson rejects a JSON null and
   * fails when the key is missing.
   */
  private val droplistWatchDataAdapter: JsonAdapter<DroplistWatchData> =
      moshi.adapter(DroplistWatchData::class.java, emptySet(), "droplist")

  private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
      moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

  /**
   * Shared by sub_src, referrer_url and visitor_id, all of which accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sub_src")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
  "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<DroplistSave>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DroplistSave)"

  /**
   * Locals start null and each *Set flag starts false. The flags separate "absent" from "explicit
   * null" for properties assigned after construction, while mask0 does the same for the defaulted
   * constructor parameters sub_src and code.
   */
  override fun fromJson(reader: JsonReader): DroplistSave? {
    reader.beginObject()
    var productId: String? = null
    var extras: Map<String, String>? = null
    var droplist: DroplistWatchData? = null
    var store: SdataEvent.SdataStore? = null
    var subSrc: String? = null
    var code: String? = null
    var campaignSet: Boolean = false
    var campaign: SdataEvent.Campaign? = null
    var clientTsSet: Boolean = false
    var clientTs: Long? = null
    var deviceIdSet: Boolean = false
    var deviceId: String? = null
    var isLoggedInSet: Boolean = false
    var isLoggedIn: Boolean? = null
    var languageSet: Boolean = false
    var language: String? = null
    var mobileSet: Boolean = false
    var mobile: SdataEvent.Mobile? = null
    var operatingSystemSet: Boolean = false
    var operatingSystem: SdataEvent.OperatingSystem? = null
    var platformSet: Boolean = false
    var platform: String? = null
    var referrerUrlSet: Boolean = false
    var referrerUrl: String? = null
    var sessionIdSet: Boolean = false
    var sessionId: Long? = null
    var srcSet: Boolean = false
    var src: String? = null
    var userAgentSet: Boolean = false
    var userAgent: String? = null
    var userIdSet: Boolean = false
    var userId: String? = null
    var versionSet: Boolean = false
    var version: String? = null
    var visitorIdSet: Boolean = false
    var visitorId: String? = null
    // Bit 4 (value 16) stands for sub_src, the fifth constructor parameter, and bit 5 (value 32)
    // for code, the sixth. Each bit is cleared when its key is read, so reading both gives -1 and
    // -17 and -33 = -49.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
        }
        1 -> {
          extras = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        2 -> {
          // A null droplist fails here, while an absent droplist fails after the loop through
          // Util.missingProperty.
          droplist = droplistWatchDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "droplist", "droplist", reader)
        }
        3 -> {
          store = nullableSdataStoreAdapter.fromJson(reader)
        }
        4 -> {
          subSrc = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit "sub_src": null
          // overrides the constructor's default with null.
          mask0 = mask0 and -17
        }
        5 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // code rejects null, so clearing this bit always comes with a non-null code.
          mask0 = mask0 and -33
        }
        6 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          // The flag records that the key appeared, so an explicit null campaign still replaces
          // the instance's initial value.
          campaignSet = true
        }
        7 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
          // The throw above ensures clientTs is non-null whenever this flag is set, which the !!
          // in the apply block depends on.
          clientTsSet = true
        }
        8 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
          deviceIdSet = true
        }
        9 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
          isLoggedInSet = true
        }
        10 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
          languageSet = true
        }
        11 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
          mobileSet = true
        }
        12 -> {
          operatingSystem = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "os", "os", reader)
          operatingSystemSet = true
        }
        13 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          platformSet = true
        }
        14 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        15 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
          sessionIdSet = true
        }
        16 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
          srcSet = true
        }
        17 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
          userAgentSet = true
        }
        18 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
              "user_id", reader)
          userIdSet = true
        }
        19 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          versionSet = true
        }
        20 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned for the next key,
          // whatever shape the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -49 means both sub_src and code were read, so the primary constructor takes them directly.
    // If, say, only sub_src was read, mask0 is -17, and the else branch lets the constructor
    // default code.
    val localInstance = if (mask0 == -49) DroplistSave(
        product_id = productId ?: throw Util.missingProperty("product_id", "product_id", reader),
        droplist = droplist ?: throw Util.missingProperty("droplist", "droplist", reader),
        code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        sub_src = subSrc,
        store = store,
        extras = extras
    )
    else {
      // A defaulted parameter was absent, so go through the synthetic defaults constructor.
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types follow the constructor order product_id, extras, droplist, store,
        // sub_src and code, then the int mask and the marker type. Note that this order differs
        // from the JSON key order.
        localConstructor = DroplistSave::class.java.getDeclaredConstructor(String::class.java,
            Map::class.java, DroplistWatchData::class.java, SdataEvent.SdataStore::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments must follow the same order as the lookup above. For any parameter whose mask bit
      // is still set, the passed value is replaced by its default, and the trailing null fills the
      // marker parameter.
      localConstructor!!.newInstance(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          extras,
          droplist ?: throw Util.missingProperty("droplist", "droplist", reader),
          store,
          subSrc,
          code,
          mask0,
          null
      )
    }
    // Shared event properties are assigned after construction and keep the instance's initial
    // values unless their key appeared. For example, JSON with "referrer_url": null sets
    // referrerUrl to null, while JSON without that key leaves it unchanged.
    return localInstance.apply {
      this.campaign = if (campaignSet) campaign else this.campaign
      this.clientTs = if (clientTsSet) clientTs!! else this.clientTs
      this.deviceId = if (deviceIdSet) deviceId!! else this.deviceId
      this.isLoggedIn = if (isLoggedInSet) isLoggedIn!! else this.isLoggedIn
      this.language = if (languageSet) language!! else this.language
      this.mobile = if (mobileSet) mobile!! else this.mobile
      this.os = if (operatingSystemSet) operatingSystem!! else this.os
      this.platform = if (platformSet) platform!! else this.platform
      this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
      this.sessionId = if (sessionIdSet) sessionId!! else this.sessionId
      this.src = if (srcSet) src!! else this.src
      this.userAgent = if (userAgentSet) userAgent!! else this.userAgent
      this.userId = if (userIdSet) userId!! else this.userId
      this.version = if (versionSet) version!! else this.version
      this.visitorId = if (visitorIdSet) visitorId else this.visitorId
    }
  }

  /**
   * Emits all 21 keys in a fixed order. Whether null values from the nullable adapters appear
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DroplistSave?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.product_id)
    writer.name("product_details")
    // extras goes out under product_details, matching the key fromJson reads into extras.
    nullableMapOfStringStringAdapter.toJson(writer, value_.extras)
    writer.name("droplist")
    droplistWatchDataAdapter.toJson(writer, value_.droplist)
    writer.name("store")
    nullableSdataStoreAdapter.toJson(writer, value_.store)
    writer.name("sub_src")
    // sub_src is written even when null, so a round trip through fromJson marks it as supplied and
    // keeps the null rather than restoring the default.
    nullableStringAdapter.toJson(writer, value_.sub_src)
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
