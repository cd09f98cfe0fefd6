/*
 * Converts DroplistCollectionsProductSaveFail events to and from JSON objects with snake_case keys
 * using Moshi. Reading stores each known key in a local variable. It then builds the object from
 * its six constructor parameters and assigns the remaining event fields as mutable properties
 * afterward. The bitmask mask0 records whether "code", the only defaulted constructor parameter
 * handled here, was present. When code is missing, a cached reflective constructor supplies its
 * default. Writing emits every property through the same adapters in a fixed key order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.Collections
import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [DroplistCollectionsProductSaveFail].
 *
 * @see DroplistCollectionsProductSaveFail
 */
public class DroplistCollectionsProductSaveFailJsonAdapter(moshi: Moshi) :
    JsonAdapter<DroplistCollectionsProductSaveFail>() {
  /**
   * Each name's index here is its case number in the when of fromJson, so reordering or inserting
   * a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id",
      "collections", "drop_list_product", "product_details", "store", "code", "campaign",
      "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

  /**
   * One adapter serves every non-null String field: product_id, code, device_id, language,
   * platform, src, user_agent, user_id and version. It yields null for a JSON null, which fromJson
   * turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  private val collectionsAdapter: JsonAdapter<Collections> = moshi.adapter(Collections::class.java,
      emptySet(), "collections")

  /**
   * Nullable adapters let a JSON null through as a Kotlin null instead of raising unexpectedNull.
   */
  private val nullableDropListProductAdapter: JsonAdapter<DropListProduct?> =
      moshi.adapter(DropListProduct::class.java, emptySet(), "drop_list_product")

  /**
   * Types.newParameterizedType builds the Map<String, String> type so Moshi picks a map adapter
   * with String keys and values.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "product_details")

  private val sdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore> =
      moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  /**
   * Shared by client_ts and session_id, both read as non-null longs.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Shared by referrer_url and visitor_id, the two nullable String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<DroplistCollectionsProductSaveFail>? = null

  public override fun fromJson(reader: JsonReader): DroplistCollectionsProductSaveFail {
    // Starts with all bits set, meaning every defaulted parameter is absent. Bit 5 (0x20) stands
    // for code, the sixth constructor parameter.
    var mask0 = -1
    var productId: String? = null
    var collections: Collections? = null
    var dropListProduct: DropListProduct? = null
    var productDetails: Map<String, String>? = null
    var store: SdataEvent.SdataStore? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // The *Set flags separate an absent key from a key present with null. An explicit null can
    // then overwrite a property's default, while an absent key keeps it.
    var campaignSet = false
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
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

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching position in options for a known key and -1 for any other
      // key.
      when (reader.selectName(this.options)) {
        // A JSON null in a non-null field throws a JsonDataException naming the field, before the
        // rest of the object is read.
        0 -> productId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("product_id", "product_id", reader)
        1 -> collections = this.collectionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collections", "collections", reader)
        2 -> dropListProduct = this.nullableDropListProductAdapter.fromJson(reader)
        3 -> productDetails = this.nullableMapOfStringStringAdapter.fromJson(reader)
        4 -> store = this.sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store",
            "store", reader)
        // Clearing bit 5 turns mask0 from -1 (0xffffffff) into 0xffffffdf, the exact value the
        // constructor choice below tests for.
        5 -> {
          code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // Mark the defaulted "code" parameter as present
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // A null campaign is accepted; campaignSet decides later whether it overwrites the
        // property.
        6 -> {
          campaign = this.nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        // Properties like clientTs are not constructor parameters; they stay null here unless the
        // key appears and are applied after construction.
        7 -> clientTs = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_ts", "client_ts", reader)
        8 -> deviceId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("device_id", "device_id", reader)
        9 -> isLoggedIn = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
        10 -> language = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("language", "language", reader)
        11 -> mobile = this.mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        12 -> os = this.operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os",
            "os", reader)
        13 -> platform = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        14 -> {
          referrerUrl = this.nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        15 -> sessionId = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("session_id", "session_id", reader)
        16 -> src = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
            reader)
        17 -> userAgent = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_agent", "user_agent", reader)
        18 -> userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        19 -> version = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        20 -> {
          visitorId = this.nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required keys that never appeared are reported only after this point, once the whole object
    // has been consumed.
    reader.endObject()
    val result: DroplistCollectionsProductSaveFail
    // Since code is the only defaulted parameter, mask0 equals 0xffffffdf only when code was read.
    // In that case "code as String" cannot fail, because the bit is cleared only after a non-null
    // code is stored.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = DroplistCollectionsProductSaveFail(
          product_id = productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          collections = collections ?: throw Util.missingProperty("collections", "collections",
              reader),
          dropListProduct = dropListProduct,
          productDetails = productDetails,
          store = store ?: throw Util.missingProperty("store", "store", reader),
          code = code as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DroplistCollectionsProductSaveFail> =
          this.constructorRef ?: DroplistCollectionsProductSaveFail::class.java.getDeclaredConstructor(
              String::class.java, Collections::class.java, DropListProduct::class.java,
              Map::class.java, SdataEvent.SdataStore::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments mirror the constructor's parameters, followed by mask0 and a null marker. A
      // set bit tells the synthetic constructor to use the declared default, so when code is
      // absent its null argument is ignored. Required fields are still checked here before the
      // call.
      result = localConstructor.newInstance(
          productId ?: throw Util.missingProperty("product_id", "product_id", reader),
          collections ?: throw Util.missingProperty("collections", "collections", reader),
          dropListProduct,
          productDetails,
          store ?: throw Util.missingProperty("store", "store", reader),
          code,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // Only an explicit campaign key, even with null, replaces the value the object was constructed
    // with.
    if (campaignSet) {
      result.campaign = campaign
    }
    // For non-null properties, the ?: fallback reassigns the existing value when the key was
    // absent, keeping whatever the class initialised it to.
    result.clientTs = clientTs ?: result.clientTs
    result.deviceId = deviceId ?: result.deviceId
    result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
    result.language = language ?: result.language
    result.mobile = mobile ?: result.mobile
    result.os = os ?: result.os
    result.platform = platform ?: result.platform
    // As with campaign, referrerUrl and visitorId accept an explicit null that overwrites their
    // initial value.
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
   * A null value is rejected outright. Wrapping this adapter with nullSafe handles null before it
   * reaches this method.
   */
  public override fun toJson(writer: JsonWriter, value_: DroplistCollectionsProductSaveFail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, although reading accepts them in any order
    // and skips unknown ones.
    writer.beginObject()
    writer.name("product_id")
    this.stringAdapter.toJson(writer, value_.product_id)
    writer.name("collections")
    this.collectionsAdapter.toJson(writer, value_.collections)
    writer.name("drop_list_product")
    this.nullableDropListProductAdapter.toJson(writer, value_.dropListProduct)
    writer.name("product_details")
    this.nullableMapOfStringStringAdapter.toJson(writer, value_.productDetails)
    writer.name("store")
    this.sdataStoreAdapter.toJson(writer, value_.store)
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
    this.nullableCampaignAdapter.toJson(writer, value_.campaign)
    writer.name("client_ts")
    this.longAdapter.toJson(writer, value_.clientTs)
    writer.name("device_id")
    this.stringAdapter.toJson(writer, value_.deviceId)
    writer.name("is_logged_in")
    this.booleanAdapter.toJson(writer, value_.isLoggedIn)
    writer.name("language")
    this.stringAdapter.toJson(writer, value_.language)
    writer.name("mobile")
    this.mobileAdapter.toJson(writer, value_.mobile)
    writer.name("os")
    this.operatingSystemAdapter.toJson(writer, value_.os)
    writer.name("platform")
    this.stringAdapter.toJson(writer, value_.platform)
    writer.name("referrer_url")
    this.nullableStringAdapter.toJson(writer, value_.referrerUrl)
    writer.name("session_id")
    this.longAdapter.toJson(writer, value_.sessionId)
    writer.name("src")
    this.stringAdapter.toJson(writer, value_.src)
    writer.name("user_agent")
    this.stringAdapter.toJson(writer, value_.userAgent)
    writer.name("user_id")
    this.stringAdapter.toJson(writer, value_.userId)
    writer.name("version")
    this.stringAdapter.toJson(writer, value_.version)
    writer.name("visitor_id")
    this.nullableStringAdapter.toJson(writer, value_.visitorId)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name in logs and error messages; the 56 only presizes the
   * builder.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DroplistCollectionsProductSaveFail")
      append(')')
    }
}
