/*
 * Converts AppWebViewCheckoutCartProducts to and from JSON with Moshi. Reading matches each key to
 * a position in the options table and hands its value to a per-type child adapter. The object is
 * then built in two phases: first the constructor parameters code, store and cart, then the
 * remaining mutable properties are assigned onto the result. A bit mask records whether code was
 * supplied and picks between the direct constructor and a reflective defaults constructor, which
 * is cached in constructorRef. Writing emits all eighteen keys in the same fixed order as the
 * options table.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import app.timing.StringDecoder
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All child adapters are resolved once, when the adapter is constructed, from the Moshi passed in.
 * That Moshi must therefore already be able to supply adapters for the nested store, cart,
 * campaign, mobile and os types.
 */
class AppWebViewCheckoutCartProductsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppWebViewCheckoutCartProducts>() {
    /**
     * Key order matters here. selectName returns the position of the key in this list, and each
     * branch of the when in fromJson is keyed to that number. Inserting or removing a key means
     * renumbering every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "store",
            "cart",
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
            "visitor_id",
        )

    /**
     * Shared by every non-null string property: code, device_id, language, platform and
     * user_agent. The trailing name only labels errors raised during adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
        moshi.adapter(
            NetworkSDataEvent.SdataStore::class.java,
            emptySet(),
            "store",
        )

    /**
     * Typed as nullable, so a JSON null for cart is accepted and kept rather than rejected.
     */
    private val nullableOfferCartAdapter: JsonAdapter<OfferCart?> =
        moshi.adapter(
            OfferCart::class.java,
            emptySet(),
            "cart",
        )

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(
            NetworkSDataEvent.Campaign::class.java,
            emptySet(),
            "campaign",
        )

