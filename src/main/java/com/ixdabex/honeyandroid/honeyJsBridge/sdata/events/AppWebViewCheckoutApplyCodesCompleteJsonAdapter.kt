/*
 * Converts between JSON and AppWebViewCheckoutApplyCodesComplete with Moshi, mapping snake_case
 * keys onto the constructor parameters and onto the inherited NetworkSDataEvent properties.
 * fromJson reads every known key into a local. It records in mask0 which defaulted constructor
 * parameters (code and coupon_group) were present, then builds the object with either a direct
 * call or the reflectively found default-filling constructor. Last, it copies the base-class
 * fields onto the result. toJson writes all thirty keys in the same order as options, using
 * delegate adapters that are looked up once from the given Moshi and reused on every call.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.EndState
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is requested from the given Moshi during construction, so a nested model
 * type Moshi cannot handle makes creating this adapter throw rather than a later read.
 */
class AppWebViewCheckoutApplyCodesCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<AppWebViewCheckoutApplyCodesComplete>() {

  /**
   * Holds the default-filling constructor, looked up lazily the first time a read lacks a
   * defaulted parameter. Concurrent first reads may each look it up and store it; the last write
   * wins, and every lookup targets the same constructor signature.
   */
  @Volatile
  private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesComplete>? = null

  /**
   * The position of a name here is what selectName returns, and that number is the branch label in
   * fromJson's when, so inserting or reordering a name means renumbering those branches. Keys must
   * match exactly; a camelCase key gets -1 and is skipped.
   */
  private val options = JsonReader.Options
    .of(
      "code",
      "webview_client_version",
      "cancelled",
      "duration",
      "apply_codes_cancelled",
      "coupon_group",
      "dac",
      "user_initiated",
      "cta",
      "cart",
      "gold_bonus",
      "coupons",
      "end_state",
      "store",
      "browser",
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
   * The third argument names the property for Moshi's error reporting. This adapter is shared by
   * every non-null string field; a JSON null comes back as null and is then rejected by the
   * explicit checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "webviewClientVersion")
  /**
   * Shared by cancelled, dac, user_initiated and is_logged_in, so the single instance serves four
   * keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "cancelled")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "duration")
  /**
   * Shared by apply_codes_cancelled, client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applyCodesCancelled")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "couponGroup")
  private val nullableWebViewCtaAdapter: JsonAdapter<WebViewCta?> =
    moshi.adapter(WebViewCta::class.java, emptySet(), "cta")
  private val nullableWebViewCartAdapter: JsonAdapter<WebViewCart?> =
    moshi.adapter(WebViewCart::class.java, emptySet(), "cart")
  private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> =
    moshi.adapter(WebViewGoldBonus::class.java, emptySet(), "goldBonus")
  /**
   * Built from the parameterized List<WebViewCoupon> type so each element goes through the
   * WebViewCoupon adapter. An empty array gives an empty list, while a JSON null is rejected in
   * fromJson.
   */
  private val listOfWebViewCouponAdapter = moshi.adapter<List<WebViewCoupon>>(
    Types.newParameterizedType(
      List::class.java,
      WebViewCoupon::class.java
    ), emptySet(), "coupons"
  )
  private val nullableEndStateAdapter: JsonAdapter<EndState?> = moshi.adapter(EndState::class.java, emptySet(), "endState")
  private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
    moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")
  private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> =
    moshi.adapter(SdataBrowser::class.java, emptySet(), "browser")
  private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> = moshi.adapter(
    NetworkSDataEvent.Campaign::class.java,
    emptySet(), "campaign"
  )
  private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
  private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> = moshi.adapter(
    NetworkSDataEvent.OperatingSystem::class.java,
    emptySet(), "os"
  )

  override fun toString(): String {
    return buildString(capacity = 58) {
      append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesComplete").append(')')
    }
  }

