/*
 * Converts StorefrontPageFilterAdded events to and from JSON objects with Moshi, using value
 * adapters obtained once from the Moshi instance at construction. fromJson gathers each known key
 * into a local variable and tracks in a bitmask whether in_stock_only and code arrived. It then
 * calls the constructor directly when both did, or otherwise a cached reflective constructor that
 * fills in their defaults. Keys that are not constructor parameters, such as client_ts or
 * session_id, are assigned to the built object afterwards. toJson writes all 27 keys in the same
 * order as the options list.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.StoreFilterInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StorefrontPageFilterAddedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorefrontPageFilterAdded>() {
  /**
   * selectName returns a matched key's position in this list, so the order fixes the numbers in
   * fromJson's when branches: brands is 0, in_stock_only is 10 and visitor_id is 26. Reordering it
   * without renumbering the branches would send values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands",
      "category", "colors", "duration", "filter", "max_price", "min_price", "sizes", "sort",
      "store", "in_stock_only", "code", "campaign", "client_ts", "device_id", "is_logged_in",
      "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
      "user_id", "version", "visitor_id")

  /**
   * Shared by brands, colors and sizes; the last argument only names the adapter for Moshi's
   * diagnostics and does not limit which keys use it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brands")

  /**
   * Used for category, referrer_url and visitor_id, the string keys that accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  /**
   * The boxed Long type lets duration hold null, whereas Long::class.java in longAdapter is the
   * primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val nullableListOfStorefrontPageFilterAdapter:
      JsonAdapter<List<StorefrontPageFilter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StorefrontPageFilter::class.java),
      emptySet(), "filter")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max_price")

  /**
   * Backs every required string key: sort, code, device_id, language, platform, src, user_agent,
   * user_id and version. fromJson checks each result for null itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sort")

  private val nullableStoreFilterInfoAdapter: JsonAdapter<StoreFilterInfo?> =
      moshi.adapter(StoreFilterInfo::class.java, emptySet(), "store")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "in_stock_only")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_ts")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  @Volatile
  private var constructorRef: Constructor<StorefrontPageFilterAdded>? = null

  /**
   * Capacity 47 is the exact result length: 21 characters of prefix, 25 of class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StorefrontPageFilterAdded").append(')') }

  /**
   * Reads one JSON object. brands, colors, sizes and sort must be present and non-null, while
   * in_stock_only and code may be absent and then take the class defaults.
   */
  public override fun fromJson(reader: JsonReader): StorefrontPageFilterAdded {
      // Each variable starts null, so after the loop null means the key never appeared, except
      // where a separate Set flag is kept.
      var brands: List<String>? = null
      var category: String? = null
      var colors: List<String>? = null
      var duration: Long? = null
      var filter: List<StorefrontPageFilter>? = null
      var maxPrice: Int? = null
      var minPrice: Int? = null
      var sizes: List<String>? = null
      var sort: String? = null
      var store: StoreFilterInfo? = null
      // Starts as false rather than null only to give the reflective call a non-null placeholder.
      // When the key is absent, bit 10 of mask0 stays set and the default is used instead.
      var inStockOnly: Boolean? = false
      var code: String? = null
      var campaign: SdataEvent.Campaign? = null
      // campaignSet, referrerUrlSet and visitorIdSet tell an explicit JSON null apart from a
      // missing key, since both leave the variable null.
      var campaignSet: Boolean = false
      var clientTs: Long? = null
      var deviceId: String? = null
      var isLoggedIn: Boolean? = null
      var language: String? = null
      var mobile: SdataEvent.Mobile? = null
      var os: SdataEvent.OperatingSystem? = null
      var platform: String? = null
      var referrerUrl: String? = null
      var referrerUrlSet: Boolean = false
      var sessionId: Long? = null
      var src: String? = null
      var userAgent: String? = null
      var userId: String? = null
      var version: String? = null
      var visitorId: String? = null
      var visitorIdSet: Boolean = false
      // One bit per constructor parameter, numbered by position, with all bits starting set,
      // meaning "use the default". Only bit 10 (in_stock_only) and bit 11 (code) are ever cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // Unknown names give -1 and are skipped. A repeated key is read again, and its last value
        // wins.
        when (reader.selectName(options)) {
          0 -> {

              brands = listOfStringAdapter.fromJson(reader)

              // A JSON null for a non-null list is rejected here, while a missing key is caught
              // after the loop.
              if (brands == null) {
                  throw Util.unexpectedNull("brands", "brands", reader)
              }
          }
          1 -> {

              category = nullableStringAdapter.fromJson(reader)
          }
          2 -> {

              colors = listOfStringAdapter.fromJson(reader)

              if (colors == null) {
                  throw Util.unexpectedNull("colors", "colors", reader)
              }
          }
          3 -> {

              duration = nullableLongAdapter.fromJson(reader)
          }
          4 -> {

              filter = nullableListOfStorefrontPageFilterAdapter.fromJson(reader)
          }
          5 -> {

              maxPrice = nullableIntAdapter.fromJson(reader)
          }
          6 -> {

              minPrice = nullableIntAdapter.fromJson(reader)
          }
          7 -> {

              sizes = listOfStringAdapter.fromJson(reader)

              if (sizes == null) {
                  throw Util.unexpectedNull("sizes", "sizes", reader)
              }
          }
          8 -> {

              sort = stringAdapter.fromJson(reader)

              if (sort == null) {
                  throw Util.unexpectedNull("sort", "sort", reader)
              }
          }
          9 -> {

              store = nullableStoreFilterInfoAdapter.fromJson(reader)
          }
          10 -> {

              inStockOnly = booleanAdapter.fromJson(reader)

              if (inStockOnly == null) {
                  throw Util.unexpectedNull("in_stock_only", "in_stock_only", reader)
              }

              // 0xfffffbff is all ones except bit 10 (0x400), so this marks in_stock_only as
              // supplied.
              mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {

              code = stringAdapter.fromJson(reader)

              if (code == null) {
                  throw Util.unexpectedNull("code", "code", reader)
              }

              // Clears bit 11 (0x800) to mark code as supplied.
              mask0 = mask0 and 0xfffff7ff.toInt()
          }
          12 -> {

              campaign = nullableCampaignAdapter.fromJson(reader)
              // Recorded even for a null value, so that an explicit null later overwrites the
              // property.
              campaignSet = true
          }
          13 -> {

              clientTs = longAdapter.fromJson(reader)

              // client_ts is not a constructor parameter, so a missing key is no error and the
              // object keeps its own value.
              if (clientTs == null) {
                  throw Util.unexpectedNull("client_ts", "client_ts", reader)
              }
          }
          14 -> {

              deviceId = stringAdapter.fromJson(reader)

              if (deviceId == null) {
                  throw Util.unexpectedNull("device_id", "device_id", reader)
              }
          }
          15 -> {

              isLoggedIn = booleanAdapter.fromJson(reader)

              if (isLoggedIn == null) {
                  throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
              }
          }
          16 -> {

              language = stringAdapter.fromJson(reader)

              if (language == null) {
                  throw Util.unexpectedNull("language", "language", reader)
              }
          }
          17 -> {

              mobile = mobileAdapter.fromJson(reader)

              if (mobile == null) {
                  throw Util.unexpectedNull("mobile", "mobile", reader)
              }
          }
          18 -> {

              os = operatingSystemAdapter.fromJson(reader)

              if (os == null) {
                  throw Util.unexpectedNull("os", "os", reader)
              }
          }
          19 -> {

              platform = stringAdapter.fromJson(reader)

              if (platform == null) {
                  throw Util.unexpectedNull("platform", "platform", reader)
              }
          }
          20 -> {

              referrerUrl = nullableStringAdapter.fromJson(reader)
              // Same null-versus-missing tracking as campaignSet.
              referrerUrlSet = true
          }
          21 -> {

              sessionId = longAdapter.fromJson(reader)

              if (sessionId == null) {
                  throw Util.unexpectedNull("session_id", "session_id", reader)
              }
          }
          22 -> {

              src = stringAdapter.fromJson(reader)

              if (src == null) {
                  throw Util.unexpectedNull("src", "src", reader)
              }
          }
          23 -> {

              userAgent = stringAdapter.fromJson(reader)

              if (userAgent == null) {
                  throw Util.unexpectedNull("user_agent", "user_agent", reader)
              }
          }
          24 -> {

              userId = stringAdapter.fromJson(reader)

              if (userId == null) {
                  throw Util.unexpectedNull("user_id", "user_id", reader)
              }
          }
          25 -> {

              version = stringAdapter.fromJson(reader)

              if (version == null) {
                  throw Util.unexpectedNull("version", "version", reader)
              }
          }
          26 -> {

              visitorId = nullableStringAdapter.fromJson(reader)
              visitorIdSet = true
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value, nested objects and arrays included, leaving the
            // reader at the next name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffff3ff is -1 with bits 10 and 11 cleared, so equality means both keys were read.
      // Example: input with only in_stock_only leaves mask0 at 0xfffffbff, which fails this test,
      // so the reflective branch gives code its default.
      if (mask0 == 0xfffff3ff.toInt()) {
          // All parameters with reflection-compatible argument types have arguments, we can use a constructor call

              if (brands == null) {
                  // These checks run after the whole object is consumed, so the error names a
                  // missing key rather than a null value.
                  throw Util.missingProperty("brands", "brands", reader)
              }
              if (colors == null) {
                  throw Util.missingProperty("colors", "colors", reader)
              }
              if (sizes == null) {
                  throw Util.missingProperty("sizes", "sizes", reader)
              }
              if (sort == null) {
                  throw Util.missingProperty("sort", "sort", reader)
              }
          // The casts hold because the mask test proved both keys were read, and their branches
          // rejected null.
          return StorefrontPageFilterAdded(
              brands = brands,
              category = category,
              colors = colors,
              duration = duration,
              filter = filter,
              max_price = maxPrice,
              min_price = minPrice,
              sizes = sizes,
              sort = sort,
              store = store,
              in_stock_only = inStockOnly as Boolean,
              code = code as String,
          ).apply {
              // Non-constructor properties are applied after construction. Nullable ones follow
              // their Set flag so that an explicit null is written; the others are overwritten
              // only when a value was read.
              if (campaignSet) {
                  this.campaign = campaign
              }
              if (clientTs != null) {
                  this.clientTs = clientTs
              }
              if (deviceId != null) {
                  this.deviceId = deviceId
              }
              if (isLoggedIn != null) {
                  this.isLoggedIn = isLoggedIn
              }
              if (language != null) {
                  this.language = language
              }
              if (mobile != null) {
                  this.mobile = mobile
              }
              if (os != null) {
                  this.os = os
              }
              if (platform != null) {
                  this.platform = platform
              }
              if (referrerUrlSet) {
                  this.referrerUrl = referrerUrl
              }
              if (sessionId != null) {
                  this.sessionId = sessionId
              }
              if (src != null) {
                  this.src = src
              }
              if (userAgent != null) {
                  this.userAgent = userAgent
              }
              if (userId != null) {
                  this.userId = userId
              }
              if (version != null) {
                  this.version = version
              }
              if (visitorIdSet) {
                  this.visitorId = visitorId
              }
          }
      } else {
          // Reflection call is required because some parameters do not have arguments.
          val localConstructor: Constructor<StorefrontPageFilterAdded> = constructorRef ?:
              StorefrontPageFilterAdded::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, List::class.java, Long::class.javaObjectType,
              List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              List::class.java, String::class.java, StoreFilterInfo::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Caches the synthetic constructor, which takes the twelve parameters plus an
                  // int mask and a marker, so the lookup happens once per adapter.
                  constructorRef = it
              }

              // Same required-key checks as the direct branch.
              if (brands == null) {
                  throw Util.missingProperty("brands", "brands", reader)
              }
              if (colors == null) {
                  throw Util.missingProperty("colors", "colors", reader)
              }
              if (sizes == null) {
                  throw Util.missingProperty("sizes", "sizes", reader)
              }
              if (sort == null) {
                  throw Util.missingProperty("sort", "sort", reader)
              }
          // mask0 tells the constructor which of in_stock_only and code to replace with defaults,
          // and the trailing null fills the marker parameter.
          return localConstructor.newInstance(
              brands,
              category,
              colors,
              duration,
              filter,
              maxPrice,
              minPrice,
              sizes,
              sort,
              store,
              inStockOnly,
              code,
              mask0,
              null
          ).apply {
              // Mirrors the direct branch's assignments, so any change to one block needs the same
              // change in the other.
              if (campaignSet) {
                  this.campaign = campaign
              }
              if (clientTs != null) {
                  this.clientTs = clientTs
              }
              if (deviceId != null) {
                  this.deviceId = deviceId
              }
              if (isLoggedIn != null) {
                  this.isLoggedIn = isLoggedIn
              }
              if (language != null) {
                  this.language = language
              }
              if (mobile != null) {
                  this.mobile = mobile
              }
              if (os != null) {
                  this.os = os
              }
              if (platform != null) {
                  this.platform = platform
              }
              if (referrerUrlSet) {
                  this.referrerUrl = referrerUrl
              }
              if (sessionId != null) {
                  this.sessionId = sessionId
              }
              if (src != null) {
                  this.src = src
              }
              if (userAgent != null) {
                  this.userAgent = userAgent
              }
              if (userId != null) {
                  this.userId = userId
              }
              if (version != null) {
                  this.version = version
              }
              if (visitorIdSet) {
                  this.visitorId = visitorId
              }
          }
      }
  }

  /**
   * Writes every key, nullable ones included, in the options order, so the output can be read back
   * by fromJson.
   */
  public override fun toJson(writer: JsonWriter, value_: StorefrontPageFilterAdded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    listOfStringAdapter.toJson(writer, value_.brands)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("colors")
    listOfStringAdapter.toJson(writer, value_.colors)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("filter")
    nullableListOfStorefrontPageFilterAdapter.toJson(writer, value_.filter)
    writer.name("max_price")
    nullableIntAdapter.toJson(writer, value_.max_price)
    writer.name("min_price")
    nullableIntAdapter.toJson(writer, value_.min_price)
    writer.name("sizes")
    listOfStringAdapter.toJson(writer, value_.sizes)
    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)
    writer.name("store")
    nullableStoreFilterInfoAdapter.toJson(writer, value_.store)
    writer.name("in_stock_only")
    booleanAdapter.toJson(writer, value_.in_stock_only)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
    // Non-constructor properties are written too, so a round trip keeps campaign, client_ts,
    // session_id and the other event fields.
    nullableCampaignAdapter.toJson(writer, value_.campaign)
    writer.name("client_ts")
    longAdapter.toJson(writer, value_.clientTs)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("is_logged_in")
    booleanAdapter.toJson(writer, value_.isLoggedIn)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("mobile")
    mobileAdapter.toJson(writer, value_.mobile)
    writer.name("os")
    operatingSystemAdapter.toJson(writer, value_.os)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("referrer_url")
    nullableStringAdapter.toJson(writer, value_.referrerUrl)
    writer.name("session_id")
    longAdapter.toJson(writer, value_.sessionId)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value_.visitorId)
    writer.endObject()
  }
}
