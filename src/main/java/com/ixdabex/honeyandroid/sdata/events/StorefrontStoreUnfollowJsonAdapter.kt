/*
 * Converts StorefrontStoreUnfollow events to and from JSON objects with Moshi, handing each
 * property to a child adapter taken from the Moshi instance at construction. fromJson reads keys
 * in any order into locals. It builds the object through the constructor that takes only store,
 * code and a default mask. It then overwrites the other mutable properties only where the JSON
 * supplied them. toJson writes all seventeen keys in a fixed order.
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

class StorefrontStoreUnfollowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontStoreUnfollow>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; adding or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store",
      "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile",
      "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  private val sdataStoreAdapter: JsonAdapter<SdataStore> =
      moshi.adapter(SdataStore::class.java, emptySet(), "store")

  /**
   * Shared by every non-null string property (code, device_id, language, platform, src,
   * user_agent, user_id, version); a JSON null for any of them makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
      moshi.adapter(Campaign::class.java, emptySet(), "campaign")

  /**
   * Also used for session_id; since it is built from the primitive type, a JSON null here throws.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<StorefrontStoreUnfollow>? = null

  override fun fromJson(reader: JsonReader): StorefrontStoreUnfollow {
    // Each local stays null when its key is absent, so for non-null properties null below means
    // the key never appeared and the property keeps its constructor value.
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
    // Cleared bits mark nullable properties that were present in the JSON
    var mask0 = -1
    // Set bits tell the constructor to use the default for that parameter
    var mask1 = -1
    reader.beginObject()
    var store: SdataStore? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are skipped together with their values, so extra keys do not fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // store has no mask bit: it is required, and its absence is caught only after the loop.
          store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store",
              reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Clearing bit 1 (0xfffffffd) makes the constructor use the parsed code; if code never
          // appears the bit stays set and the constructor applies its default instead of the null
          // passed below.
          mask1 = mask1 and 0xfffffffdL.toInt()
        }
        2 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          // Clears bit 2 so that a present key, even with a JSON null value, later overwrites
          // campaign; for example "campaign": null leaves mask0 and 0x4 equal to 0, and campaign
          // becomes null.
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        4 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
              "device_id", reader)
        }
        5 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        6 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        7 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        8 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        9 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        10 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          // Bit 10 (0x400) tracks referrer_url the same way bit 2 tracks campaign.
          mask0 = mask0 and 0xfffffbffL.toInt()
        }
        11 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        12 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        13 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        14 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        15 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        16 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          // Bit 20 (0x100000) tracks visitor_id; a repeated key only clears the bit again, and the
          // last value read wins.
          mask0 = mask0 and 0xffefffffL.toInt()
        }
      }
    }
    reader.endObject()
    // Targets the Kotlin default-argument constructor (store, code, mask, marker); the lookup runs
    // only while constructorRef is null.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StorefrontStoreUnfollow> = this.constructorRef ?:
        StorefrontStoreUnfollow::class.java.getDeclaredConstructor(SdataStore::class.java,
        String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    // A missing store throws here, after the whole object has been read; the trailing null fills
    // the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        store ?: throw Util.missingProperty("store", "store", reader),
        code,
        mask1,
        null
    ).apply {
      // For the three nullable properties the mask decides: a bit still set means the key was
      // absent, so the constructed value is reassigned to itself.
      this.campaign = if ((mask0 and 0x4) != 0) this@apply.campaign else campaign
      // Non-null properties treat null as absent and keep the constructor value; a JSON null for
      // these already threw in the loop.
      this.clientTs = if (clientTs != null) clientTs else this.clientTs
      this.deviceId = deviceId ?: this.deviceId
      this.isLoggedIn = if (isLoggedIn != null) isLoggedIn else this.isLoggedIn
      this.language = language ?: this.language
      this.mobile = mobile ?: this.mobile
      this.os = os ?: this.os
      this.platform = platform ?: this.platform
      this.referrerUrl = if ((mask0 and 0x400) != 0) this@apply.referrerUrl else referrerUrl
      this.sessionId = if (sessionId != null) sessionId else this.sessionId
      this.src = src ?: this.src
      this.userAgent = userAgent ?: this.userAgent
      this.userId = userId ?: this.userId
      this.version = version ?: this.version
      this.visitorId = if ((mask0 and 0x100000) != 0) this@apply.visitorId else visitorId
    }
  }

  override fun toJson(writer: JsonWriter, value: StorefrontStoreUnfollow?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in the same order as options, with nullable values
    // also passed through their adapters.
    writer.beginObject()
    writer.name("store")
    sdataStoreAdapter.toJson(writer, value.store)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("campaign")
    nullableCampaignAdapter.toJson(writer, value.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value.clientTs)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value.isLoggedIn)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value.referrerUrl)
    writer.name("session_id")
    longAdapter.toJson(writer, value.sessionId)
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.userAgent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value.visitorId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StorefrontStoreUnfollow)"
}
