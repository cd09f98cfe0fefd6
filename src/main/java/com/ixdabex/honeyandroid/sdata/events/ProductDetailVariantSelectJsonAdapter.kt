/*
 * Converts ProductDetailVariantSelect events to and from JSON objects with Moshi. fromJson reads
 * the twenty known keys into locals through per-type child adapters. It builds the object from the
 * five constructor values, then copies the remaining values onto mutable properties of the result.
 * toJson writes all twenty keys back in a fixed order. A bitmask records which defaulted
 * constructor values were present and picks between the plain constructor and a reflectively found
 * defaults constructor, which is cached in a volatile field and reused by later calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.ProductDetailVariantSelect.VariantInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith",
)
class ProductDetailVariantSelectJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailVariantSelect>() {
    /**
     * Positions in this list are the indices that selectName returns in fromJson, so the order
     * must stay in step with the when branches: index 0 is gold_offer_amount and 19 is visitor_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gold_offer_amount",
        "offer_id",
        "variant",
        "product",
        "code",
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
        "visitor_id"
    )

    /**
     * Uses the boxed Int type rather than the primitive so that a JSON null can be read and
     * written for gold_offer_amount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gold_offer_amount"
    )

    /**
     * Shared by offer_id, referrer_url and visitor_id, the three nullable string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "offer_id"
    )

    private val variantInfoAdapter: JsonAdapter<VariantInfo> = moshi.adapter(
        VariantInfo::class.java,
        emptySet(),
        "variant"
    )

    private val sdataProductAdapter: JsonAdapter<SdataProduct> = moshi.adapter(
        SdataProduct::class.java,
        emptySet(),
        "product"
    )

    /**
     * Non-null string adapter shared by code, device_id, language, platform, src, user_agent,
     * user_id and version; each caller turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(
        Campaign::class.java,
        emptySet(),
        "campaign"
    )

    /**
     * Shared by client_ts and session_id, both read as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "client_ts"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "is_logged_in"
    )

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(
        Mobile::class.java,
        emptySet(),
        "mobile"
    )

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(
        OperatingSystem::class.java,
        emptySet(),
        "os"
    )

    /**
     * Defaults constructor, looked up on the first fromJson call that needs it and then reused;
     * volatile so a reference stored by one thread is seen by others, though concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailVariantSelect>? = null

    override fun fromJson(reader: JsonReader): ProductDetailVariantSelect {
        val result: ProductDetailVariantSelect
        // A set bit means the constructor parameter at that position was absent and must take its
        // default. The mask starts with every bit set, and only bits 0, 1 and 4
        // (gold_offer_amount, offer_id, code) are ever cleared, because variant and product have
        // no defaults.
        var mask0 = -1
        var gold_offer_amount: Int? = null
        var offer_id: String? = null
        var variant: VariantInfo? = null
        var product: SdataProduct? = null
        var code: String? = null
        var campaign: Campaign? = null
        // Flags for the nullable body properties tell an absent key apart from an explicit JSON
        // null, so null replaces the instance's value only when it was actually sent.
        var campaign_set = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_url_set = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitor_id_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    gold_offer_amount = this.nullableIntAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value read is null, because an explicit null
                    // still replaces the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    offer_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                // A variant that is present but null fails here; an absent one fails later, when
                // the constructor arguments are checked.
                2 -> variant = this.variantInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variant", "variant", reader)

                3 -> product = this.sdataProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "product",
                            "product",
                            reader
                        )

                4 -> {
                    code = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "code",
                                "code",
                                reader
                            )
                    // Reached only after a non-null read, because a null code throws above.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    campaign_set = true
                }

                // Non-null body properties are held as locals and applied only if read; a JSON
                // null throws instead of keeping the instance's value.
                6 -> client_ts = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)

                7 -> device_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)

                8 -> is_logged_in = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)

                9 -> language = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)

                10 -> mobile = this.mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)

                11 -> os = this.operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)

                12 -> platform = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)

                13 -> {
                    referrer_url = this.nullableStringAdapter.fromJson(reader)
                    referrer_url_set = true
                }

                14 -> session_id = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)

                15 -> src = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("src", "src", reader)

                16 -> user_agent = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)

                17 -> user_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)

                18 -> version = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                19 -> {
                    visitor_id = this.nullableStringAdapter.fromJson(reader)
                    visitor_id_set = true
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: use the primary constructor directly
        if (mask0 == -20) {
            // -20 is -1 with bits 0, 1 and 4 cleared (-1 - 1 - 2 - 16). Bit 4 is cleared only
            // after a non-null code was read, so the cast cannot fail here.
            result = ProductDetailVariantSelect(
                gold_offer_amount,
                offer_id,
                variant
                        ?: throw Util.missingProperty("variant", "variant", reader),
                product ?: throw Util.missingProperty("product", "product", reader),
                code as String
            )
        } else {
            var ctor = this.constructorRef
            if (ctor == null) {
                // Kotlin's synthetic defaults constructor takes the five declared parameters, then
                // an Int mask and a marker argument.
                ctor = ProductDetailVariantSelect::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    VariantInfo::class.java,
                    SdataProduct::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // Seven slots: the five parameters, the mask and the marker.
            val objectArray = arrayOfNulls<Any>(7)
            objectArray[0] = gold_offer_amount
            objectArray[1] = offer_id
            objectArray[2] = variant ?: throw Util
                .missingProperty("variant", "variant", reader)
            objectArray[3] = product ?: throw Util
                .missingProperty("product", "product", reader)
            objectArray[4] = code
            // Example: if only offer_id and code were sent, mask0 is -1 with bits 1 and 4 cleared,
            // which is -19. Bit 0 is still set, so gold_offer_amount receives its declared
            // default.
            objectArray[5] = mask0
            // The marker slot is passed as null.
            objectArray[6] = null
            result = ctor!!.newInstance(*objectArray)
        }
        // Properties outside the constructor are assigned after construction. Nullable ones follow
        // their set flags; the others change only when a value was read and otherwise keep what
        // the new instance already holds.
        if (campaign_set) result.campaign = campaign
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrer_url_set) result.referrer_url = referrer_url
        result.session_id = session_id ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = user_agent ?: result.user_agent
        result.user_id = user_id ?: result.user_id
        result.version = version ?: result.version
        if (visitor_id_set) result.visitor_id = visitor_id

        return result
    }

    /**
     * Writes every key, nullable ones included, in the same order as options. A null event is
     * rejected, so callers that need null support must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailVariantSelect?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("gold_offer_amount")
        this.nullableIntAdapter.toJson(writer, value_.gold_offer_amount)
        writer.name("offer_id")
        this.nullableStringAdapter.toJson(writer, value_.offer_id)
        writer.name("variant")
        this.variantInfoAdapter.toJson(writer, value_.variant)
        writer.name("product")
        this.sdataProductAdapter.toJson(writer, value_.product)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        this.nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        this.longAdapter.toJson(writer, value_.client_ts)
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.device_id)
        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, value_.is_logged_in)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value_.referrer_url)
        writer.name("session_id")
        this.longAdapter.toJson(writer, value_.session_id)
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append("(ProductDetailVariantSelect)")
    }
}