  /**
   * A required key that is present with a null value fails at once with unexpectedNull. A required
   * key that is absent leaves its local null and fails after the loop with missingProperty. If a
   * key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesComplete {
    var code: String? = null
    var webviewClientVersion: String? = null
    var cancelled: Boolean? = null
    var duration: Float? = null
    var applyCodesCancelled: Long? = null
    // Starts at 0 rather than null, so the boxed Int given to newInstance for the primitive int
    // parameter is non-null even when coupon_group is absent. In that case bit 5 stays set and the
    // constructor applies its own default.
    var couponGroup: Int? = 0
    var dac: Boolean? = null
    var userInitiated: Boolean? = null
    var cta: WebViewCta? = null
    var cart: WebViewCart? = null
    var goldBonus: WebViewGoldBonus? = null
    var coupons: List<WebViewCoupon>? = null
    var endState: EndState? = null
    var store: NetworkSDataEvent.SdataStore? = null
    var browser: SdataBrowser? = null
    var campaign: NetworkSDataEvent.Campaign? = null
    // Each *Set flag marks a nullable base-class key that was present. This lets an explicit JSON
    // null overwrite the value the constructor produced, while an absent key leaves that value
    // untouched.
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

    reader.beginObject()
    // Bits are cleared for constructor parameters with defaults that were read
    var mask0 = -1
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
                    continue
        }
        0 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          // Bit 0 is cleared only after a non-null code has been read, which is what lets the
          // direct-constructor path cast code to String without a check.
          mask0 = mask0 and 1.inv()
                    continue
        }
        1 -> {
          // This parameter has no default bit, so a JSON null and an absent key both leave it
          // null.
          webviewClientVersion = nullableStringAdapter.fromJson(reader)
                    continue
        }
        2 -> {
          cancelled = booleanAdapter.fromJson(reader)
          if (cancelled == null) {
            throw Util.unexpectedNull("cancelled", "cancelled", reader)
          }
                    continue
        }
        3 -> {
          duration = floatAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
                    continue
        }
        4 -> {
          applyCodesCancelled = longAdapter.fromJson(reader)
          if (applyCodesCancelled == null) {
            throw Util.unexpectedNull("applyCodesCancelled", "apply_codes_cancelled", reader)
          }
                    continue
        }
        5 -> {
          couponGroup = intAdapter.fromJson(reader)
          if (couponGroup == null) {
            throw Util.unexpectedNull("couponGroup", "coupon_group", reader)
          }
          // 0x20 is bit 5, matching couponGroup's position among the constructor parameters (code
          // 0, webviewClientVersion 1, cancelled 2, duration 3, applyCodesCancelled 4).
          mask0 = mask0 and 0x20.inv()
                    continue
        }
        6 -> {
          dac = booleanAdapter.fromJson(reader)
          if (dac == null) {
            throw Util.unexpectedNull("dac", "dac", reader)
          }
                    continue
        }
        7 -> {
          userInitiated = booleanAdapter.fromJson(reader)
          if (userInitiated == null) {
            throw Util.unexpectedNull("userInitiated", "user_initiated", reader)
          }
                    continue
        }
        8 -> {
          cta = nullableWebViewCtaAdapter.fromJson(reader)
                    continue
        }
        9 -> {
          cart = nullableWebViewCartAdapter.fromJson(reader)
                    continue
        }
        10 -> {
          goldBonus = nullableWebViewGoldBonusAdapter.fromJson(reader)
                    continue
        }
        11 -> {
          coupons = listOfWebViewCouponAdapter.fromJson(reader)
          if (coupons == null) {
            throw Util.unexpectedNull("coupons", "coupons", reader)
          }
                    continue
        }
        12 -> {
          endState = nullableEndStateAdapter.fromJson(reader)
                    continue
        }
        13 -> {
          store = sdataStoreAdapter.fromJson(reader)
          if (store == null) {
            throw Util.unexpectedNull("store", "store", reader)
          }
                    continue
        }
        14 -> {
          browser = nullableSdataBrowserAdapter.fromJson(reader)
                    continue
        }
        15 -> {
          // The flag is set even when the value read is null, so campaign can be cleared by the
          // JSON.
          campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                    continue
        }
        16 -> {
          clientTs = longAdapter.fromJson(reader)
          if (clientTs == null) {
            throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
                    continue
        }
        17 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("device_id", "device_id", reader)
          }
                    continue
        }
        18 -> {
          isLoggedIn = booleanAdapter.fromJson(reader)
          if (isLoggedIn == null) {
            throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
                    continue
        }
        19 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
                    continue
        }
        20 -> {
          mobile = mobileAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }
                    continue
        }
        21 -> {
          os = operatingSystemAdapter.fromJson(reader)
          if (os == null) {
            throw Util.unexpectedNull("os", "os", reader)
          }
                    continue
        }
        22 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
                    continue
        }
        23 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                    continue
        }
        24 -> {
          sessionId = longAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("session_id", "session_id", reader)
          }
                    continue
        }
        25 -> {
          src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                    continue
        }
        26 -> {
          userAgent = stringAdapter.fromJson(reader)
          if (userAgent == null) {
            throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
                    continue
        }
        27 -> {
          userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                    continue
        }
        28 -> {
          version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                    continue
        }
        29 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                    continue
        }
      }
    }
    reader.endObject()
    val result: AppWebViewCheckoutApplyCodesComplete
    // 0xffffffde is -1 with bits 0 and 5 cleared, so this branch runs only when both code and
    // coupon_group were read. Example: JSON with code but no coupon_group leaves mask0 at
    // 0xfffffffe. Bit 5 is still set, so the read takes the reflective path.
    if (mask0 == 0xffffffde.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesComplete(
        code as String,
        webviewClientVersion,
        cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        applyCodesCancelled
          ?: throw Util.missingProperty("applyCodesCancelled", "apply_codes_cancelled", reader),
        couponGroup!!,
        dac ?: throw Util.missingProperty("dac", "dac", reader),
        userInitiated
          ?: throw Util.missingProperty("userInitiated", "user_initiated", reader),
        cta,
        cart,
        goldBonus,
        coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
        endState,
        store ?: throw Util.missingProperty("store", "store", reader),
        browser
      )
    } else {
      // Reflectively invoke the synthetic constructor that fills in the defaults
      val localConstructor: Constructor<AppWebViewCheckoutApplyCodesComplete> = this.constructorRef
        ?: AppWebViewCheckoutApplyCodesComplete::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          WebViewCta::class.java,
          WebViewCart::class.java,
          WebViewGoldBonus::class.java,
          List::class.java,
          EndState::class.java,
          NetworkSDataEvent.SdataStore::class.java,
          SdataBrowser::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // The arguments are the fifteen constructor values, then mask0 telling the constructor which
      // defaults to apply, then null for the marker parameter. code may be null here only when bit
      // 0 is still set, and that bit makes the constructor use its own default. The types passed
      // to getDeclaredConstructor above must list the constructor's parameters in order, or the
      // lookup throws NoSuchMethodException.
      result = localConstructor.newInstance(
        code,
        webviewClientVersion,
        cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        applyCodesCancelled
          ?: throw Util.missingProperty("applyCodesCancelled", "apply_codes_cancelled", reader),
        couponGroup,
        dac ?: throw Util.missingProperty("dac", "dac", reader),
        userInitiated
          ?: throw Util.missingProperty("userInitiated", "user_initiated", reader),
        cta,
        cart,
        goldBonus,
        coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
        endState,
        store ?: throw Util.missingProperty("store", "store", reader),
        browser,
        mask0,
        null
      )
    }
    // The inherited properties are not constructor parameters, so they are assigned after
    // construction. Non-null ones keep the object's current value when their key was absent,
    // through the ?: fallback. Nullable ones are assigned only when their key appeared, so {"src":
    // null} clears src but a missing src keeps it.
    result.apply {
      if (campaignSet) {
        this.campaign = campaign
      }
      this.client_ts = clientTs ?: this.client_ts
      this.device_id = deviceId ?: this.device_id
      this.is_logged_in = isLoggedIn ?: this.is_logged_in
      this.language = language ?: this.language
      this.mobile = mobile ?: this.mobile
      this.os = os ?: this.os
      this.platform = platform ?: this.platform
      if (referrerUrlSet) {
        this.referrer_url = referrerUrl
      }
      this.session_id = sessionId ?: this.session_id
      if (srcSet) {
        this.src = src
      }
      this.user_agent = userAgent ?: this.user_agent
      if (userIdSet) {
        this.user_id = userId
      }
      if (versionSet) {
        this.version = version
      }
      if (visitorIdSet) {
        this.visitor_id = visitorId
      }
    }
    return result
  }

  /**
   * Writes every key in the options order, nullable ones included. Whether a null field actually
   * appears in the output is decided by the writer's serializeNulls setting. A null event throws
   * NullPointerException unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesComplete?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("webview_client_version")
    nullableStringAdapter.toJson(writer, value.webviewClientVersion)
    writer.name("cancelled")
    booleanAdapter.toJson(writer, value.cancelled)
    writer.name("duration")
    floatAdapter.toJson(writer, value.duration)
    writer.name("apply_codes_cancelled")
    longAdapter.toJson(writer, value.applyCodesCancelled)
    writer.name("coupon_group")
    intAdapter.toJson(writer, value.couponGroup)
    writer.name("dac")
    booleanAdapter.toJson(writer, value.dac)
    writer.name("user_initiated")
    booleanAdapter.toJson(writer, value.userInitiated)
    writer.name("cta")
    nullableWebViewCtaAdapter.toJson(writer, value.cta)
    writer.name("cart")
    nullableWebViewCartAdapter.toJson(writer, value.cart)
    writer.name("gold_bonus")
    nullableWebViewGoldBonusAdapter.toJson(writer, value.goldBonus)
    writer.name("coupons")
    listOfWebViewCouponAdapter.toJson(writer, value.coupons)
    writer.name("end_state")
    nullableEndStateAdapter.toJson(writer, value.endState)
    writer.name("store")
    sdataStoreAdapter.toJson(writer, value.store)
    writer.name("browser")
    nullableSdataBrowserAdapter.toJson(writer, value.browser)
    writer.name("campaign")
    // From here the values come from the inherited NetworkSDataEvent properties, which use
    // snake_case Kotlin names, so the key and the property name match.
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
    nullableStringAdapter.toJson(writer, value.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.user_agent)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.user_id)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value.visitor_id)
    writer.endObject()
  }
}
