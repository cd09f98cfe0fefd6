/*
 * Converts DroplistCollectionsProductSaveComplete to and from a JSON object with 22 snake_case
 * keys, using the per-type adapters that Moshi supplies once at construction. fromJson reads each
 * known key into a local, skips unknown keys, and then builds the object. If "code" was read it
 * uses the plain constructor; otherwise it uses a reflective constructor that lets the class
 * supply its default code. It then copies the remaining event properties onto the new object.
 * toJson writes all 22 keys in a fixed order, and the reflective constructor is looked up once and
 * reused by later calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.Collections
import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistCollectionsProductSaveCompleteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DroplistCollectionsProductSaveComplete>() {
  /**
   * selectName returns a key's position in this list, or -1, and the when branches in fromJson are
   * keyed on these positions, so reordering or inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "collections",
      "drop_list_product", "price_drop_alert", "product_details", "store", "code", "campaign",
      "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * One adapter serves every non-nullable string key (product_id, code, device_id, language,
   * platform, src, user_agent, user_id, version) for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  private val collectionsAdapter: JsonAdapter<Collections> =
      moshi.adapter(Collections::class.java, emptySet(), "collections")

  /**
   * The nullable adapters accept JSON null and return null without throwing, unlike the
   * non-nullable adapters, whose null result fromJson turns into an unexpectedNull error.
   */
  private val nullableDropListProductAdapter: JsonAdapter<DropListProduct?> =
      moshi.adapter(DropListProduct::class.java, emptySet(), "drop_list_product")

  private val droplistWatchDataAdapter: JsonAdapter<DroplistWatchData> =
      moshi.adapter(DroplistWatchData::class.java, emptySet(), "price_drop_alert")

  /**
   * Built with Types.newParameterizedType so Moshi resolves a Map<String, String> adapter. It is
   * read as "product_details" and written from the object's extras property.
   */
  private val nullableMapOfStringStringAdapter:
      JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "product_details")

  private val sdataStoreAdapter: JsonAdapter<SdataStore> = moshi.adapter(SdataStore::class.java,
      emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java,
      emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
      moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  /**
   * Filled lazily the first time the default-argument path runs. Volatile makes the cached
   * constructor visible to other threads; two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DroplistCollectionsProductSaveComplete>? = null

  /**
   * A key repeated in the input is read again and the last value wins. A null for a non-nullable
   * key fails at once, while a missing required key fails only after the whole object has been
   * read.
   */
  override fun fromJson(reader: JsonReader): DroplistCollectionsProductSaveComplete {
    // A null local means "key not seen". The non-nullable fields can use that test, but nullable
    // fields also need a Set flag.
    var productId: String? = null
    var collections: Collections? = null
    var dropListProduct: DropListProduct? = null
    var priceDropAlert: DroplistWatchData? = null
    var productDetails: Map<String, String>? = null
    var store: SdataStore? = null
    var code: String? = null
    var campaign: Campaign? = null
    // Separates an explicit "campaign": null from an absent key, so only the former overwrites the
    // constructed value; referrerUrlSet and visitorIdSet do the same.
    var campaignSet = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: Mobile? = null
    var os: OperatingSystem? = null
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
    // Each bit marks a constructor parameter that should take its default. Starting at -1 sets all
    // bits, so every defaultable parameter uses its default until read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
        }
        1 -> {
          collections = collectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collections",
              "collections", reader)
        }
        // An absent key and an explicit null both leave dropListProduct null, which the
        // constructor accepts.
        2 -> dropListProduct = nullableDropListProductAdapter.fromJson(reader)
        3 -> {
          priceDropAlert = droplistWatchDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price_drop_alert", "price_drop_alert", reader)
        }
        4 -> productDetails = nullableMapOfStringStringAdapter.fromJson(reader)
        5 -> {
          store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store",
              reader)
        }
        6 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Clears bit 6 (value 64), the position of the code parameter. For example, -1 and -65
          // gives -65, which tells the constructor to use the parsed code.
          mask0 = mask0 and -65
        }
        7 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        8 -> {
          clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
              "client_ts", reader)
        }
        9 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        10 -> {
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
              "is_logged_in", reader)
        }
        11 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        12 -> {
          mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        13 -> {
          os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
              reader)
        }
        14 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        15 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        16 -> {
          sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
              "session_id", reader)
        }
        17 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        18 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
              "user_agent", reader)
        }
        19 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        20 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        21 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first and then its value, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals -65 exactly when "code" was read, since that branch is the only change to the
    // mask.
    val result = if (mask0 == -65) {
      // All optional arguments are set, so use the primary constructor.
      val productId1 = productId
          ?: throw Util.missingProperty("product_id", "product_id", reader)

      val collections1 = collections
          ?: throw Util.missingProperty("collections", "collections", reader)

      val priceDropAlert1 = priceDropAlert
          ?: throw Util.missingProperty("price_drop_alert", "price_drop_alert", reader)

      val store1 = store ?: throw Util.missingProperty("store", "store", reader)

      // The cast of code cannot fail here, because the mask only becomes -65 after code has been
      // given a non-null value.
      DroplistCollectionsProductSaveComplete(
          productId1,
          collections1,
          dropListProduct,
          priceDropAlert1,
          productDetails,
          store1,
          code as String
      )
    } else {
      // There are optional arguments that are not set, so call through the reflective
      // constructor, allowing DefaultConstructorMarker in at the end.
      val localConstructor: Constructor<DroplistCollectionsProductSaveComplete> =
          this.constructorRef ?: DroplistCollectionsProductSaveComplete::class.java.getDeclaredConstructor(
          String::class.java, Collections::class.java, DropListProduct::class.java,
          DroplistWatchData::class.java, Map::class.java, SdataStore::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so getDeclaredConstructor runs only on the first reflective
          // build.
          this.constructorRef = it
        }
      // Arguments follow the declared parameter order, then mask0, then null for the
      // DefaultConstructorMarker slot. With mask0 still -1, bit 6 is set, so the null code is
      // ignored and the class default is used. Missing required keys still throw missingProperty.
      localConstructor.newInstance(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          collections ?: throw Util.missingProperty("collections", "collections", reader),
          dropListProduct,
          priceDropAlert ?: throw Util.missingProperty("price_drop_alert", "price_drop_alert",
              reader),
          productDetails,
          store ?: throw Util.missingProperty("store", "store", reader),
          code, // kotlin.String
          mask0,
          null
      )
    }

    // The Set flag lets an explicit JSON null clear campaign, while an absent key keeps the value
    // the object was constructed with.
    if (campaignSet) {
      result.campaign = campaign
    }
    // For non-nullable properties, a key absent from the JSON leaves the value the object already
    // holds after construction. For example, no client_ts key means clientTs stays as constructed.
    result.clientTs = clientTs ?: result.clientTs
    result.deviceId = deviceId ?: result.deviceId
    result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
    result.language = language ?: result.language
    result.mobile = mobile ?: result.mobile
    result.os = os ?: result.os
    result.platform = platform ?: result.platform
    if (referrerUrlSet) {
      result.referrerUrl = referrerUrl
    }
    result.sessionId = sessionId ?: result.sessionId
    result.src = src ?: result.src
    result.userAgent = userAgent ?: result.userAgent
    result.userId = userId ?: result.userId
    result.version = version ?: result.version
    if (visitorIdSet) {
      result.visitorId = visitorId
    }
    return result
  }

  /**
   * A null value is rejected with a NullPointerException rather than written as JSON null. Every
   * key is emitted on each call, and nullable properties are passed to their nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: DroplistCollectionsProductSaveComplete?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("collections")
    collectionsAdapter.toJson(writer, value.collections)
    writer.name("drop_list_product")
    // The property named product is written under "drop_list_product", matching the key that
    // fromJson reads into the dropListProduct constructor argument.
    nullableDropListProductAdapter.toJson(writer, value.product)
    writer.name("price_drop_alert")
    droplistWatchDataAdapter.toJson(writer, value.priceDropAlert)
    writer.name("product_details")
    nullableMapOfStringStringAdapter.toJson(writer, value.extras)
    writer.name("store")
    sdataStoreAdapter.toJson(writer, value.store)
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
   * Identifies the adapter and its target type in logs and error messages.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("DroplistCollectionsProductSaveComplete").append(')')
  }
}
