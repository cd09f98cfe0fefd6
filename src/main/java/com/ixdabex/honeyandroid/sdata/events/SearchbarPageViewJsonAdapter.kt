/*
 * Converts SearchbarPageView events to and from JSON objects with Moshi, passing each field's
 * value to a per-type adapter obtained once from the Moshi instance. Reading matches each key
 * against a fixed option table and holds the values in locals. It then builds the event through a
 * constructor from duration and code, and afterwards assigns the remaining properties onto the new
 * object. Writing emits all seventeen keys in a fixed order. The only state kept between calls is
 * a reflective constructor, cached on the first read that lacks a code key.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchbarPageViewJsonAdapter(moshi: Moshi) : JsonAdapter<SearchbarPageView>() {
  /**
   * Option indices 0 through 16 follow this order, and the when branches in fromJson depend on it;
   * inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "duration", "code", "campaign", "client_ts",
      "device_id", "is_logged_in", "language", "mobile",
      "os", "platform", "referrer_url", "session_id",
      "src", "user_agent", "user_id", "version",
      "visitor_id"
  )

  /**
   * Adapters are shared by fields of the same type, and the name argument only labels the field in
   * Moshi's error messages; longAdapter serves duration, client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
      SdataEvent.Campaign::class.java, emptySet(), "campaign"
  )
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(
      SdataEvent.Mobile::class.java, emptySet(),
      "mobile"
  )
  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(
      SdataEvent.OperatingSystem::class.java, emptySet(),
      "os"
  )
  /**
   * Used for referrer_url and visitor_id, which accept an explicit JSON null, unlike the fields
   * read through stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<SearchbarPageView>? = null

  override fun fromJson(reader: JsonReader): SearchbarPageView {
    reader.beginObject()

    // Bit 1 is cleared once the defaulted "code" parameter has been read.
    var mask = -1
    var duration: Long? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    var sessionId: Long? = null
    var src: String? = null
    var userAgent: String? = null
    var userId: String? = null
    var version: String? = null
    var visitorId: String? = null
    // These flags record that a nullable key appeared at all, so an explicit null can overwrite
    // the object's value while an absent key leaves it untouched.
    var flagCampaign = false
    var flagReferrerUrl = false
    var flagVisitorId = false

    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          duration = longAdapter.fromJson(reader)
          // An explicit null for any non-nullable field throws at once, naming the JSON key and
          // the reader's path; a missing key is not an error here.
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          // Example: -1 and inv(2) gives -3, the exact value the fast path below checks for; a
          // repeated code key clears the same bit again and changes nothing.
          mask = mask and 2.inv()
        }
        2 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          flagCampaign = true
        }
        3 -> {
          clientTs = longAdapter.fromJson(reader)
          if (clientTs == null) {
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
        }
        4 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("device_id", "device_id", reader)
          }
        }
        5 -> {
          isLoggedIn = booleanAdapter.fromJson(reader)
          if (isLoggedIn == null) {
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
        }
        6 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        7 -> {
          mobile = mobileAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }
        }
        8 -> {
          os = operatingSystemAdapter.fromJson(reader)
          if (os == null) {
            throw Util.unexpectedNull("os", "os", reader)
          }
        }
        9 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }
        10 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          flagReferrerUrl = true
        }
        11 -> {
          sessionId = longAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("session_id", "session_id", reader)
          }
        }
        12 -> {
          src = stringAdapter.fromJson(reader)
          if (src == null) {
            throw Util.unexpectedNull("src", "src", reader)
          }
        }
        13 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
        }
        14 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
        }
        15 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        16 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          flagVisitorId = true
        }
    }
    }

    reader.endObject()

    // Example: {"duration":5,"code":"x"} leaves mask at -3 and calls the two-argument constructor,
    // while {"duration":5} keeps mask at -1 and takes the reflective path so code receives its
    // declared default.
    val event = if (mask == -3) {
      // All required constructor parameters were bound.
      val d = duration ?: throw Util.missingProperty("duration", "duration", reader)
      // The cast cannot fail because mask equals -3 only after a non-null code was stored.
      val c = code as String
      SearchbarPageView(d, c)
    } else {
      var ctor = constructorRef
      if (ctor == null) {
        // The extra Int parameter carries the mask and the marker parameter sets this constructor
        // apart from the public one; each set bit tells it to use the default for that parameter.
        ctor = SearchbarPageView::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        constructorRef = ctor
      }
      // duration is required on both paths: an absent key throws missingProperty after the whole
      // object has been read.
      val d: Any = duration ?: throw Util.missingProperty("duration", "duration", reader)
      // Passes code as null with mask -1, so the constructor ignores the null and fills in code's
      // default.
      val instance: SearchbarPageView = ctor!!.newInstance(
          d,
          code,
          mask,
          null,
      )
      instance
    }

    // Assigned only when the key appeared, so {"campaign":null} clears the value while a missing
    // key keeps the constructed one.
    if (flagCampaign) {
      event.campaign = campaign
    }


    // A null local here can only mean the key was absent, since explicit nulls already threw, so
    // the elvis keeps the object's current value.
    event.clientTs = clientTs ?: event.clientTs
    event.deviceId = deviceId ?: event.deviceId
    event.isLoggedIn = isLoggedIn ?: event.isLoggedIn
    event.language = language ?: event.language
    event.mobile = mobile ?: event.mobile
    event.os = os ?: event.os
    event.platform = platform ?: event.platform

    if (flagReferrerUrl) {
      event.referrerUrl = referrerUrl
    }

    event.sessionId = sessionId ?: event.sessionId
    event.src = src ?: event.src
    event.userAgent = userAgent ?: event.userAgent
    event.userId = userId ?: event.userId
    event.version = version ?: event.version

    if (flagVisitorId) {
      event.visitorId = visitorId
    }

    return event
  }

  override fun toJson(writer: JsonWriter, value_: SearchbarPageView?) {
    // A null event is rejected; callers that need null support wrap the adapter with nullSafe().
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    // Keys are written in the option table's order, and every key is written on each call whether
    // or not it was present when the event was read.
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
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

  /**
   * The builder capacity of 39 matches the length of the literal appended.
   */
  override fun toString(): String =
      buildString(capacity = 39) { append("GeneratedJsonAdapter(SearchbarPageView)") }
}
