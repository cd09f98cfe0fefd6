/*
 * Converts StorefrontCollectionCarouselClick to and from a JSON object with twenty named keys,
 * passing each value to a delegate adapter chosen by its type. toJson writes every key in a fixed
 * order. fromJson accepts keys in any order and records in three bit masks which keys were read.
 * It then builds the object either through the five-argument constructor or through a reflectively
 * found defaults constructor, which is cached in constructorRef. Finally it assigns the remaining
 * mutable properties only where their keys were read.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ReplaceGetOrSet", "UNCHECKED_CAST")
internal class StorefrontCollectionCarouselClickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontCollectionCarouselClick>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product", "collection_id", "deal_insight", "destination", "code", "campaign", "client_ts",
        "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
        "session_id", "src", "user_agent", "user_id", "version", "visitor_id"
    )

    private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> =
        moshi.adapter<SdataProduct>(SdataProduct::class.java, emptySet(), "product")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "collection_id"
    )

    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> =
        moshi.adapter<SDataDorbeTo>(SDataDorbeTo::class.java, emptySet(), "deal_insight")

    /**
     * Shared by every required string key, both for constructor parameters and for properties set
     * later. fromJson still checks each result for null, so an explicit JSON null is rejected
     * there.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "destination")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id; fromJson rejects a JSON null read through it just as it
     * does for the other required keys.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> =
        moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
        moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Produces "GeneratedJsonAdapter(StorefrontCollectionCarouselClick)"; 55 is only the starting
     * capacity of the builder.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("StorefrontCollectionCarouselClick")
        append(')')
    }

    /**
     * Writes nullable properties through the nullable adapters, so a null value is written as JSON
     * null. Whether its name is kept depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StorefrontCollectionCarouselClick?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product")
        nullableSdataProductAdapter.toJson(writer, value_.product)
        writer.name("collection_id")
        nullableStringAdapter.toJson(writer, value_.collection_id)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value_.deal_insight)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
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

    override fun fromJson(reader: JsonReader): StorefrontCollectionCarouselClick {
        var product: SdataProduct? = null
        var collectionId: String? = null
        var dorbeTo: SDataDorbeTo? = null
        var destination: String? = null
        var code: String? = null
        var campaign: Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var operatingSystem: OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // Bits 0 to 4 stand for product, collection_id, deal_insight, destination and code, and
        // each bit is cleared when its key is read. If all five are read the mask is 0xFFFFFFE0
        // and the direct constructor is used. If only destination and code are read it is -1 & ~8
        // & ~16 = 0xFFFFFFE7, so the defaults path runs and bits 0 to 2 ask for defaults.
        var setterMask0 = -1
        // Bit 0 marks that campaign was read and bit 1 marks referrer_url. This lets an explicit
        // JSON null overwrite the property while an absent key leaves it untouched.
        var setterMask1 = 0
        // Bit 0 marks that visitor_id was read, with the same null-versus-absent rule as
        // setterMask1.
        var setterMask2 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for a name not in
            // the list.
            when (reader.selectName(options)) {
                0 -> {
                    product = nullableSdataProductAdapter.fromJson(reader)
                    setterMask0 = setterMask0 and 1.inv()
                }

                1 -> {
                    collectionId = nullableStringAdapter.fromJson(reader)
                    setterMask0 = setterMask0 and 2.inv()
                }

                2 -> {
                    dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                    setterMask0 = setterMask0 and 4.inv()
                }

                3 -> {
                    destination = stringAdapter.fromJson(reader)
                    // A required key given as JSON null fails with a JsonDataException that names
                    // the key and reader path. An absent key instead leaves the bit set, so the
                    // constructor default applies.
                    if (destination == null) {
                        throw Util.unexpectedNull("destination", "destination", reader)
                    }
                    setterMask0 = setterMask0 and 8.inv()
                }

                4 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    setterMask0 = setterMask0 and 16.inv()
                }

                5 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    setterMask1 = setterMask1 or 1
                }

                // Required properties reject an explicit null while reading. An absent key leaves
                // the local null, and the later ?: assignment then keeps the value the object
                // already had.
                6 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_ts", "client_ts",
                    reader
                )

                7 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device_id",
                    "device_id", reader
                )

                8 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "is_logged_in",
                    "is_logged_in", reader
                )

                9 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language", "language",
                    reader
                )

                10 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobile", "mobile",
                    reader
                )

                11 -> operatingSystem = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "os", "os",
                        reader
                    )

                12 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform", reader
                )

                13 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    setterMask1 = setterMask1 or 2
                }

                14 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session_id",
                    "session_id", reader
                )

                15 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "src", "src",
                    reader
                )

                16 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_agent",
                    "user_agent", reader
                )

                17 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id", "user_id",
                    reader
                )

                18 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version", reader
                )

                19 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    // Plain assignment rather than or, which has the same effect because this mask
                    // uses a single bit.
                    setterMask2 = 1
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped in full, name and value, so extra JSON keys are
                    // ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The exact 0xFFFFFFE0 value means all five constructor keys were read. Only then are
        // destination and code known to be non-null, which makes the casts hold.
        val result: StorefrontCollectionCarouselClick = if (setterMask0 == 0xffffffe0.toInt()) {
            StorefrontCollectionCarouselClick(
                product = product,
                collection_id = collectionId,
                deal_insight = dorbeTo,
                destination = destination as String,
                code = code as String
            )
        } else {
            // The signature is the five parameters followed by an int mask and the marker type.
            // The constructor is looked up on first use and stored for later calls.
            val constructor =
                this.constructorRef
                    ?: StorefrontCollectionCarouselClick::class.java.getDeclaredConstructor(
                        SdataProduct::class.java,
                        String::class.java,
                        SDataDorbeTo::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }

            // The mask tells the constructor which parameters take their defaults, and null is
            // passed in the marker slot. A destination or code that was never read arrives here as
            // null with its bit still set.
            constructor.newInstance(
                product, collectionId, dorbeTo, destination, code, setterMask0, null
            )
        }
        if (setterMask1 and 1 != 0) {
            result.campaign = campaign
        }

        result.apply {
            // Because nulls were rejected while reading, a null local here can only mean the key
            // was absent, so the current value is kept.
            this.client_ts = clientTs ?: this.client_ts
            this.device_id = deviceId ?: this.device_id
            this.is_logged_in = isLoggedIn ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = operatingSystem ?: this.os
            this.platform = platform ?: this.platform
        }

        if (setterMask1 and 2 != 0) {
            result.referrer_url = referrerUrl
        }

        result.apply {
            this.session_id = sessionId ?: this.session_id
            this.src = src ?: this.src
            this.user_agent = userAgent ?: this.user_agent
            this.user_id = userId ?: this.user_id
            this.version = version ?: this.version
        }

        if (setterMask2 and 1 != 0) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; the lookup in fromJson
     * runs only while this is still null.
     */
    @Volatile
    private var constructorRef: Constructor<StorefrontCollectionCarouselClick>? = null
}