    /**
     * Used for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "client_ts",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "is_logged_in",
        )

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(
            NetworkSDataEvent.Mobile::class.java,
            emptySet(),
            "mobile",
        )

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(
            NetworkSDataEvent.OperatingSystem::class.java,
            emptySet(),
            "os",
        )

    /**
     * Serves the five optional strings: referrer_url, src, user_id, version and visitor_id. A JSON
     * null comes through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "referrer_url",
        )

    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutCartProducts>? = null

    override fun toString(): String = StringDecoder.build(52, "GeneratedJsonAdapter(AppWebViewCheckoutCartProducts)", "StringBuilder(capacity).\u2026builderAction).toString()")

    /**
     * Each local starts as null, meaning the key has not been seen, and a repeated key simply
     * overwrites the earlier value. The Set flags exist only for properties whose JSON value may
     * be null, because there a null local cannot tell an absent key from an explicit null.
     */
    override fun fromJson(reader: JsonReader): AppWebViewCheckoutCartProducts {
        var code: String? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var cart: OfferCart? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        var campaignSet = 0
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet = 0
        var session_id: Long? = null
        var src: String? = null
        var srcSet = 0
        var user_agent: String? = null
        var user_id: String? = null
        var user_idSet = 0
        var version: String? = null
        var versionSet = 0
        var visitor_id: String? = null
        var visitor_idSet = 0
        reader.beginObject()
        // The mask starts with all bits set, meaning every defaultable constructor parameter keeps
        // its default. Only reading code clears a bit, so after the loop the mask is either -1 or
        // -2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, without raising an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // A code that is present but null is rejected here. A missing code is not an
                    // error and falls back to the constructor default.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )
                    }
                    // Example: 1.inv() is -2, and -1 and -2 gives -2, which marks code as
                    // supplied.
                    mask = mask and 1.inv()
                }

                1 -> {
                    store = sdataStoreAdapter.fromJson(reader)
                    // A null store is rejected here. A missing store is rejected later, by
                    // missingProperty, when the object is built.
                    if (store == null) {
                        throw Util.unexpectedNull(
                            "store",
                            "store",
                            reader,
                        )
                    }
                }

                // cart has no null check and no mask bit, so both null and absent leave it null.
                2 -> cart = nullableOfferCartAdapter.fromJson(reader)
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Records that the key appeared, so that even an explicit null overwrites the
                    // campaign of the result later.
                    campaignSet = 1
                }

                4 -> {
                    client_ts = longAdapter.fromJson(reader)
                    if (client_ts == null) {
                        throw Util.unexpectedNull(
                            "client_ts",
                            "client_ts",
                            reader,
                        )
                    }
                }

                5 -> {
                    device_id = stringAdapter.fromJson(reader)
                    if (device_id == null) {
                        throw Util.unexpectedNull(
                            "device_id",
                            "device_id",
                            reader,
                        )
                    }
                }

                6 -> {
                    is_logged_in = booleanAdapter.fromJson(reader)
                    if (is_logged_in == null) {
                        throw Util.unexpectedNull(
                            "is_logged_in",
                            "is_logged_in",
                            reader,
                        )
                    }
                }

                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull(
                            "language",
                            "language",
                            reader,
                        )
                    }
                }

                8 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull(
                            "mobile",
                            "mobile",
                            reader,
                        )
                    }
                }

                9 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull(
                            "os",
                            "os",
                            reader,
                        )
                    }
                }

                10 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform",
                            reader,
                        )
                    }
                }

                11 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = 1
                }

                12 -> {
                    session_id = longAdapter.fromJson(reader)
                    if (session_id == null) {
                        throw Util.unexpectedNull(
                            "session_id",
                            "session_id",
                            reader,
                        )
                    }
                }

                13 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = 1
                }

                14 -> {
                    user_agent = stringAdapter.fromJson(reader)
                    if (user_agent == null) {
                        throw Util.unexpectedNull(
                            "user_agent",
                            "user_agent",
                            reader,
                        )
                    }
                }

                15 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    user_idSet = 1
                }

                16 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = 1
                }

                17 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = 1
                }

                else -> {}
            }
        }
        reader.endObject()
        val result: AppWebViewCheckoutCartProducts
        // A mask of -2 means code was supplied, so the plain constructor is called directly. The
        // cast cannot fail, because a null code has already thrown.
        if (mask == -2) {
            // Call all-args constructor.
            result = AppWebViewCheckoutCartProducts(
                code = code as String,
                store = store ?: throw Util.missingProperty(
                    "store",
                    "store",
                    reader,
                ),
                cart = cart,
            )
        } else {
            // Reflectively invoke synthetic defaults or mask-specific constructor.
            var constructor = constructorRef
            // The lookup signature is the three constructor parameters plus an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER. This is the shape Kotlin gives its synthetic
            // constructor for default arguments.
            if (constructor == null) {
                constructor =
                    AppWebViewCheckoutCartProducts::class.java.getDeclaredConstructor(
                        String::class.java,
                        NetworkSDataEvent.SdataStore::class.java,
                        OfferCart::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = constructor
            }
            // On this path the mask is -1, so code is passed as null and its set bit tells the
            // constructor to use the declared default; the trailing null fills the marker slot.
            // Example: JSON that has store but no code reaches this branch, and the result keeps
            // the default code.
            result =
                constructor!!.newInstance(
                    code,
                    store ?: throw Util.missingProperty(
                        "store",
                        "store",
                        reader,
                    ),
                    cart,
                    mask,
                    null,
                )
        }
        // Properties outside the constructor are applied only after it has run. The optional ones
        // are applied only when their key appeared, so a missing key keeps whatever value the
        // constructor left.
        if (campaignSet != 0) {
            result.campaign = campaign
        }
        // Non-null properties use the elvis operator, so a key that never appeared (local still
        // null) keeps the value already on the result. A JSON null for any of these keys has
        // already thrown during reading.
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrer_urlSet != 0) {
            result.referrer_url = referrer_url
        }
        result.session_id = session_id ?: result.session_id
        if (srcSet != 0) {
            result.src = src
        }
        result.user_agent = user_agent ?: result.user_agent
        if (user_idSet != 0) {
            result.user_id = user_id
        }
        if (versionSet != 0) {
            result.version = version
        }
        if (visitor_idSet != 0) {
            result.visitor_id = visitor_id
        }
        return result
    }

    /**
     * Writes every property on each call, nullable ones included even when they are null. Whether
     * those nulls appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AppWebViewCheckoutCartProducts?,
    ) {
        // A null value is refused outright. The message points callers to nullSafe for writing
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)
        writer.name("cart")
        nullableOfferCartAdapter.toJson(writer, value.cart)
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
        writer.endObject()
    }
}
