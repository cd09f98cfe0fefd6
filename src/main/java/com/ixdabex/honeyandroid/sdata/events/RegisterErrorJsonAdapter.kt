/*
 * Converts RegisterError objects to and from JSON objects with snake_case keys. fromJson matches
 * each key against a fixed options table and reads its value with a per-type delegate adapter
 * obtained from the Moshi instance. Each value is held in a local until the object closes. The
 * instance is then built through either the three-argument constructor or a reflected defaults
 * constructor, and the properties that are not constructor parameters are assigned afterward.
 * toJson writes all eighteen keys in table order through the same delegates. The only field that
 * changes after construction is the cached reflected constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is resolved once in the property initializers below and reused for all
 * reads and writes.
 */
class RegisterErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterError>() {

  /**
   * selectName returns a key's position in this list, so the order must match the numbered
   * branches in fromJson. A key that is not listed yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("registration_source", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * One adapter serves every non-null String property; the name passed is only the first property
   * that uses it. Callers compare its result with null and turn a JSON null into an unexpectedNull
   * error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "registration_source")

  /**
   * Same String type, but used for sub_src, referrer_url and visitor_id, whose results are stored
   * without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sub_src")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id; both reject a JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

  /**
   * Mobile and os are non-null properties, so their branches throw unexpectedNull on a JSON null.
   */
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<RegisterError>? = null

  override fun toString(): String {
    // 35 is the exact length of the result: 20 characters for GeneratedJsonAdapter, 13 for
    // RegisterError and 2 for the parentheses.
    return buildString(35) {
      append("GeneratedJsonAdapter")
      append('(')
      append("RegisterError")
      append(')')
    }
  }

