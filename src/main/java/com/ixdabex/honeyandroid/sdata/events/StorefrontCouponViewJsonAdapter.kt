/*
 * Converts StorefrontCouponView events to and from JSON objects with Moshi, handing each field's
 * value to a per-type adapter built once from the supplied Moshi instance. fromJson accepts names
 * in any order and collects their values in locals. It then builds the object through a reflective
 * constructor that takes duration, store, code and a defaults bitmask, and assigns the remaining
 * mutable properties afterwards. toJson writes all eighteen names in one fixed order. The cached
 * constructor is the only state kept between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class StorefrontCouponViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorefrontCouponView>() {
  /**
   * A name's position in this list is the index selectName returns, so the branches in fromJson
   * must keep the same order; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "store", "code",
      "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
      "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
  /**
   * One long adapter is shared by duration, client_ts and session_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "duration")
  private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
      moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")
  /**
   * Non-null strings: a JSON null for any field read with this adapter makes fromJson throw
   * instead of storing null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")
  private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
      moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_logged_in")
  private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
      moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
  private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
      moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
  /**
   * Used only for referrer_url and visitor_id, the string properties that may hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrer_url")

  @Volatile
  private var constructorRef: Constructor<StorefrontCouponView>? = null

  override fun fromJson(reader: JsonReader): StorefrontCouponView {
    // Each cleared bit marks a constructor parameter that was read and must not take its default.
    var constructorSignature = -1
    reader.beginObject()
    var duration: Long? = null
    var store: SdataEvent.SdataStore? = null
    var code: String? = null
    var storefrontCouponView: SdataEvent.Campaign? = null
    var clientTs: Long? = null
    var deviceId: String? = null
    var isLoggedIn: Boolean? = null
    var language: String? = null
    var mobile: SdataEvent.Mobile? = null
    var os: SdataEvent.OperatingSystem? = null
    var platform: String? = null
    var referrerUrl: String? = null
    // The Set flags tell a JSON null apart from an absent name for the three nullable properties,
    // because a null local alone cannot show which case happened.
    var storefrontCouponViewSet = false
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
        // duration has no mask bit to clear because it has no default: if the name is absent it
        // reaches missingProperty below, and a JSON null throws here.
        0 -> duration =
          longAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration", reader)

        1 -> {
          store = nullableSdataStoreAdapter.fromJson(reader)
          // 0xfffffffd is all ones except the bit for value 2, so clearing it makes the
          // constructor use the parsed store. Reading both store and code turns -1 into -1 & ~2 &
          // ~4 = -7.
          constructorSignature = constructorSignature and 0xfffffffd.toInt()
        }

        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
          constructorSignature = constructorSignature and 0xfffffffb.toInt()
        }

        3 -> {
          storefrontCouponView = nullableCampaignAdapter.fromJson(reader)
          storefrontCouponViewSet = true
        }

        4 -> clientTs =
          longAdapter.fromJson(reader) ?: throw unexpectedNull("client_ts", "client_ts", reader)

        5 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("device_id",
            "device_id", reader)

        6 ->
          isLoggedIn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is_logged_in",
              "is_logged_in", reader)

        7 -> language =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("language", "language", reader)

        8 -> mobile =
          mobileAdapter.fromJson(reader) ?: throw unexpectedNull("mobile", "mobile", reader)

        9 -> os = operatingSystemAdapter.fromJson(reader) ?: throw unexpectedNull("os", "os", reader)
        10 -> platform =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform", reader)

        11 -> {
          referrerUrl = nullableStringAdapter.fromJson(reader)
          referrerUrlSet = true
        }

        12 -> sessionId =
          longAdapter.fromJson(reader) ?: throw unexpectedNull("session_id", "session_id", reader)

        13 -> src = stringAdapter.fromJson(reader) ?: throw unexpectedNull("src", "src", reader)
        14 -> userAgent =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_agent", "user_agent", reader)

        15 -> userId =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_id", "user_id", reader)

        16 -> version =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)

        17 -> {
          visitorId = nullableStringAdapter.fromJson(reader)
          visitorIdSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the next hasNext and selectName
          // start at the following property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is read into a local once, so the check and the use below see the same
    // reference even if another thread writes the field in between.
    var constructor = constructorRef
    if (constructor == null) {
      constructor = StorefrontCouponView::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          SdataEvent.SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
    }
    // Five slots: duration, store, code, the mask and a null marker. A store or code slot left
    // null keeps its mask bit set, and the constructor then puts in its own default.
    val parameterArray = arrayOfNulls<Any>(5)
    duration = duration ?: throw missingProperty("duration", "duration", reader)
    parameterArray[0] = duration
    parameterArray[1] = store
    parameterArray[2] = code
    parameterArray[3] = constructorSignature
    parameterArray[4] = null
    val storefrontCouponView2 =
      constructor!!.newInstance(*parameterArray)

    // If campaign appeared, even as an explicit null, it replaces the constructed value; if it was
    // absent, the object's own value is kept.
    storefrontCouponView2.campaign =
        if (storefrontCouponViewSet) storefrontCouponView else storefrontCouponView2.campaign

    // Non-null properties use the elvis form because their locals are null only when the name was
    // absent, since a JSON null has already thrown during reading.
    storefrontCouponView2.clientTs = clientTs ?: storefrontCouponView2.clientTs
    storefrontCouponView2.deviceId = deviceId ?: storefrontCouponView2.deviceId
    storefrontCouponView2.isLoggedIn = isLoggedIn ?: storefrontCouponView2.isLoggedIn
    storefrontCouponView2.language = language ?: storefrontCouponView2.language
    storefrontCouponView2.mobile = mobile ?: storefrontCouponView2.mobile
    storefrontCouponView2.os = os ?: storefrontCouponView2.os
    storefrontCouponView2.platform = platform ?: storefrontCouponView2.platform

    storefrontCouponView2.referrerUrl =
        if (referrerUrlSet) referrerUrl else storefrontCouponView2.referrerUrl

    storefrontCouponView2.sessionId = sessionId ?: storefrontCouponView2.sessionId
    storefrontCouponView2.src = src ?: storefrontCouponView2.src
    storefrontCouponView2.userAgent = userAgent ?: storefrontCouponView2.userAgent
    storefrontCouponView2.userId = userId ?: storefrontCouponView2.userId
    storefrontCouponView2.version = version ?: storefrontCouponView2.version

    storefrontCouponView2.visitorId = if (visitorIdSet) visitorId else storefrontCouponView2.visitorId

    return storefrontCouponView2
  }

  /**
   * Every name is written even when its value is null, so the output always has all eighteen keys.
   * A null event throws, so callers that need null support must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: StorefrontCouponView?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
    writer.name("store")
    nullableSdataStoreAdapter.toJson(writer, value.store)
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
   * 42 is only the builder's starting capacity and does not limit the length of the result.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StorefrontCouponView").append(')') }
}
