/*
 * Converts Explore2GoldBannerView events to and from JSON objects with Moshi, passing each field
 * to a per-type adapter that is built once in the constructor. Reading matches keys by index
 * against options and builds the object from "code" alone. It then assigns every other field found
 * onto the new instance, so absent keys keep the instance's own values. Writing emits all sixteen
 * keys in a fixed order. The reflected constructor is cached across calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Explore2GoldBannerViewJsonAdapter(moshi: Moshi) : JsonAdapter<Explore2GoldBannerView>() {
  /**
   * The index of each name here is its branch number in the when block of fromJson, so reordering
   * or inserting names changes which field a key fills; for example, "os" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
      "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  /**
   * One String adapter serves every non-null string field, not only code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "code")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java,
      emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter<SdataEvent.OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(),
      "os")

  /**
   * Shared by referrer_url and visitor_id, the two string fields that accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<Explore2GoldBannerView>? = null

  /**
   * The builder capacity of 44 equals the length of the returned text.
   */
  override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(Explore2GoldBannerView)").toString()

  override fun fromJson(reader: JsonReader): Explore2GoldBannerView {
    var code: String? = null
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var campaign: SdataEvent.Campaign? = null
    // These flags tell a missing key apart from an explicit JSON null for the three nullable
    // fields, so a null sent in the JSON is still stored.
    var campaignSet = false
    var referrerUrl: String? = null
    var referrerUrlSet = false
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorSet = false
    var visitorId: String? = null
    // Bit 0 stands for the code parameter. With all bits set, every parameter uses its default,
    // and reading code turns -1 into -2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // don't make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for code throws rather than falling back to the default.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Clear the bit of the defaulted "code" parameter once it was read
          mask = mask and 1.inv()
        }
        1 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        2 -> clientTs = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
        3 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("device_id", "device_id", reader)
        4 -> isLoggedIn = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
        5 -> language = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("language", "language", reader)
        6 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
        7 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        8 -> platform = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("platform", "platform", reader)
        9 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        10 -> sessionId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("session_id", "session_id", reader)
        11 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        12 -> userAgent = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
        13 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
        14 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        15 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorSet = true
        }
      }
    }
    reader.endObject()
    val localCode: Explore2GoldBannerView
    // A mask of -2 means code was read, so the primary constructor is enough; for example,
    // {"code":"x"} gives mask -2.
    if (mask == -2) {
      localCode = Explore2GoldBannerView(code as String)
    } else {
      // Missing "code" falls back to its default through the synthetic constructor
      val localConstructor: Constructor<Explore2GoldBannerView> = this.constructorRef
          ?: Explore2GoldBannerView::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask -1, the set bit 0 tells the Kotlin default-arguments constructor to ignore the
      // passed null code and use its declared default; the trailing null fills the marker
      // parameter.
      localCode = localConstructor.newInstance(code, mask, null)
    }

    // Fields other than code are assigned after construction, and a non-null field whose key was
    // absent keeps whatever the constructor gave it.
    localCode.apply {
      if (campaignSet) {
        this.campaign = campaign
      }
      // This has the same effect as the let calls below, written as an elvis fallback to the
      // current value.
      this.clientTs = clientTs ?: this.clientTs
      deviceId?.let { this.deviceId = it }
      isLoggedIn?.let { this.isLoggedIn = it }
      language?.let { this.language = it }
      mobile?.let { this.mobile = it }
      os?.let { this.os = it }
      platform?.let { this.platform = it }
      if (referrerUrlSet) {
        this.referrerUrl = referrerUrl
      }
      sessionId?.let { this.sessionId = it }
      src?.let { this.src = it }
      userAgent?.let { this.userAgent = it }
      userId?.let { this.userId = it }
      version?.let { this.version = it }
      if (visitorSet) {
        this.visitorId = visitorId
      }
    }
    return localCode
  }

  /**
   * Writes every field, nullable or not, in options order. Passing a null event throws instead of
   * emitting a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Explore2GoldBannerView?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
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
}
