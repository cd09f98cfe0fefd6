/*
 * Converts SearchResultRelatedSearchesClick to and from JSON with Moshi, handing each property to
 * a per-type adapter built once in the constructor. fromJson reads keys in any order into locals
 * and tracks in a bitmask which of the five constructor properties appeared. It then builds the
 * object either directly or through a defaults-aware constructor found by reflection and cached in
 * constructorRef. The other fifteen keys are copied onto the new object afterwards, so those
 * properties must be settable after construction. toJson writes all twenty keys, unknown input
 * keys are skipped, and a JSON null for a non-nullable key throws.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultRelatedSearchesClickJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultRelatedSearchesClick>() {
  /**
   * Volatile so that a constructor looked up on one thread is visible to others; if two threads
   * race here, both do the reflective lookup and store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<SearchResultRelatedSearchesClick>? = null

  /**
   * Positions in this list are the indices selectName returns in fromJson, so reordering the names
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("related_searches", "search_page_type",
      "search_results", "search_term", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
      "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
      "visitor_id")

  private val nullableListOfSDataRelatedSearchAdapter: JsonAdapter<List<SDataRelatedSearch>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SDataRelatedSearch::class.java), emptySet(),
          "related_searches")

  /**
   * Shared by every nullable string key: search_page_type, search_term, referrer_url and
   * visitor_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "search_page_type")

  private val setOfSDataSearchResultsAdapter: JsonAdapter<Set<SDataSearchResults>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, SDataSearchResults::class.java), emptySet(),
          "search_results")

  /**
   * Shared by all the non-nullable string keys; it can still yield null for a JSON null, which
   * each call site in fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java,
      emptySet(), "campaign")

  /**
   * Built for the primitive long type and used for both client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "is_logged_in")

  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(),
      "mobile")

  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

  /**
   * Keys may arrive in any order and any of them may be absent; a key seen twice keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): SearchResultRelatedSearchesClick {
    reader.beginObject()
    // One bit per constructor property; a cleared bit means the property was read.
    var mask = -1
    var relatedSearches: List<SDataRelatedSearch>? = null
    var searchPageType: String? = null
    var searchResults: Set<SDataSearchResults>? = null
    var searchTerm: String? = null
    var code: String? = null
    var campaign: SdataEvent.Campaign? = null
    // campaign, referrer_url and visitor_id accept null, so a flag tells an explicit JSON null,
    // which is applied, apart from an absent key, which leaves the object's value alone.
    var campaignSet = false
    // For the remaining properties, null here means the key was not read, because a JSON null for
    // them throws.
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
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 without consuming the name, so both the name and its value are
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          relatedSearches = nullableListOfSDataRelatedSearchAdapter.fromJson(reader)
          // Bits 0 to 4 follow the constructor parameter order; a key read as an explicit null
          // still clears its bit, so null is passed rather than the default.
          mask = mask and 1.inv()
        }
        1 -> {
          searchPageType = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          searchResults = setOfSDataSearchResultsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("search_results", "search_results", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          searchTerm = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          code = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("code", "code", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          campaign = nullableCampaignAdapter.fromJson(reader)
          campaignSet = true
        }
        6 -> clientTs = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
        7 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("device_id", "device_id", reader)
        8 -> isLoggedIn = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
        9 -> language = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("language", "language", reader)
        10 -> mobile = mobileAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mobile", "mobile", reader)
        11 -> os = operatingSystemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("os", "os", reader)
        12 -> platform = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("platform", "platform", reader)
        13 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }
        14 -> sessionId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("session_id", "session_id", reader)
        15 -> src = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("src", "src", reader)
        16 -> userAgent = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
        17 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_id", "user_id", reader)
        18 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        19 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }
      }
    }
    reader.endObject()
    val result: SearchResultRelatedSearchesClick
    // Clearing five low bits of -1 (all ones) leaves ...11100000, which is -32; any other value
    // means at least one constructor property was absent.
    if (mask == -32) {
      // All constructor properties were read, so no defaults are needed.
      result = SearchResultRelatedSearchesClick(relatedSearches, searchPageType, searchResults
          ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Set<com.ixdabex.honeyandroid.sdata.SDataSearchResults>"), searchTerm,
          code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"))
    } else {
      // Use the synthetic defaults constructor so missing properties take their default values.
      val localConstructor = this.constructorRef ?: SearchResultRelatedSearchesClick::class.java
          .getDeclaredConstructor(List::class.java, String::class.java, Set::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace. For example, if only
      // search_results and code were read, the mask is -1 - 4 - 16 = -21, so related_searches,
      // search_page_type and search_term take their defaults and the nulls passed for them are
      // ignored; the trailing null fills the marker parameter.
      result = localConstructor.newInstance(relatedSearches, searchPageType, searchResults, searchTerm, code, mask,
          null)
    }
    // The value is applied only when the key appeared, so an explicit null overwrites the value
    // and an absent key keeps the constructed one.
    if (campaignSet) {
      result.campaign = campaign
    }
    // The Elvis operator keeps the constructed value when the key was absent; since a value that
    // was read is never null, a present key always overwrites.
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
   * Whether a null nullable property appears as a JSON null or is left out depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SearchResultRelatedSearchesClick?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("related_searches")
    nullableListOfSDataRelatedSearchAdapter.toJson(writer, value_.related_searches)
    writer.name("search_page_type")
    nullableStringAdapter.toJson(writer, value_.search_page_type)
    writer.name("search_results")
    setOfSDataSearchResultsAdapter.toJson(writer, value_.search_results)
    writer.name("search_term")
    nullableStringAdapter.toJson(writer, value_.search_term)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("campaign")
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

  /**
   * The capacity of 54 equals the length of the appended text, so the builder never grows.
   */
  override fun toString(): String = StringBuilder(54).apply { append("GeneratedJsonAdapter(SearchResultRelatedSearchesClick)") }.toString()
}
