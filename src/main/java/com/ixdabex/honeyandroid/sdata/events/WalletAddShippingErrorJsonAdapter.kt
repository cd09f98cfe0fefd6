/*
 * Converts WalletAddShippingError objects to and from JSON with Moshi, handing each field to one
 * of a few per-type adapters built once when this adapter is created. fromJson matches each JSON
 * name against a fixed option table and stores the value in a local variable. It then builds the
 * object through a cached reflective constructor that takes a default mask, and afterwards assigns
 * the remaining properties, keeping the object's own values for keys that were absent. toJson
 * writes all eighteen keys in one fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.AddressValidationError
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletAddShippingErrorJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAddShippingError>() {
   /**
    * Indices returned by reader.selectName(options) follow this order, so the when branches in fromJson
    * break if a name is inserted or reordered here.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("checkout_session_id", "errors", "code",
       "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
       "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

   /**
    * One instance serves all three nullable string fields: checkout_session_id, referrer_url and
    * visitor_id. The field name passed here is only the one used when the adapter is created.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
       "checkout_session_id")

   private val nullableListOfAddressValidationErrorAdapter:
       JsonAdapter<List<AddressValidationError>?> =
       moshi.adapter(Types.newParameterizedType(List::class.java, AddressValidationError::class.java),
           emptySet(), "errors")

   /**
    * Shared by code, device_id, language, platform, src, user_agent, user_id and version. A JSON
    * null read through it comes back as null, and each caller then throws.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

   private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
       moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

   /**
    * Shared by client_ts and session_id. Both reject null in fromJson.
    */
   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
       "is_logged_in")

   private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java,
       emptySet(), "mobile")

   private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
       moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

   /**
    * Filled lazily on the first fromJson call and reused afterwards. Volatile makes a constructor
    * stored by one thread visible to others.
    */
   @Volatile
   private var constructorRef: Constructor<WalletAddShippingError>? = null

   override fun fromJson(reader: JsonReader): WalletAddShippingError {
      var checkout_session_id: String? = null
      var errors: List<AddressValidationError>? = null
      var code: String? = null
      var campaign: SdataEvent.Campaign? = null
      // The Set flags exist only for nullable properties (campaign, referrer_url, visitor_id),
      // where null cannot tell "key absent" apart from "key was null". A flag records that the key
      // appeared, even with a null value.
      var campaignSet = false
      // Non-null properties need no flag: their adapters' nulls are rejected, so a null local here
      // can only mean the key never appeared.
      var client_ts: Long? = null
      var device_id: String? = null
      var is_logged_in: Boolean? = null
      var language: String? = null
      var mobile: SdataEvent.Mobile? = null
      var os: SdataEvent.OperatingSystem? = null
      var platform: String? = null
      var referrer_url: String? = null
      var referrer_urlSet = false
      var session_id: Long? = null
      var src: String? = null
      var user_agent: String? = null
      var user_id: String? = null
      var version: String? = null
      var visitor_id: String? = null
      var visitor_idSet = false
      // Bit i stands for constructor parameter i, and a set bit tells the synthetic constructor to
      // use that parameter's default. Starting at -1 sets every bit, and only bit 2 (code) is ever
      // cleared here.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // selectName returns -1 for names not in options. Both the name and its whole value
               // must be consumed, or the next hasNext/selectName would read the leftover value.
               reader.skipName()
               reader.skipValue()
            }
            // A JSON null is accepted and kept as null. Because no mask bit is cleared for this
            // field, the value is passed straight to the constructor.
            0 -> checkout_session_id = nullableStringAdapter.fromJson(reader)
            1 -> errors = nullableListOfAddressValidationErrorAdapter.fromJson(reader)
            2 -> {
               code = stringAdapter.fromJson(reader)
               if (code == null) {
                  // Fails on an explicit null for code. unexpectedNull builds a JsonDataException
                  // naming the property, the JSON name and the reader's path.
                  throw Util.unexpectedNull("code", "code", reader)
               }
               // Clears the default bit of the code constructor parameter
               mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
               campaign = nullableCampaignAdapter.fromJson(reader)
               // Set even when the value read is null, so an explicit null later overwrites the
               // instance's default.
               campaignSet = true
            }
            4 -> {
               client_ts = longAdapter.fromJson(reader)
               if (client_ts == null) {
                  throw Util.unexpectedNull("client_ts", "client_ts", reader)
               }
            }
            5 -> {
               device_id = stringAdapter.fromJson(reader)
               if (device_id == null) {
                  throw Util.unexpectedNull("device_id", "device_id", reader)
               }
            }
            6 -> {
               is_logged_in = booleanAdapter.fromJson(reader)
               if (is_logged_in == null) {
                  throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
               }
            }
            7 -> {
               language = stringAdapter.fromJson(reader)
               if (language == null) {
                  throw Util.unexpectedNull("language", "language", reader)
               }
            }
            8 -> {
               mobile = mobileAdapter.fromJson(reader)
               if (mobile == null) {
                  throw Util.unexpectedNull("mobile", "mobile", reader)
               }
            }
            9 -> {
               os = operatingSystemAdapter.fromJson(reader)
               if (os == null) {
                  throw Util.unexpectedNull("os", "os", reader)
               }
            }
            10 -> {
               platform = stringAdapter.fromJson(reader)
               if (platform == null) {
                  throw Util.unexpectedNull("platform", "platform", reader)
               }
            }
            11 -> {
               referrer_url = nullableStringAdapter.fromJson(reader)
               referrer_urlSet = true
            }
            12 -> {
               session_id = longAdapter.fromJson(reader)
               if (session_id == null) {
                  throw Util.unexpectedNull("session_id", "session_id", reader)
               }
            }
            13 -> {
               src = stringAdapter.fromJson(reader)
               if (src == null) {
                  throw Util.unexpectedNull("src", "src", reader)
               }
            }
            14 -> {
               user_agent = stringAdapter.fromJson(reader)
               if (user_agent == null) {
                  throw Util.unexpectedNull("user_agent", "user_agent", reader)
               }
            }
            15 -> {
               user_id = stringAdapter.fromJson(reader)
               if (user_id == null) {
                  throw Util.unexpectedNull("user_id", "user_id", reader)
               }
            }
            16 -> {
               version = stringAdapter.fromJson(reader)
               if (version == null) {
                  throw Util.unexpectedNull("version", "version", reader)
               }
            }
            17 -> {
               visitor_id = nullableStringAdapter.fromJson(reader)
               visitor_idSet = true
            }
         }
      }
      // Closes the object. Keys may arrive in any order or repeat, and a repeated key simply
      // leaves its last value in the local.
      reader.endObject()
      // Reflectively invoke the synthetic constructor that takes a mask parameter
      // We look up the constructor a single time and then re-use the same instance
      // after that.
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
         // Parameter types must exactly match the synthetic constructor: the three declared
         // parameters, then the Int mask, then the marker class. A mismatch throws
         // NoSuchMethodException.
         localConstructor = WalletAddShippingError::class.java.getDeclaredConstructor(String::class.java,
             List::class.java, String::class.java, Int::class.javaPrimitiveType,
             Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter, which exists only to make the synthetic
      // signature distinct. Exceptions thrown inside the constructor reach the caller wrapped in
      // InvocationTargetException.
      return localConstructor!!.newInstance(checkout_session_id, errors, code, mask0, null)
          .apply {
             // Uses the flag rather than a null check, so {"campaign": null} stores null while a
             // missing key keeps whatever the constructor set.
             this.campaign = if (campaignSet) campaign else this.campaign
             // The elvis operator falls back to the freshly built object's value, so an absent key
             // leaves that value unchanged.
             this.client_ts = client_ts ?: this.client_ts
             this.device_id = device_id ?: this.device_id
             this.is_logged_in = is_logged_in ?: this.is_logged_in
             this.language = language ?: this.language
             this.mobile = mobile ?: this.mobile
             this.os = os ?: this.os
             this.platform = platform ?: this.platform
             // Same present-versus-absent rule as campaign.
             this.referrer_url = if (referrer_urlSet) referrer_url else this.referrer_url
             this.session_id = session_id ?: this.session_id
             this.src = src ?: this.src
             this.user_agent = user_agent ?: this.user_agent
             this.user_id = user_id ?: this.user_id
             this.version = version ?: this.version
             // Same present-versus-absent rule as campaign.
             this.visitor_id = if (visitor_idSet) visitor_id else this.visitor_id
          }
   }

   override fun toJson(writer: JsonWriter, value: WalletAddShippingError?) {
      if (value == null) {
         // This adapter never writes a top-level null itself. Callers needing that must wrap it
         // with nullSafe().
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written, including nullable ones. Whether a null value actually shows up in
      // the output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("checkout_session_id")
      nullableStringAdapter.toJson(writer, value.checkout_session_id)
      writer.name("errors")
      nullableListOfAddressValidationErrorAdapter.toJson(writer, value.errors)
      writer.name("code")
      // Non-null string and primitive properties go through the same shared adapters that fromJson
      // uses.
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
      // The last key written mirrors the last entry in options, though fromJson does not rely on
      // key order.
      nullableStringAdapter.toJson(writer, value.visitor_id)
      writer.endObject()
   }

   /**
    * Gives the adapter a readable name in Moshi's adapter-chain error messages and in debugging
    * output.
    */
   override fun toString(): String = "GeneratedJsonAdapter(WalletAddShippingError)"
}
