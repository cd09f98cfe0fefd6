/*
 * Converts OpenWebViewProductDetail to and from JSON with Moshi, using the snake_case keys listed
 * in options. fromJson reads keys in any order into local variables and records in a bit mask
 * which of the defaultable constructor parameters (product, store, code) were seen. It then builds
 * the object through either the primary constructor or a cached synthetic default-argument
 * constructor, and afterwards assigns the remaining properties on the result. toJson writes every
 * property under the same keys. The only state kept between calls is the cached constructor; the
 * nested adapters are fetched once from the supplied Moshi instance.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is requested in a field initializer, so construction fails if the given
 * Moshi cannot supply one for SdataProduct, SdataStore, Campaign, Mobile or OperatingSystem.
 */
public class OpenWebViewProductDetailJsonAdapter(moshi: Moshi) : JsonAdapter<OpenWebViewProductDetail>() {
  @Volatile
  private var constructorRef: Constructor<OpenWebViewProductDetail>? = null

  /**
   * The position of each name is the index selectName returns, so it must match the when branches
   * in fromJson. Reordering or inserting a name without renumbering the branches sends values to
   * the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canonical_url",
      "product", "store", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
      "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
      "version", "visitor_id")

  /**
   * Shared by every non-null String property, not just canonical_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "canonical_url")

  private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> =
      moshi.adapter(SdataProduct::class.java, emptySet(), "product")

  private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
      moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id; booleanAdapter likewise serves is_logged_in.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Used for referrer_url and visitor_id, the two String properties that may hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referrer_url")

  /**
   * Unknown keys are skipped, and if a key repeats, the last value wins. An empty object ends in
   * missingProperty for canonical_url, which is required on both construction paths.
   */
  override fun fromJson(reader: JsonReader): OpenWebViewProductDetail {
      reader.beginObject()
      // Starts with every bit set; reading product, store or code clears bit 1, 2 or 3, and a bit
      // still set makes the constructor use its default. Example: with only canonical_url and code
      // present, the mask is 0xFFFFFFF7, so product and store take defaults via the reflective
      // path; reading all three gives 0xFFFFFFF1.
      var mutator: Int = -1
      var canonicalUrl: String? = null
      var product: SdataProduct? = null
      var store: SdataEvent.SdataStore? = null
      var code: String? = null
      // These flags record that campaign, referrer_url or visitor_id appeared. An explicit JSON
      // null can then overwrite the property, while an absent key leaves the value the constructor
      // produced.
      var manualCampaign = false
      var campaign: SdataEvent.Campaign? = null
      var clientTs: Long? = null
      var deviceId: String? = null
      var isLoggedIn: Boolean? = null
      var language: String? = null
      var mobile: SdataEvent.Mobile? = null
      var os: SdataEvent.OperatingSystem? = null
      var platform: String? = null
      var manualReferrerUrl = false
      var referrerUrl: String? = null
      var sessionId: Long? = null
      var src: String? = null
      var userAgent: String? = null
      var userId: String? = null
      var version: String? = null
      var manualVisitorId = false
      var visitorId: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // canonical_url clears no mask bit because it is never defaulted; its absence is
              // caught when the object is built.
              0 -> {
                  canonicalUrl = this.stringAdapter.fromJson(reader)
                  if (canonicalUrl == null) {
                      throw Util.unexpectedNull("canonical_url", "canonical_url", reader)
                  }
              }
              // product and store are nullable, so an explicit null is accepted and still counts
              // as supplied, clearing the bit.
              1 -> {
                  product = this.nullableSdataProductAdapter.fromJson(reader)
                  mutator = mutator and 0xFFFFFFFD.toInt()
              }
              2 -> {
                  store = this.nullableSdataStoreAdapter.fromJson(reader)
                  mutator = mutator and 0xFFFFFFFB.toInt()
              }
              // A null code throws here, so bit 3 is cleared only for a non-null value.
              3 -> {
                  code = this.stringAdapter.fromJson(reader)
                  if (code == null) {
                      throw Util.unexpectedNull("code", "code", reader)
                  }
                  mutator = mutator and 0xFFFFFFF7.toInt()
              }
              4 -> {
                  campaign = this.nullableCampaignAdapter.fromJson(reader)
                  manualCampaign = true
              }
              // Non-null properties outside the constructor throw on an explicit null. If their
              // key is absent, they keep the object's own value after construction.
              5 -> {
                  clientTs = this.longAdapter.fromJson(reader)
                  if (clientTs == null) {
                      throw Util.unexpectedNull("client_ts", "client_ts", reader)
                  }
              }
              6 -> {
                  deviceId = this.stringAdapter.fromJson(reader)
                  if (deviceId == null) {
                      throw Util.unexpectedNull("device_id", "device_id", reader)
                  }
              }
              7 -> {
                  isLoggedIn = this.booleanAdapter.fromJson(reader)
                  if (isLoggedIn == null) {
                      throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                  }
              }
              8 -> {
                  language = this.stringAdapter.fromJson(reader)
                  if (language == null) {
                      throw Util.unexpectedNull("language", "language", reader)
                  }
              }
              9 -> {
                  mobile = this.mobileAdapter.fromJson(reader)
                  if (mobile == null) {
                      throw Util.unexpectedNull("mobile", "mobile", reader)
                  }
              }
              10 -> {
                  os = this.operatingSystemAdapter.fromJson(reader)
                  if (os == null) {
                      throw Util.unexpectedNull("os", "os", reader)
                  }
              }
              11 -> {
                  platform = this.stringAdapter.fromJson(reader)
                  if (platform == null) {
                      throw Util.unexpectedNull("platform", "platform", reader)
                  }
              }
              12 -> {
                  referrerUrl = this.nullableStringAdapter.fromJson(reader)
                  manualReferrerUrl = true
              }
              13 -> {
                  sessionId = this.longAdapter.fromJson(reader)
                  if (sessionId == null) {
                      throw Util.unexpectedNull("session_id", "session_id", reader)
                  }
              }
              14 -> {
                  src = this.stringAdapter.fromJson(reader)
                  if (src == null) {
                      throw Util.unexpectedNull("src", "src", reader)
                  }
              }
              15 -> {
                  userAgent = this.stringAdapter.fromJson(reader)
                  if (userAgent == null) {
                      throw Util.unexpectedNull("user_agent", "user_agent", reader)
                  }
              }
              16 -> {
                  userId = this.stringAdapter.fromJson(reader)
                  if (userId == null) {
                      throw Util.unexpectedNull("user_id", "user_id", reader)
                  }
              }
              17 -> {
                  version = this.stringAdapter.fromJson(reader)
                  if (version == null) {
                      throw Util.unexpectedNull("version", "version", reader)
                  }
              }
              18 -> {
                  visitorId = this.nullableStringAdapter.fromJson(reader)
                  manualVisitorId = true
              }
          }
      }
      reader.endObject()

      val result: OpenWebViewProductDetail
      // Every defaultable parameter was read, so the primary constructor can be called directly.
      if (mutator == 0xFFFFFFF1.toInt()) {
          // The cast on code holds because bit 3 is clear only after a non-null code was read.
          result = OpenWebViewProductDetail(
              canonicalUrl ?: throw Util.missingProperty("canonical_url", "canonical_url", reader),
              product,
              store,
              code as String
          )
      } else {
          // Missing values fall back to the constructor defaults selected by the mask.
          val localConstructor: Constructor<OpenWebViewProductDetail> = this.constructorRef
              ?: OpenWebViewProductDetail::class.java.getDeclaredConstructor(String::class.java,
                  SdataProduct::class.java, SdataEvent.SdataStore::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the parameter order of the lookup above. The mask tells the synthetic
          // constructor which arguments to replace with defaults, and the trailing null fills the
          // marker slot.
          result = localConstructor.newInstance(
              canonicalUrl ?: throw Util.missingProperty("canonical_url", "canonical_url", reader),
              product,
              store,
              code,
              mutator,
              null
          )
      }

      // Properties outside the constructor are set only after it runs, overriding whatever initial
      // values the class gives them.
      if (manualCampaign) {
          result.campaign = campaign
      }
      // The ?: keeps the constructed value when the key was absent, since these locals stay null
      // only in that case.
      result.clientTs = clientTs?.toLong() ?: result.clientTs
      result.deviceId = deviceId ?: result.deviceId
      result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
      result.language = language ?: result.language
      result.mobile = mobile ?: result.mobile
      result.os = os ?: result.os
      result.platform = platform ?: result.platform
      if (manualReferrerUrl) {
          result.referrerUrl = referrerUrl
      }
      result.sessionId = sessionId?.toLong() ?: result.sessionId
      result.src = src ?: result.src
      result.userAgent = userAgent ?: result.userAgent
      result.userId = userId ?: result.userId
      result.version = version ?: result.version
      if (manualVisitorId) {
          result.visitorId = visitorId
      }
      return result
  }

  /**
   * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * that case. Key order here need not match options, because reading matches by name.
   */
  override fun toJson(writer: JsonWriter, value: OpenWebViewProductDetail?) {
      @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") if (value === null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("canonical_url")
      this.stringAdapter.toJson(writer, value.canonical_url)
      writer.name("product")
      this.nullableSdataProductAdapter.toJson(writer, value.product)
      writer.name("store")
      this.nullableSdataStoreAdapter.toJson(writer, value.store)
      writer.name("code")
      this.stringAdapter.toJson(writer, value.code)
      writer.name("campaign")
      this.nullableCampaignAdapter.toJson(writer, value.campaign)
      writer.name("client_ts")
      this.longAdapter.toJson(writer, value.clientTs)
      writer.name("device_id")
      this.stringAdapter.toJson(writer, value.deviceId)
      writer.name("is_logged_in")
      this.booleanAdapter.toJson(writer, value.isLoggedIn)
      writer.name("language")
      this.stringAdapter.toJson(writer, value.language)
      writer.name("mobile")
      this.mobileAdapter.toJson(writer, value.mobile)
      writer.name("os")
      this.operatingSystemAdapter.toJson(writer, value.os)
      writer.name("platform")
      this.stringAdapter.toJson(writer, value.platform)
      writer.name("referrer_url")
      this.nullableStringAdapter.toJson(writer, value.referrerUrl)
      writer.name("session_id")
      this.longAdapter.toJson(writer, value.sessionId)
      writer.name("src")
      this.stringAdapter.toJson(writer, value.src)
      writer.name("user_agent")
      this.stringAdapter.toJson(writer, value.userAgent)
      writer.name("user_id")
      this.stringAdapter.toJson(writer, value.userId)
      writer.name("version")
      this.stringAdapter.toJson(writer, value.version)
      writer.name("visitor_id")
      this.nullableStringAdapter.toJson(writer, value.visitorId)
      writer.endObject()
  }

  /**
   * Capacity 46 equals the length of the appended text.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(OpenWebViewProductDetail)")
  }
}
