/*
 * Converts Explore2CollectionPageItemView events to and from JSON with Moshi, covering both its
 * own constructor properties and the shared properties inherited from SdataEvent. Reading walks
 * the object once, matches each name against a fixed options table, keeps values in locals and
 * records in a bit mask which defaulted constructor arguments were seen. After the object closes,
 * the mask chooses between a direct constructor call and a reflective call to the Kotlin defaults
 * constructor, and inherited properties are then assigned onto the new instance. Writing emits
 * every property in a fixed order through the same per-type adapters.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Explore2CollectionPageItemView].
 */
@Suppress(
    "DEPRECATION",
    "unused",
)
/**
 * Builds one delegate adapter per property type once from the given Moshi instance; the reflective
 * constructor is looked up only when first needed and then cached.
 */
class Explore2CollectionPageItemViewJsonAdapter(moshi: Moshi) :
        JsonAdapter<Explore2CollectionPageItemView>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collection_id",
            "collection_type", "item_position", "item_id", "item_data_product",
            "item_data_collection", "deal_insight", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id",
            "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every non-null String property for both reading and writing; the trailing name
     * only labels the property in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "collection_id")

    /**
     * Looked up by the primitive int type; a null result for item_position is turned into an
     * unexpected-null error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "item_position")

    /**
     * The three nullable payload adapters accept JSON null and leave the property null instead of
     * throwing.
     */
    private val nullableProductDataItemAdapter: JsonAdapter<ProductDataItem?> =
            moshi.adapter<ProductDataItem?>(ProductDataItem::class.java, emptySet(),
            "item_data_product")

    private val nullableCollectionDataItemAdapter: JsonAdapter<CollectionDataItem?> =
            moshi.adapter<CollectionDataItem?>(CollectionDataItem::class.java, emptySet(),
            "item_data_collection")

    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> =
            moshi.adapter<SDataDorbeTo?>(SDataDorbeTo::class.java, emptySet(), "deal_insight")

    /**
     * Campaign is nullable and, unlike most inherited properties, is assigned only when its name
     * appeared, so an explicit null can replace the instance's current value.
     */
    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
            moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

    /**
     * Serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    /**
     * Mobile and OperatingSystem are read as non-null, so a JSON null for either raises an
     * unexpected-null error.
     */
    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java,
            emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
            moshi.adapter<OperatingSystem>(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Serves referrer_url and visitor_id, the two inherited String properties that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPageItemView>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"Explore2CollectionPageItemView"})"

    /**
     * Throws on a missing or null required property; an unknown name is skipped together with its
     * value, and a repeated name keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Explore2CollectionPageItemView {
        // Every local starts null so that after the loop null means the name never appeared, since
        // required properties throw on JSON null instead of storing it.
        var collection_id: String? = null
        var collection_type: String? = null
        var item_position: Int? = null
        var item_id: String? = null
        var item_data_product: ProductDataItem? = null
        var item_data_collection: CollectionDataItem? = null
        var deal_insight: SDataDorbeTo? = null
        var code: String? = null
        var campaign: Campaign? = null
        // Flags are needed for nullable inherited properties because null alone cannot tell an
        // absent name from an explicit JSON null.
        var campaignSet: Boolean = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet: Boolean = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitor_idSet: Boolean = false
        // Bit i stands for constructor parameter i; all bits start set, meaning use the default,
        // and reading one of the four defaulted parameters (positions 4 to 7) clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next name, even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    collection_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collection_id", "collection_id", reader)
                }
                1 -> {
                    collection_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collection_type", "collection_type", reader)
                }
                2 -> {
                    item_position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item_position",
                            "item_position", reader)
                }
                3 -> {
                    item_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item_id", "item_id",
                            reader)
                }
                4 -> {
                    item_data_product = nullableProductDataItemAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching item_data_product as the fifth constructor
                    // parameter; an explicit null still clears the bit, so null is passed instead
                    // of the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    item_data_collection = nullableCollectionDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    deal_insight = nullableSDataDorbeToAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // code is the only defaulted parameter that is non-null, so a JSON null throws
                    // here rather than falling back to the default.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                9 -> {
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                            "client_ts", reader)
                }
                10 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                            "device_id", reader)
                }
                11 -> {
                    is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                            "is_logged_in", reader)
                }
                12 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                13 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
                            reader)
                }
                14 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                15 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                            "platform", reader)
                }
                16 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = true
                }
                17 -> {
                    session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                            "session_id", reader)
                }
                18 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                19 -> {
                    user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                            "user_agent", reader)
                }
                20 -> {
                    user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
                            reader)
                }
                21 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                            reader)
                }
                22 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = true
                }
            }
        }
        // Consumes the closing brace so the reader ends just past this object, where an enclosing
        // adapter expects it.
        reader.endObject()
        // 0xffffff0f is all bits set except 4 to 7, meaning all four defaulted parameters were
        // read, so no default is needed and code, read through its non-null branch, cannot fail
        // the cast. Example: with only item_data_product and code present, mask0 is -1 with 0x10
        // and 0x80 cleared, 0xffffff6f, which differs and sends control to the reflective path.
        if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Explore2CollectionPageItemView(
                collection_id = collection_id ?: throw Util.missingProperty("collection_id", "collection_id",
                        reader),
                collection_type = collection_type ?: throw Util.missingProperty("collection_type",
                        "collection_type", reader),
                item_position = item_position ?: throw Util.missingProperty("item_position", "item_position",
                        reader),
                item_id = item_id ?: throw Util.missingProperty("item_id", "item_id", reader),
                item_data_product = item_data_product,
                item_data_collection = item_data_collection,
                deal_insight = deal_insight,
                code = code as String
            ).apply {
                // Nullable inherited properties are assigned only if their name appeared, so
                // absence keeps the constructed value while an explicit null overwrites it.
                if (campaignSet) {
                    this.campaign = campaign
                }
                // Non-null inherited properties fall back to the value the instance already holds
                // when their name was absent.
                this.client_ts = client_ts ?: this.client_ts
                this.device_id = device_id ?: this.device_id
                this.is_logged_in = is_logged_in ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrer_urlSet) {
                    this.referrer_url = referrer_url
                }
                this.session_id = session_id ?: this.session_id
                this.src = src ?: this.src
                this.user_agent = user_agent ?: this.user_agent
                this.user_id = user_id ?: this.user_id
                this.version = version ?: this.version
                if (visitor_idSet) {
                    this.visitor_id = visitor_id
                }
            }
        }

        // Reflection inlined
        val localConstructor: Constructor<Explore2CollectionPageItemView> =
                this.constructorRef ?: Explore2CollectionPageItemView::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                ProductDataItem::class.java, CollectionDataItem::class.java,
                SDataDorbeTo::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            // The lookup result is stored for later calls; the search lists the eight parameter
            // types plus the trailing Int mask and DEFAULT_CONSTRUCTOR_MARKER that Kotlin adds to
            // a constructor with default arguments.
            this@Explore2CollectionPageItemViewJsonAdapter.constructorRef = this
        }
        // The mask tells that constructor which defaulted parameters to fill from their
        // declarations: with mask0 = 0xffffff6f, bits 5 and 6 stay set, so item_data_collection
        // and deal_insight take their null defaults while the values read for item_data_product
        // and code are used; the final null fills the marker parameter.
        return localConstructor.newInstance(
            collection_id ?: throw Util.missingProperty("collection_id", "collection_id", reader),
            collection_type ?: throw Util.missingProperty("collection_type", "collection_type", reader),
            item_position ?: throw Util.missingProperty("item_position", "item_position", reader),
            item_id ?: throw Util.missingProperty("item_id", "item_id", reader),
            item_data_product,
            item_data_collection,
            deal_insight,
            code,
            mask0,
            null
        ).apply {
            // Same assignments as the direct path, so both paths produce identical inherited
            // properties from the same input.
            if (campaignSet) {
                this.campaign = campaign
            }
            this.client_ts = client_ts ?: this.client_ts
            this.device_id = device_id ?: this.device_id
            this.is_logged_in = is_logged_in ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            if (referrer_urlSet) {
                this.referrer_url = referrer_url
            }
            this.session_id = session_id ?: this.session_id
            this.src = src ?: this.src
            this.user_agent = user_agent ?: this.user_agent
            this.user_id = user_id ?: this.user_id
            this.version = version ?: this.version
            if (visitor_idSet) {
                this.visitor_id = visitor_id
            }
        }
    }

    /**
     * Writes the eight constructor properties and then the fifteen inherited ones in options
     * order; a null value is refused before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: Explore2CollectionPageItemView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection_id")
        stringAdapter.toJson(writer, value_.collection_id)
        writer.name("collection_type")
        stringAdapter.toJson(writer, value_.collection_type)
        writer.name("item_position")
        intAdapter.toJson(writer, value_.item_position)
        writer.name("item_id")
        stringAdapter.toJson(writer, value_.item_id)
        writer.name("item_data_product")
        nullableProductDataItemAdapter.toJson(writer, value_.item_data_product)
        writer.name("item_data_collection")
        nullableCollectionDataItemAdapter.toJson(writer, value_.item_data_collection)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value_.deal_insight)
        writer.name("code")
        // code is written even when it still holds its default, so reading the output back
        // restores the same value.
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
        // referrer_url and visitor_id go through the nullable adapter, so a null value is passed
        // on to the writer rather than rejected.
        nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }
}
