/*
 * Converts Register objects to and from JSON objects whose keys are snake_case property names.
 * fromJson reads each recognized key into a local with a per-type delegate adapter and skips
 * unknown keys. After the object closes, it builds the instance through either the four-argument
 * constructor or a reflected defaults constructor, chosen by a bitmask of which defaulted
 * parameters arrived, and then sets the remaining properties. toJson emits all nineteen keys in
 * options order. The cached reflected constructor is the only field that changes after
 * construction.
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
 * Each delegate is looked up once from the given Moshi instance and shared by every property of
 * its type.
 */
class RegisterJsonAdapter(moshi: Moshi) : JsonAdapter<Register>() {

  /**
   * Branch numbers in fromJson are positions in this list, so inserting or reordering a key means
   * renumbering every branch after it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("registration_source", "sub_src", "action", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * Used for all non-null String properties, including action and code. The name argument only
   * comes from the first property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "registration_source")

  /**
   * Used for sub_src, referrer_url and visitor_id, whose JSON nulls are stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sub_src")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

  /**
   * Used, like the os adapter, only for non-null properties.
   */
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<Register>? = null

  override fun toString(): String {
    // 30 is the exact result length: 20 for GeneratedJsonAdapter, 8 for Register and 2 for the
    // parentheses.
    return buildString(30) {
      append("GeneratedJsonAdapter")
      append('(')
      append("Register")
      append(')')
    }
  }

  /**
   * Throws missingProperty when registration_source is absent, and unexpectedNull when any
   * non-null key holds a JSON null. action and code are required to be non-null when present, but
   * they have defaults when absent.
   */
  override fun fromJson(reader: JsonReader): Register {
    reader.beginObject()
    // Each cleared bit marks a constructor parameter with a default that was read
    var mask = -1
    // Each local stays null until its key is read; for non-null properties, null afterward means
    // absent.
    var registrationSource: String? = null
    var subSrc: String? = null
    var action: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // Separates an explicit JSON null from a missing key for campaign; referrer_url and visitor_id
    // use the same pattern.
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
          // The key and its value are both consumed, so unknown keys never break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No mask bit: registration_source has no default and is checked after the object
          // closes.
          val value = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registration_source", "registration_source", reader)
          registrationSource = value
        }
        1 -> {
          subSrc = this.nullableStringAdapter.fromJson(reader)
          // -3 is ~2, clearing bit 1 for sub_src, the second constructor parameter; this happens
          // even when the value is null.
          mask = mask and -3
        }
        2 -> {
          val value = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("action", "action", reader)
          action = value
          // -5 is ~4, clearing bit 2 for action, the third parameter. It is reached only with a
          // non-null value.
          mask = mask and -5
        }
        3 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("code", "code", reader)
            else -> {
              code = value
              // -9 is ~8, clearing bit 3 for code. After all three keys, mask = -1 and -3 and -5
              // and -9 = -15.
              mask = mask and -9
            }
          }
        }
        4 -> {
          // Stored even when null, so an explicit null later replaces the constructor's value.
          campaign = this.nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        5 -> {
          val value = this.longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
          clientTs = value
        }
        6 -> {
          val value = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("device_id", "device_id", reader)
          deviceId = value
        }
        7 -> {
          val value = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          isLoggedIn = value
        }
        8 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("language", "language", reader)
            else -> language = value
          }
        }
        9 -> {
          val value = this.mobileAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("mobile", "mobile", reader)
            else -> mobile = value
          }
        }
        10 -> {
          val value = this.operatingSystemAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("os", "os", reader)
            else -> operatingSystem = value
          }
        }
        11 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("platform", "platform", reader)
            else -> platform = value
          }
        }
        12 -> {
          // A JSON null is kept as null rather than treated as absent.
          referrerUrl = this.nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        13 -> {
          val value = this.longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("session_id", "session_id", reader)
          sessionId = value
        }
        14 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("src", "src", reader)
            else -> src = value
          }
        }
        15 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("user_agent", "user_agent", reader)
            else -> userAgent = value
          }
        }
        16 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("user_id", "user_id", reader)
            else -> userId = value
          }
        }
        17 -> {
          val value = this.stringAdapter.fromJson(reader)
          when (value) {
            null -> throw Util.unexpectedNull("version", "version", reader)
            else -> version = value
          }
        }
        18 -> {
          visitorId = this.nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
      }
    }
    // Missing-property checks happen only after the full object is consumed.
    reader.endObject()
    // -15 is ~14, meaning sub_src, action and code were all read, so the four-argument constructor
    // can be called without defaults. For example, registration_source plus action alone gives -1
    // and -5 = -5, which goes to the reflective path with sub_src and code defaulted.
    return if (mask == -15) {
      if (registrationSource == null) {
        throw Util.missingProperty("registration_source", "registration_source", reader)
      }
      // The casts hold because bits 2 and 3 are cleared only after non-null action and code were
      // stored.
      val register = Register(registrationSource, subSrc, action as String, code as String)
      // Assigned outside the constructor, because campaign and the fields below are not
      // constructor parameters.
      if (campaignSet) {
        register.campaign = campaign
      }
      // Keeps the instance's current value when the key was absent.
      register.client_ts = clientTs ?: register.client_ts
      register.device_id = if (deviceId != null) deviceId else register.device_id
      register.is_logged_in = isLoggedIn ?: register.is_logged_in
      register.language = if (language != null) language else register.language
      register.mobile =
          if (mobile != null) mobile else register.mobile
      register.os = if (operatingSystem != null) operatingSystem else register.os
      register.platform = if (platform != null) platform else register.platform
      if (referrerUrlSet) {
        register.referrer_url = referrerUrl
      }
      register.session_id = if (sessionId != null) sessionId else register.session_id
      register.src = if (src != null) src else register.src
      register.user_agent = if (userAgent != null) userAgent else register.user_agent
      register.user_id = if (userId != null) userId else register.user_id
      register.version = if (version != null) version else register.version
      if (visitorIdSet) {
        register.visitor_id = visitorId
      }
      register
    } else {
      // The synthetic constructor takes the four parameters, an int mask and a marker. Parameters
      // whose mask bit is still set receive their declared defaults instead of the passed values.
      val constructor = this.constructorRef ?: Register::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Six slots: four parameters, the mask, and a null marker.
      val args = arrayOfNulls<Any>(6)
      // Checked here too, because registration_source has no default.
      if (registrationSource == null) {
        throw Util.missingProperty("registration_source", "registration_source", reader)
      }
      args[0] = registrationSource
      args[1] = subSrc
      // action or code may be null here; their bits are then still set, so the constructor
      // substitutes defaults.
      args[2] = action
      args[3] = code
      args[4] = mask
      args[5] = null
      // Exceptions from the constructor arrive wrapped in InvocationTargetException.
      val newInstance = constructor.newInstance(*args)
      if (campaignSet) {
        newInstance.campaign = campaign
      }
      // Same merge as the direct path: absent keys leave the constructed value in place.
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
   * Refuses a null Register; nullable use requires nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Register?) {
    val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("registration_source")
    this.stringAdapter.toJson(writer, it.registration_source)
    writer.name("sub_src")
    // A null is written as JSON null or dropped together with its name, depending on the writer's
    // serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, it.sub_src)
    writer.name("action")
    this.stringAdapter.toJson(writer, it.action)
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
    // Every one of the nineteen keys is attempted, none conditionally.
    writer.endObject()
  }

}
