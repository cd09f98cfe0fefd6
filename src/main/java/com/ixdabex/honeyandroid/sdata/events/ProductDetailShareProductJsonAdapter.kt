/*
 * Converts ProductDetailShareProduct events to and from JSON objects with Moshi, using one key per
 * property. fromJson reads keys in any order into locals, builds the object through a constructor,
 * and then copies the remaining properties onto it. toJson writes every key in a fixed order.
 * Nested and primitive values go through adapters taken once from the Moshi instance when the
 * adapter is built. The only mutable state is a cached reflective constructor shared by all calls.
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

class ProductDetailShareProductJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailShareProduct>() {
    /**
     * Key list whose positions are the indexes that selectName returns in fromJson, so reordering
     * it changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "element_clicked", "product", "application_name_string", "code", "campaign", "client_ts", "device_id",
        "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
        "user_id", "version", "visitor_id"
    )

    /**
     * Non-null String adapter reused for every required string key; fromJson turns a null result
     * from it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "element_clicked")

    private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> = moshi.adapter(SdataProduct::class.java, emptySet(), "product")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "application_name_string")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java,
        emptySet(), "campaign"
    )

    /**
     * Primitive long adapter shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Reflective constructor that takes defaults, looked up the first time it is needed and then
     * reused. Volatile makes a value written by one thread visible to others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailShareProduct>? = null

    /**
     * Reads one JSON object. Unknown keys are skipped, and a JSON null for a non-null property
     * throws instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): ProductDetailShareProduct? {
        reader.beginObject()
        var elementClicked: String? = null
        var product: SdataProduct? = null
        var application_name_string: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // The isSet flags tell an explicit JSON null, which must overwrite the default, apart from
        // an absent key, which keeps it.
        var isSetCampaign = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var isSetReferrerUrl = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var isSetVisitorId = false
        // Each set bit means "use the constructor default". All bits start set, and fromJson
        // clears bits 2 and 3 when it reads application_name_string and code.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader is left at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    elementClicked = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "element_clicked", "element_clicked", reader
                    )
                }
                // product is nullable and has no mask bit, so an absent key and a JSON null both
                // pass null to the constructor.
                1 -> product = nullableSdataProductAdapter.fromJson(reader)
                2 -> {
                    application_name_string = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 (value 4) makes the defaults constructor keep the value that
                    // was read, even when that value is null.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code",
                        reader
                    )
                    // This bit is cleared only after a non-null code is read, because a null has
                    // already thrown on the line above.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    isSetCampaign = true
                }
                5 -> {
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_ts", "client_ts",
                        reader
                    )
                }
                6 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device_id", "device_id", reader
                )
                7 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "is_logged_in", "is_logged_in", reader
                )
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language", "language",
                    reader
                )
                9 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform", "platform", reader
                )
                12 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    isSetReferrerUrl = true
                }
                13 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session_id", "session_id", reader
                )
                14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "src", "src",
                    reader
                )
                15 -> user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_agent", "user_agent", reader
                )
                16 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id", "user_id",
                    reader
                )
                17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version", "version", reader
                )
                18 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    isSetVisitorId = true
                }
            }
        }
        reader.endObject()
        val result: ProductDetailShareProduct
        // Both defaulted parameters (bits 2 and 3) were read: the plain constructor can be used
        if (mask == -13) {
            // On this path code cannot be null, since bit 3 is cleared only after a non-null read.
            // The mask -13 is -1 minus 4 and minus 8.
            result = ProductDetailShareProduct(
                elementClicked ?: throw Util.missingProperty(
                    "element_clicked", "element_clicked", reader
                ),
                product, application_name_string, code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        } else {
            // Calls the synthetic constructor that takes an extra Int mask and a marker. For each
            // set bit it ignores the passed argument and uses the default. For example, if only
            // code is present the mask is -1 - 8 = -9, so application_name_string gets its
            // default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@ProductDetailShareProductJsonAdapter.constructorRef
                ?: ProductDetailShareProduct::class.java.getDeclaredConstructor(
                    String::class.java,
                    SdataProduct::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this@ProductDetailShareProductJsonAdapter.constructorRef  = it
                }
            // The trailing null fills the marker parameter, which exists only to make this
            // constructor signature distinct.
            result = localConstructor.newInstance(
                elementClicked ?: throw Util.missingProperty(
                    "element_clicked", "element_clicked", reader
                ),
                product,
                application_name_string,
                code,
                mask,
                null
            )
        }

        // Properties outside the constructor are assigned after it runs. campaign is overwritten
        // whenever its key appeared, even with null.
        if (isSetCampaign) {
            result.campaign = campaign
        }
        // For non-null properties, an absent key leaves the value the object was built with,
        // because a JSON null was already rejected during reading.
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (isSetReferrerUrl) {
            result.referrer_url = referrer_url
        }
        result.session_id = session_id ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = user_agent ?: result.user_agent
        result.user_id = user_id ?: result.user_id
        result.version = version ?: result.version
        if (isSetVisitorId) {
            result.visitor_id = visitor_id
        }
        return result
    }

    /**
     * Writes every key, including nulls from the nullable adapters, in the same order as the
     * options list.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailShareProduct?) {
        if (value_ == null) {
            // A null event is rejected here; callers that need to write null must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("element_clicked")
        stringAdapter.toJson(writer, value_.element_clicked)
        writer.name("product")
        nullableSdataProductAdapter.toJson(writer, value_.product)
        writer.name("application_name_string")
        // The application_name_string key is written from the channel property, so renaming either
        // side breaks the round trip with fromJson.
        nullableStringAdapter.toJson(writer, value_.channel)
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
        stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is only the builder's starting capacity and does not limit the output.
        return StringBuilder(47).apply {
            append("GeneratedJsonAdapter(")
            append("ProductDetailShareProduct")
            append(')')
        }.toString()
    }
}
