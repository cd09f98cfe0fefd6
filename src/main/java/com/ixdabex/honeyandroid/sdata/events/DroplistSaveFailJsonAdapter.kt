/*
 * Converts DroplistSaveFail events to and from JSON objects with Moshi, mapping snake_case keys
 * onto properties, for example product_details onto extras. fromJson reads keys in any order into
 * local variables. It then builds the object through either the primary constructor or a
 * reflective defaults constructor, depending on whether code was present. Last, it copies the
 * shared event fields such as campaign, client_ts and session_id onto the instance, but only when
 * their key was seen. toJson writes the same 21 keys in a fixed order, and both directions reuse
 * the per-type adapters resolved from the Moshi instance at construction.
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

class DroplistSaveFailJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistSaveFail>() {
  /**
   * selectName returns a key's position in this list, or -1 for a key not listed. The order here
   * must therefore match the numbered branches in fromJson, and reordering one without the other
   * silently assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "error_message",
      "droplist", "product_details", "store", "code", "campaign", "client_ts", "device_id",
      "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
      "user_agent", "user_id", "version", "visitor_id")

  /**
   * One non-null string adapter serves every required string key: product_id, code, device_id,
   * language, platform, src, user_agent, user_id and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  /**
   * Shared by error_message, referrer_url and visitor_id. A JSON null for any of these is kept as
   * a Kotlin null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error_message")

  private val nullableDroplistWatchDataAdapter: JsonAdapter<DroplistWatchData?> =
      moshi.adapter(DroplistWatchData::class.java, emptySet(), "droplist")

  /**
   * Handles the product_details key, which backs the extras property, as a flat map of string keys
   * to string values.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "product_details")

  private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
      moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * client_ts and session_id both go through this adapter, and fromJson rejects a JSON null for
   * either.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_logged_in")

  /**
   * The mobile and os adapters are non-null, so an explicit null for those keys fails the parse
   * instead of producing a null property.
   */
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<DroplistSaveFail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DroplistSaveFail)"

  /**
   * Every local starts null and each *Set flag starts false. After the loop, a null local alone
   * cannot tell an absent key from an explicit null, so the flags record presence for properties
   * assigned after construction. mask0 records which defaulted constructor parameters were
   * supplied.
   */
  override fun fromJson(reader: JsonReader): DroplistSaveFail? {
    reader.beginObject()
    var productId: String? = null
    var errorMessage: String? = null
    var droplist: DroplistWatchData? = null
    var extras: Map<String, String>? = null
    var store: SdataEvent.SdataStore? = null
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
    // mask0 starts with all bits set, meaning "use the default" for each defaultable parameter.
    // Reading code clears bit 5 (value 32), which stands for code, the sixth constructor
    // parameter: -1 and -33 gives -33.
    var mask0 = -1
    // A key repeated in the object overwrites the earlier value, because each branch simply
    // assigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null product_id fails here, while an absent one fails after the loop
          // through Util.missingProperty.
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
        }
        1 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          droplist = nullableDroplistWatchDataAdapter.fromJson(reader)
        }
        3 -> {
          extras = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        4 -> {
          store = nullableSdataStoreAdapter.fromJson(reader)
        }
        5 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Clearing the bit tells the defaults constructor to take the code read here instead of
          // its own default.
          mask0 = mask0 and -33
        }
        6 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          // Presence is recorded by the flag, not the value, so an explicit null campaign still
          // replaces whatever the instance starts with.
          campaignSet = true
        }
        7 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
          // For non-null fields, the throw above ensures the value is non-null whenever the flag
          // is set, which is what the !! in the apply block relies on.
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
          operatingSystem = operatingSystemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("os", "os", reader)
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
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals -33 exactly when code was read, and then code is non-null because reading it
    // rejected null. With code absent, mask0 stays -1, so the else branch runs and the constructor
    // supplies code's default.
    val localInstance = if (mask0 == -33) DroplistSaveFail(
        product_id = productId ?: throw Util.missingProperty("product_id", "product_id", reader),
        code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        error_message = errorMessage,
        store = store,
        droplist = droplist,
        extras = extras
    ) else {
      // A defaulted parameter was absent, so go through the synthetic defaults constructor.
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types follow the constructor order product_id, error_message, droplist,
        // extras, store and code, then the int bit mask and the marker type. Any change to the
        // class's constructor has to be mirrored here and in the newInstance arguments below.
        localConstructor = DroplistSaveFail::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, DroplistWatchData::class.java, Map::class.java,
            SdataEvent.SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 is passed as is. With code absent, bit 5 is still set, so the null code argument is
      // replaced by the constructor's default, and the trailing null fills the marker parameter.
      localConstructor!!.newInstance(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          errorMessage,
          droplist,
          extras,
          store,
          code,
          mask0,
          null
      )
    }
    // Properties outside the constructor keep whatever value the instance gave them unless their
    // key appeared. For example, JSON without session_id leaves sessionId unchanged, while JSON
    // with "visitor_id": null sets visitorId to null.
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
   * Writes all 21 keys whatever their values. Nulls passed to the nullable adapters are emitted or
   * dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DroplistSaveFail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.product_id)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.error_message)
    writer.name("droplist")
    nullableDroplistWatchDataAdapter.toJson(writer, value_.droplist)
    writer.name("product_details")
    // extras is written under product_details, the same key fromJson reads into extras, so a value
    // written here parses back into the same property.
    nullableMapOfStringStringAdapter.toJson(writer, value_.extras)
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
