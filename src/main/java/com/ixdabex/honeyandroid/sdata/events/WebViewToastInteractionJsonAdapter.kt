/*
 * Reads and writes WebViewToastInteraction objects as JSON with Moshi, using one flat object of 24
 * named keys. The adapter fields turn each key's value to or from its Kotlin type. fromJson first
 * gathers every key into local variables. It then builds the object through a constructor that
 * takes the first nine values, and finally copies the remaining values onto the object's mutable
 * properties. toJson writes all 24 keys back in the same fixed order, and the only state kept
 * between calls is the cached reflective constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponGoldStatus
import analytics.DialogAction
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.honeyandroid.sdata.WebToastType
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Only Moshi is needed to build it, because every delegate adapter is resolved once here and
 * reused for every read and write.
 */
internal class WebViewToastInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewToastInteraction>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson depend on this order; inserting or reordering a name without renumbering those
   * branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code", "gold_bonus", "interactionType", "toastType",
      "cta_type", "dac", "user_initiated", "max_coupons_tested", "num_coupons", "campaign",
      "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id"
  )

  /**
   * One String adapter serves every required text key (code, device_id, language, platform,
   * user_agent); it gives null for a JSON null, which fromJson turns into an error for these keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
  /**
   * A null gold_bonus is accepted and passed on, unlike the required constructor values.
   */
  private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> =
      moshi.adapter(WebViewGoldBonus::class.java, emptySet(), "goldBonus")
  private val webToastInteractionTypeAdapter: JsonAdapter<DialogAction> =
      moshi.adapter(DialogAction::class.java, emptySet(), "interactionType")
  private val webToastTypeAdapter: JsonAdapter<WebToastType> =
      moshi.adapter(WebToastType::class.java, emptySet(), "toastType")
  /**
   * This adapter handles the cta_type key, whose values are CouponGoldStatus.
   */
  private val sDataWebViewDrawerStateAdapter: JsonAdapter<CouponGoldStatus> =
      moshi.adapter(CouponGoldStatus::class.java, emptySet(), "ctaType")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dac")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxCouponsTested")
  private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
      moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
  private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
      moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
  private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
      moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")
  /**
   * Serves the optional text keys (referrer_url, src, user_id, version, visitor_id), where an
   * explicit null is a real value to store.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "referrer_url")

  /**
   * Filled on the first read that lacks a code, then reused; two threads racing on that first
   * lookup each resolve the constructor and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<WebViewToastInteraction>? = null

  /**
   * Produces the fixed text GeneratedJsonAdapter(WebViewToastInteraction); 45 is only the
   * builder's starting capacity.
   */
  override fun toString(): String {
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("WebViewToastInteraction").append(')')
    }
  }

  /**
   * Throws for a null or missing required value, skips unknown keys and lets a repeated key
   * overwrite the earlier value.
   */
  override fun fromJson(reader: JsonReader): WebViewToastInteraction? {
    var code: String? = null
    var goldBonus: WebViewGoldBonus? = null
    var interactionType: DialogAction? = null
    var toastType: WebToastType? = null
    var ctaType: CouponGoldStatus? = null
    var dac: Boolean? = null
    var userInitiated: Boolean? = null
    var maxCouponsTested: Int? = null
    var numberOfCouponsAvailable: Int? = null
    var campaign: NetworkSDataEvent.Campaign? = null
    var client_ts: Long? = null
    var device_id: String? = null
    var is_logged_in: Boolean? = null
    var language: String? = null
    var mobile: NetworkSDataEvent.Mobile? = null
    var os: NetworkSDataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrer_url: String? = null
    var session_id: Long? = null
    var src: String? = null
    var user_agent: String? = null
    var user_id: String? = null
    var version: String? = null
    var visitor_id: String? = null
    // These flags tell an explicit JSON null apart from an absent key for the nullable properties,
    // so that only a key that was present overwrites the object's own value.
    var campaignSet = false
    var referrer_urlSet = false
    var srcSet = false
    var user_idSet = false
    var versionSet = false
    var visitor_idSet = false
    // All bits start set; bit 0 stays set while code is absent, and later marks code as the
    // argument that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The index comes from the options list; -1 means the name is not one of the 24 keys.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
          // Clearing bit 0 records that code was read, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // No null check here, and goldBonus can stay null whether the key is absent or holds null.
        1 -> goldBonus = nullableWebViewGoldBonusAdapter.fromJson(reader)
        2 -> {
          interactionType = webToastInteractionTypeAdapter.fromJson(reader)
              ?: throw unexpectedNull("interactionType", "interactionType", reader)
        }
        3 -> {
          toastType = webToastTypeAdapter.fromJson(reader)
              ?: throw unexpectedNull("toastType", "toastType", reader)
        }
        4 -> {
          // The Kotlin name ctaType and the JSON name cta_type both go into the error so the
          // message locates the field on either side.
          ctaType = sDataWebViewDrawerStateAdapter.fromJson(reader) ?: throw unexpectedNull("ctaType", "cta_type", reader)
        }
        5 -> {
          dac = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dac", "dac", reader)
        }
        6 -> {
          userInitiated = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("userInitiated", "user_initiated", reader)
        }
        7 -> {
          maxCouponsTested = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("maxCouponsTested", "max_coupons_tested", reader)
        }
        8 -> {
          numberOfCouponsAvailable = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("numberOfCouponsAvailable", "num_coupons", reader)
        }
        // A present campaign key sets the flag even when its value is null, so null can replace
        // whatever campaign the constructor set.
        9 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        // Required-looking keys after campaign only reject an explicit null; if they are absent,
        // the value the object already has is kept.
        10 -> client_ts = longAdapter.fromJson(reader) ?: throw unexpectedNull("client_ts", "client_ts", reader)
        11 -> device_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("device_id", "device_id", reader)
        12 -> {
          is_logged_in = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("is_logged_in", "is_logged_in", reader)
        }
        13 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language", "language", reader)
        14 -> mobile = mobileAdapter.fromJson(reader) ?: throw unexpectedNull("mobile", "mobile", reader)
        15 -> os = operatingSystemAdapter.fromJson(reader) ?: throw unexpectedNull("os", "os", reader)
        16 -> platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform", reader)
        17 -> {
          referrer_url = nullableStringAdapter.fromJson(reader)
          referrer_urlSet = true
        }
        18 -> session_id = longAdapter.fromJson(reader) ?: throw unexpectedNull("session_id", "session_id", reader)
        19 -> {
          src = nullableStringAdapter.fromJson(reader)
          srcSet = true
        }
        20 -> user_agent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_agent", "user_agent", reader)
        21 -> {
          user_id = nullableStringAdapter.fromJson(reader)
          user_idSet = true
        }
        22 -> {
          version = nullableStringAdapter.fromJson(reader)
          versionSet = true
        }
        23 -> {
          visitor_id = nullableStringAdapter.fromJson(reader)
          visitor_idSet = true
        }
      }
    }
    // endObject must follow the loop so the reader leaves this object fully consumed for its
    // caller.
    reader.endObject()
    val localResult: WebViewToastInteraction
    // With code read, mask0 equals exactly 0xfffffffe and the plain constructor is used; if code
    // never appeared, mask0 is still -1 and the default-filling constructor is needed instead.
    if (mask0 == 0xfffffffe.toInt()) {
      // The cast holds because this branch is taken only after code was read and checked for null.
      localResult = WebViewToastInteraction(
          code as String,
          goldBonus,
          interactionType ?: throw missingProperty("interactionType", "interactionType", reader),
          toastType ?: throw missingProperty("toastType", "toastType", reader),
          ctaType ?: throw missingProperty("ctaType", "cta_type", reader),
          dac ?: throw missingProperty("dac", "dac", reader),
          userInitiated ?: throw missingProperty("userInitiated", "user_initiated", reader),
          maxCouponsTested ?: throw missingProperty("maxCouponsTested", "max_coupons_tested", reader),
          numberOfCouponsAvailable ?: throw missingProperty("numberOfCouponsAvailable", "num_coupons", reader)
      )
    } else {
      // The cached constructor is reused so the reflective lookup runs at most once in the usual
      // case.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<WebViewToastInteraction>? = constructorRef
      if (localConstructor == null) {
        // This is Kotlin's synthetic default-argument constructor: the nine declared parameters,
        // then an Int bit mask and a marker parameter, which together let the constructor fill in
        // code's default.
        localConstructor = WebViewToastInteraction::class.java.getDeclaredConstructor(
            String::class.java, WebViewGoldBonus::class.java, DialogAction::class.java, WebToastType::class.java,
            CouponGoldStatus::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Because the field is volatile, other threads see the cached constructor once it is
        // written.
        this.constructorRef = localConstructor
      }
      // code may be null here; bit 0 of mask0 is set, so the constructor ignores it and uses the
      // default, and the final null fills the marker slot, while the other eight arguments are
      // still required.
      localResult = localConstructor!!.newInstance(
          code,
          goldBonus,
          interactionType ?: throw missingProperty("interactionType", "interactionType", reader),
          toastType ?: throw missingProperty("toastType", "toastType", reader),
          ctaType ?: throw missingProperty("ctaType", "cta_type", reader),
          dac ?: throw missingProperty("dac", "dac", reader),
          userInitiated ?: throw missingProperty("userInitiated", "user_initiated", reader),
          maxCouponsTested ?: throw missingProperty("maxCouponsTested", "max_coupons_tested", reader),
          numberOfCouponsAvailable ?: throw missingProperty("numberOfCouponsAvailable", "num_coupons", reader),
          mask0,
          null
      )
    }
    // Assignments come after construction because these keys are mutable properties, not
    // constructor parameters.
    if (campaignSet) {
      localResult.campaign = campaign
    }
    // Non-null properties fall back to their current value when the key was absent, so a missing
    // client_ts leaves whatever the object already holds.
    localResult.client_ts = client_ts ?: localResult.client_ts
    localResult.device_id = device_id ?: localResult.device_id
    localResult.is_logged_in = is_logged_in ?: localResult.is_logged_in
    localResult.language = language ?: localResult.language
    localResult.mobile = mobile ?: localResult.mobile
    localResult.os = os ?: localResult.os
    localResult.platform = platform ?: localResult.platform
    // An explicit "referrer_url": null clears the property; an absent key leaves it untouched.
    if (referrer_urlSet) {
      localResult.referrer_url = referrer_url
    }
    localResult.session_id = session_id ?: localResult.session_id
    if (srcSet) {
      localResult.src = src
    }
    localResult.user_agent = user_agent ?: localResult.user_agent
    if (user_idSet) {
      localResult.user_id = user_id
    }
    if (versionSet) {
      localResult.version = version
    }
    if (visitor_idSet) {
      localResult.visitor_id = visitor_id
    }
    // The object is returned only after every property present in the JSON has been applied.
    return localResult
  }

  /**
   * Every key is written every time, in the same order as the options list, with each value going
   * through the same adapter that reads it.
   */
  override fun toJson(writer: JsonWriter, value: WebViewToastInteraction?) {
    // This adapter rejects a null object itself; callers that need to write null must wrap it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties such as gold_bonus and the optional strings are handed to their nullable
    // adapters as they are, so a null value is written as a JSON null for that key.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("gold_bonus")
    nullableWebViewGoldBonusAdapter.toJson(writer, value.goldBonus)
    writer.name("interactionType")
    webToastInteractionTypeAdapter.toJson(writer, value.interactionType)
    writer.name("toastType")
    webToastTypeAdapter.toJson(writer, value.toastType)
    writer.name("cta_type")
    sDataWebViewDrawerStateAdapter.toJson(writer, value.ctaType)
    writer.name("dac")
    booleanAdapter.toJson(writer, value.dac)
    writer.name("user_initiated")
    booleanAdapter.toJson(writer, value.userInitiated)
    writer.name("max_coupons_tested")
    intAdapter.toJson(writer, value.maxCouponsTested)
    writer.name("num_coupons")
    intAdapter.toJson(writer, value.numberOfCouponsAvailable)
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
    nullableStringAdapter.toJson(writer, value.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.user_agent)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.user_id)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value.visitor_id)
    // Closes the single flat object; nothing is nested apart from what the delegate adapters write
    // for their own values.
    writer.endObject()
  }
}
