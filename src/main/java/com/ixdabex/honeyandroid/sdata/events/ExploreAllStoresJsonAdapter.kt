/*
 * Converts ExploreAllStores events to and from JSON objects with Moshi. fromJson reads each known
 * key through a per-type delegate adapter and keeps the values in locals. It then builds the
 * object through a cached synthetic constructor that takes only code plus a default mask, and
 * assigns every other field that appeared in the input through its setter. Fields missing from the
 * input keep whatever the class sets by default. toJson writes every property in a fixed order,
 * and the cached constructor is the only state kept between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("Unused", "deprecation")
class ExploreAllStoresJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreAllStores>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "code",
    "campaign",
    "client_ts",
    "device_id",
    "is_logged_in",
    "language",
    "mobile",
    "os",
    "platform",
    "referrer_url",
    "session_id",
    "src",
    "user_agent",
    "user_id",
    "version",
    "visitor_id"
  )

  /**
   * One adapter serves every non-null string key; the last argument only names the first field it
   * was requested for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "code")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
    moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
    moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
    moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Used for referrer_url and visitor_id, the only string keys that accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "referrer_url")

  /**
   * Caches the reflective constructor lookup; Volatile lets other threads see it once set, and a
   * race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExploreAllStores>? = null

  override fun fromJson(reader: JsonReader): ExploreAllStores {
    // Each cleared bit marks a constructor parameter that was read and needs no default
    var mask0 = -1
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // The Set flag tells a key sent as null apart from an absent key, so an explicit null still
    // overwrites the class default.
    var campaignSet = false
    // Null here means only that the key was absent, because every non-null branch throws on a JSON
    // null.
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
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
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key throws Util.unexpectedNull naming the key, instead of
          // storing null.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // code is constructor parameter 0, so bit 0 is cleared: the mask goes from -1 (all bits
          // set) to -2, and the constructor keeps the read value instead of its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // No throw here: a null campaign is kept as a valid value.
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        2 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
            "client_ts", reader)
        3 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        4 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "is_logged_in", "is_logged_in", reader)
        5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        6 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
            reader)
        7 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
            reader)
        8 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        9 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        10 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
            "session_id", reader)
        11 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        12 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
            "user_agent", reader)
        13 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        14 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        15 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup needs the (String, int, DefaultConstructorMarker) signature of the synthetic
    // constructor, which is distinct from the public one; it runs only while the cache is empty.
    val localConstructor: Constructor<ExploreAllStores> = this.constructorRef
        ?: ExploreAllStores::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The synthetic constructor fills in defaults for the parameters flagged in the mask
    val eventData: ExploreAllStores = localConstructor.newInstance(
      code,
      mask0,
      null
    )
    // Assigned even when campaign is null, as long as the key was present.
    if (campaignSet) eventData.campaign = campaign
    // Each remaining field is set only if its key was read, so absent keys leave the values the
    // constructor gave.
    clientTs?.let {
      eventData.client_ts = it
    }

    deviceId?.let {
      eventData.device_id = it
    }

    isLoggedIn?.let {
      eventData.is_logged_in = it
    }

    language?.let {
      eventData.language = it
    }

    mobile?.let {
      eventData.mobile = it
    }

    os?.let {
      eventData.os = it
    }

    platform?.let {
      eventData.platform = it
    }

    // referrer_url follows the same rule as campaign: present keys win, even when null.
    if (referrerUrlSet) eventData.referrer_url = referrerUrl

    sessionId?.let {
      eventData.session_id = it
    }

    src?.let {
      eventData.src = it
    }

    userAgent?.let {
      eventData.user_agent = it
    }

    userId?.let {
      eventData.user_id = it
    }

    version?.let {
      eventData.version = it
    }

    // As with referrer_url, the flag lets an explicit null replace the default.
    if (visitorIdSet) eventData.visitor_id = visitorId

    return eventData
  }

  override fun toJson(writer: JsonWriter, value: ExploreAllStores?) {
    // A null event is rejected outright; callers wanting null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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

  /**
   * Fixed label that identifies the adapter in debugging output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ExploreAllStores)"
}