  /**
   * registration_source must be present and non-null, or missingProperty or unexpectedNull is
   * thrown. A JSON null throws unexpectedNull for every key except sub_src, campaign, referrer_url
   * and visitor_id. Unknown keys are skipped, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): RegisterError {
    reader.beginObject()
    // Each cleared bit marks a constructor parameter with a default that was read
    var mask = -1
    // Values wait in locals because the object can only be built after all keys are seen; for
    // non-null properties, a local still null afterward means the key was absent.
    var registrationSource: String? = null
    var subSrc: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // campaign accepts null, so this flag tells an explicit JSON null apart from an absent key;
    // referrerUrlSet and visitorIdSet do the same.
    var campaignSet = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var operatingSystem: SdataEvent.OperatingSystem? = null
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
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Both the name and its value must be consumed so the reader stays positioned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // registration_source has no default and so no mask bit; its absence is caught after
          // endObject.
          val value = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registration_source", "registration_source", reader)
          registrationSource = value
        }
        1 -> {
          subSrc = this.nullableStringAdapter.fromJson(reader)
          // -3 is ~2, which clears bit 1, the position of sub_src among the constructor
          // parameters. A JSON null still clears it, so an explicit null overrides the default.
          mask = mask and -3
        }
        2 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("code", "code", reader)
            else -> {
              code = value
              // -5 is ~4, which clears bit 2 for code, and only once a non-null value is stored.
              // With both keys read, mask = -1 and -3 and -5 = -7.
              mask = mask and -5
            }
          }
        }
        3 -> {
          // Stored even when null; the flag makes the later assignment overwrite whatever the
          // constructor set.
          campaign = this.nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        4 -> {
          val value = this.longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
          clientTs = value
        }
        5 -> {
          val value = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("device_id", "device_id", reader)
          deviceId = value
        }
        6 -> {
          val value = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          isLoggedIn = value
        }
        7 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("language", "language", reader)
            else -> language = value
          }
        }
        8 -> {
          val value = this.mobileAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("mobile", "mobile", reader)
            else -> mobile = value
          }
        }
        9 -> {
          val value = this.operatingSystemAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("os", "os", reader)
            else -> operatingSystem = value
          }
        }
        10 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("platform", "platform", reader)
            else -> platform = value
          }
        }
        11 -> {
          // An explicit null is kept, as with campaign.
          referrerUrl = this.nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        12 -> {
          val value = this.longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("session_id", "session_id", reader)
          sessionId = value
        }
        13 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("src", "src", reader)
            else -> src = value
          }
        }
        14 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("user_agent", "user_agent", reader)
            else -> userAgent = value
          }
        }
        15 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("user_id", "user_id", reader)
            else -> userId = value
          }
        }
        16 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("version", "version", reader)
            else -> version = value
          }
        }
        17 -> {
          visitorId = this.nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
      }
    }
    // The missing-property check below runs only after the closing brace is consumed.
    reader.endObject()
    // -7 is ~6: bits 1 and 2 are both cleared, so sub_src and code were both read, no default is
    // needed and the constructor is called directly. A body holding only registration_source and
    // code gives -5 and takes the reflective path.
    return if (mask == -7) {
      if (registrationSource == null) {
        throw Util.missingProperty("registration_source", "registration_source", reader)
      }
      // The cast cannot fail, because bit 2 is cleared only after a non-null code was stored.
      val registerError = RegisterError(registrationSource, subSrc, code as String)
      if (campaignSet) {
        registerError.campaign = campaign
      }
      // A null local means the key was absent, so the value the instance already holds is kept.
      registerError.client_ts = clientTs ?: registerError.client_ts
      registerError.device_id = if (deviceId != null) deviceId else registerError.device_id
      registerError.is_logged_in = isLoggedIn ?: registerError.is_logged_in
      registerError.language = if (language != null) language else registerError.language
      registerError.mobile =
          if (mobile != null) mobile else registerError.mobile
      registerError.os = if (operatingSystem != null) operatingSystem else registerError.os
      registerError.platform = if (platform != null) platform else registerError.platform
      if (referrerUrlSet) {
        registerError.referrer_url = referrerUrl
      }
      registerError.session_id = if (sessionId != null) sessionId else registerError.session_id
      registerError.src = if (src != null) src else registerError.src
      registerError.user_agent = if (userAgent != null) userAgent else registerError.user_agent
      registerError.user_id = if (userId != null) userId else registerError.user_id
      registerError.version = if (version != null) version else registerError.version
      if (visitorIdSet) {
        registerError.visitor_id = visitorId
      }
      registerError
    } else {
      // Kotlin's synthetic constructor takes the three parameters, an int mask and a marker. For
      // each mask bit still set, it ignores the passed argument and uses that parameter's default.
      val constructor = this.constructorRef ?: RegisterError::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Five slots: the three parameters, the mask, and the marker argument, which is passed as
      // null.
      val args = arrayOfNulls<Any>(5)
      if (registrationSource == null) {
        throw Util.missingProperty("registration_source", "registration_source", reader)
      }
      args[0] = registrationSource
      args[1] = subSrc
      // code may be null here; bit 2 is then still set, and the constructor substitutes code's
      // default.
      args[2] = code
      args[3] = mask
      args[4] = null
      // Reflection wraps any exception thrown by the constructor in InvocationTargetException.
      val newInstance = constructor.newInstance(*args)
      // These assignments mirror the direct path, because these properties are not constructor
      // parameters.
      if (campaignSet) {
        newInstance.campaign = campaign
      }
      newInstance.client_ts = if (clientTs != null) clientTs else newInstance.client_ts
      newInstance.device_id = if (deviceId != null) deviceId else newInstance.device_id
      newInstance.is_logged_in = isLoggedIn ?: newInstance.is_logged_in
      newInstance.language = if (language != null) language else newInstance.language
      newInstance.mobile =
          if (mobile != null) mobile else newInstance.mobile
      newInstance.os = if (operatingSystem != null) operatingSystem else newInstance.os
      newInstance.platform = if (platform != null) platform else newInstance.platform
      if (referrerUrlSet) {
        newInstance.referrer_url = referrerUrl
      }
      newInstance.session_id = if (sessionId != null) sessionId else newInstance.session_id
      newInstance.src = if (src != null) src else newInstance.src
      newInstance.user_agent = if (userAgent != null) userAgent else newInstance.user_agent
      newInstance.user_id = if (userId != null) userId else newInstance.user_id
      newInstance.version = if (version != null) version else newInstance.version
      if (visitorIdSet) {
        newInstance.visitor_id = visitorId
      }
      newInstance
    }
  }

  /**
   * A null RegisterError throws; nullable values have to go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RegisterError?) {
    val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("registration_source")
    this.stringAdapter.toJson(writer, it.registration_source)
    writer.name("sub_src")
    // Whether a null here is written as JSON null or dropped with its name depends on the writer's
    // serializeNulls setting; the same holds for campaign, referrer_url and visitor_id.
    this.nullableStringAdapter.toJson(writer, it.sub_src)
    writer.name("code")
    this.stringAdapter.toJson(writer, it.code)
    writer.name("campaign")
    this.nullableCampaignAdapter.toJson(writer, it.campaign)
    writer.name("client_ts")
    this.longAdapter.toJson(writer, it.client_ts)
    writer.name("device_id")
    this.stringAdapter.toJson(writer, it.device_id)
    writer.name("is_logged_in")
    this.booleanAdapter.toJson(writer, it.is_logged_in)
    writer.name("language")
    this.stringAdapter.toJson(writer, it.language)
    writer.name("mobile")
    this.mobileAdapter.toJson(writer, it.mobile)
    writer.name("os")
    this.operatingSystemAdapter.toJson(writer, it.os)
    writer.name("platform")
    this.stringAdapter.toJson(writer, it.platform)
    writer.name("referrer_url")
    this.nullableStringAdapter.toJson(writer, it.referrer_url)
    writer.name("session_id")
    this.longAdapter.toJson(writer, it.session_id)
    writer.name("src")
    this.stringAdapter.toJson(writer, it.src)
    writer.name("user_agent")
    this.stringAdapter.toJson(writer, it.user_agent)
    writer.name("user_id")
    this.stringAdapter.toJson(writer, it.user_id)
    writer.name("version")
    this.stringAdapter.toJson(writer, it.version)
    writer.name("visitor_id")
    this.nullableStringAdapter.toJson(writer, it.visitor_id)
    // No key is written conditionally, so all eighteen names are emitted in the same order as the
    // options table.
    writer.endObject()
  }

}
