/*
 * Converts WebViewCouponClick events to and from JSON with Moshi, handing each field to a child
 * adapter that is fetched once from the Moshi instance when this adapter is built. Reading walks
 * the object's keys and keeps each decoded value in a local variable. It then builds the event
 * through its primary constructor when both store and code were present. Otherwise it uses the
 * Kotlin default-argument constructor, found by reflection and cached. Properties that are not
 * constructor parameters are assigned on the built object afterwards. Writing always emits all
 * twenty keys in one fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CopyAction
import analytics.CouponSurface
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class WebViewCouponClickJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewCouponClick>() {
   /**
    * The position of each name here is the index selectName returns, so the numbered branches in
    * fromJson must follow this exact order; inserting a name shifts every later index.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("action", "coupon_code", "source", "store",
      "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

   @Volatile
   private var constructorRef: Constructor<WebViewCouponClick>? = null

   private val actionAdapter: JsonAdapter<CopyAction> = moshi.adapter(CopyAction::class.java, emptySet(), "action")

   private val couponCodeAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "coupon_code"
   )

   private val sourceAdapter: JsonAdapter<CouponSurface> = moshi.adapter(CouponSurface::class.java, emptySet(),
      "source")

   private val nullableSdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore?> =
      moshi.adapter(NetworkSDataEvent.SdataStore::class.java,
      emptySet(), "store")

   /**
    * One non-null String adapter serves code, device_id, language, platform and user_agent alike.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

   private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
      moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(),
      "campaign")

   /**
    * Looked up with the primitive long type and used for both client_ts and session_id; it hands
    * back a boxed Long, so a JSON null reaches the null checks in fromJson.
    */
   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "client_ts")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "is_logged_in")

   private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java,
      emptySet(), "mobile")

   private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
      moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(),
      "os")

   /**
    * Serves every String field that may hold JSON null: referrer_url, src, user_id, version and
    * visitor_id.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referrer_url")

   /**
    * Initial capacity 40 is just a size hint for the builder; the text is fixed.
    */
   public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WebViewCouponClick").append(')')
   }

   public override fun fromJson(reader: JsonReader): WebViewCouponClick {
      // Each local stays null until its key is read. The matching Set flags record that a nullable
      // key appeared, even with a null value, so an explicit null overwrites the default while an
      // absent key leaves the default alone.
      var action: CopyAction? = null
      var couponCode: List<String>? = null
      var source: CouponSurface? = null
      var store: NetworkSDataEvent.SdataStore? = null
      var code: String? = null
      var campaign: NetworkSDataEvent.Campaign? = null
      var campaignSet = false
      var clientTs: Long? = null
      var deviceId: String? = null
      var isLoggedIn: Boolean? = null
      var language: String? = null
      var mobile: NetworkSDataEvent.Mobile? = null
      var os: NetworkSDataEvent.OperatingSystem? = null
      var platform: String? = null
      var referrerUrl: String? = null
      var referrerUrlSet = false
      var sessionId: Long? = null
      var src: String? = null
      var srcSet = false
      var userAgent: String? = null
      var userId: String? = null
      var userIdSet = false
      var version: String? = null
      var versionSet = false
      var visitorId: String? = null
      var visitorIdSet = false
      // All bits start set; reading store clears bit 3 and reading code clears bit 4, their
      // parameter positions. In Kotlin's synthetic constructor a set bit means "use this
      // parameter's default", so bits left set make store or code fall back.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Keys not in options are dropped along with their values, so extra fields never
               // fail parsing.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               action = actionAdapter.fromJson(reader)
               if (action == null) {
                  // An explicit JSON null for a non-null field fails here with unexpectedNull; a
                  // key that is missing altogether is caught only after the object ends, via
                  // missingProperty.
                  throw unexpectedNull("action", "action", reader)
               }
            }
            1 -> {
               couponCode = couponCodeAdapter.fromJson(reader)
               if (couponCode == null) {
                  throw unexpectedNull("coupon_code", "coupon_code", reader)
               }
            }
            2 -> {
               source = sourceAdapter.fromJson(reader)
               if (source == null) {
                  throw unexpectedNull("source", "source", reader)
               }
            }
            3 -> {
               store = nullableSdataStoreAdapter.fromJson(reader)
               // store may legitimately be null, so its bit is cleared whenever the key is
               // present, null value or not.
               mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
               code = stringAdapter.fromJson(reader)
               if (code == null) {
                  throw unexpectedNull("code", "code", reader)
               }
               // The bit is cleared only after the null check, so a cleared bit 4 guarantees a
               // non-null code.
               mask = mask and 0xffffffef.toInt()
            }
            5 -> {
               campaign = nullableCampaignAdapter.fromJson(reader)
               campaignSet = true
            }
            6 -> {
               clientTs = longAdapter.fromJson(reader)
               if (clientTs == null) {
                  throw unexpectedNull("client_ts", "client_ts", reader)
               }
            }
            7 -> {
               deviceId = stringAdapter.fromJson(reader)
               if (deviceId == null) {
                  throw unexpectedNull("device_id", "device_id", reader)
               }
            }
            8 -> {
               isLoggedIn = booleanAdapter.fromJson(reader)
               if (isLoggedIn == null) {
                  throw unexpectedNull("is_logged_in", "is_logged_in", reader)
               }
            }
            9 -> {
               language = stringAdapter.fromJson(reader)
               if (language == null) {
                  throw unexpectedNull("language", "language", reader)
               }
            }
            10 -> {
               mobile = mobileAdapter.fromJson(reader)
               if (mobile == null) {
                  throw unexpectedNull("mobile", "mobile", reader)
               }
            }
            11 -> {
               os = operatingSystemAdapter.fromJson(reader)
               if (os == null) {
                  throw unexpectedNull("os", "os", reader)
               }
            }
            12 -> {
               platform = stringAdapter.fromJson(reader)
               if (platform == null) {
                  throw unexpectedNull("platform", "platform", reader)
               }
            }
            13 -> {
               referrerUrl = nullableStringAdapter.fromJson(reader)
               referrerUrlSet = true
            }
            14 -> {
               sessionId = longAdapter.fromJson(reader)
               if (sessionId == null) {
                  throw unexpectedNull("session_id", "session_id", reader)
               }
            }
            15 -> {
               src = nullableStringAdapter.fromJson(reader)
               srcSet = true
            }
            16 -> {
               userAgent = stringAdapter.fromJson(reader)
               if (userAgent == null) {
                  throw unexpectedNull("user_agent", "user_agent", reader)
               }
            }
            17 -> {
               userId = nullableStringAdapter.fromJson(reader)
               userIdSet = true
            }
            18 -> {
               version = nullableStringAdapter.fromJson(reader)
               versionSet = true
            }
            19 -> {
               visitorId = nullableStringAdapter.fromJson(reader)
               visitorIdSet = true
            }
         }
      }
      reader.endObject()
      // Read into a local once so the volatile field is not reread between the null test and the
      // use.
      val localConstructor: Constructor<WebViewCouponClick>? = constructorRef
      val result: WebViewCouponClick
      // 0xffffffe7 is -1 with bits 3 and 4 cleared. Example: JSON with store but no code gives
      // 0xfffffff7, which does not match, so the reflective path runs and code takes its default.
      if (mask == 0xffffffe7.toInt()) {
         // All parameters with defaults are set, invoke the constructor directly
         if (action == null) {
            throw missingProperty("action", "action", reader)
         }
         if (couponCode == null) {
            throw missingProperty("coupon_code", "coupon_code", reader)
         }
         if (source == null) {
            throw missingProperty("source", "source", reader)
         }
         result =
            WebViewCouponClick(action, couponCode, source, store, code as String)
      } else {
         // The lookup takes the five parameter types plus the int mask and the marker type that
         // Kotlin appends to default-argument constructors; the trailing null passed below fills
         // that marker slot.
         @Suppress("UNCHECKED_CAST")
         val localConstructorInternal: Constructor<WebViewCouponClick> = localConstructor ?:
            WebViewCouponClick::class.java.getDeclaredConstructor(CopyAction::class.java,
            List::class.java, CouponSurface::class.java, NetworkSDataEvent.SdataStore::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // Call the synthetic constructor with default arguments
         result =
            localConstructorInternal.newInstance(action ?: throw missingProperty("action", "action", reader),
            couponCode ?: throw missingProperty("coupon_code", "coupon_code", reader), source ?:
            throw missingProperty("source", "source", reader), store, code, mask, null)
      }
      // These properties are not constructor parameters, so they are set on the finished object
      // and override whatever values the constructor produced.
      if (campaignSet) {
         result.campaign = campaign
      }
      // For non-null properties an absent key (null local) keeps the value the object already
      // holds instead of failing, so none of these keys is required in the JSON.
      result.client_ts = clientTs ?: result.client_ts
      result.device_id = deviceId ?: result.device_id
      result.is_logged_in = isLoggedIn ?: result.is_logged_in
      result.language = language ?: result.language
      result.mobile = mobile ?: result.mobile
      result.os = os ?: result.os
      result.platform = platform ?: result.platform
      if (referrerUrlSet) {
         result.referrer_url = referrerUrl
      }
      result.session_id = sessionId ?: result.session_id
      if (srcSet) {
         result.src = src
      }
      result.user_agent = userAgent ?: result.user_agent
      if (userIdSet) {
         result.user_id = userId
      }
      if (versionSet) {
         result.version = version
      }
      if (visitorIdSet) {
         result.visitor_id = visitorId
      }
      return result
   }

   public override fun toJson(writer: JsonWriter, value_: WebViewCouponClick?) {
      // The adapter rejects null itself; a nullable value must go through nullSafe(), which writes
      // JSON null before this method is reached.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written, including nullable ones; whether a null value actually appears in
      // the output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("action")
      actionAdapter.toJson(writer, value_.action)
      writer.name("coupon_code")
      couponCodeAdapter.toJson(writer, value_.coupon_code)
      writer.name("source")
      sourceAdapter.toJson(writer, value_.source)
      writer.name("store")
      nullableSdataStoreAdapter.toJson(writer, value_.store)
      writer.name("code")
      stringAdapter.toJson(writer, value_.code)
      writer.name("campaign")
      nullableCampaignAdapter.toJson(writer, value_.campaign)
      writer.name("client_ts")
      longAdapter.toJson(writer, value_.client_ts)
      writer.name("device_id")
      stringAdapter.toJson(writer, value_.device_id)
      writer.name("is_logged_in")
      booleanAdapter.toJson(writer, value_.is_logged_in)
      writer.name("language")
      stringAdapter.toJson(writer, value_.language)
      writer.name("mobile")
      mobileAdapter.toJson(writer, value_.mobile)
      writer.name("os")
      operatingSystemAdapter.toJson(writer, value_.os)
      writer.name("platform")
      stringAdapter.toJson(writer, value_.platform)
      writer.name("referrer_url")
      nullableStringAdapter.toJson(writer, value_.referrer_url)
      writer.name("session_id")
      longAdapter.toJson(writer, value_.session_id)
      writer.name("src")
      nullableStringAdapter.toJson(writer, value_.src)
      writer.name("user_agent")
      stringAdapter.toJson(writer, value_.user_agent)
      writer.name("user_id")
      nullableStringAdapter.toJson(writer, value_.user_id)
      writer.name("version")
      nullableStringAdapter.toJson(writer, value_.version)
      writer.name("visitor_id")
      nullableStringAdapter.toJson(writer, value_.visitor_id)
      writer.endObject()
   }
}
