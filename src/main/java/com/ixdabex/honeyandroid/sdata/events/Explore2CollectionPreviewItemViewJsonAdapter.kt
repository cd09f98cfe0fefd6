/*
 * Converts Explore2CollectionPreviewItemView events to and from JSON objects through Moshi, using
 * one adapter per field type taken from the given Moshi instance. fromJson reads keys in any order
 * into local variables and builds the object through the Kotlin default-argument constructor,
 * found by reflection and cached in constructorRef. It then copies the event fields that are not
 * constructor parameters onto the new instance. toJson writes all 25 keys in a fixed order. A key
 * renamed in one place must also change in options, in toJson and in the error-message strings.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED
 */
class Explore2CollectionPreviewItemViewJsonAdapter(moshi: Moshi) :
    JsonAdapter<Explore2CollectionPreviewItemView>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "screen",
        "collection_id",
        "collection_template",
        "collection_type",
        "item_position",
        "item_id",
        "item_data_product",
        "item_data_collection",
        "deal_insight",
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
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "screen"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "item_position"
    )
    /**
     * These adapters serve fields where a JSON null is kept as null rather than rejected.
     */
    private val nullableProductDataItemAdapter: JsonAdapter<ProductDataItem?> =
        moshi.adapter(
            ProductDataItem::class.java, emptySet(),
            "item_data_product"
        )
    private val nullableCollectionDataItemAdapter: JsonAdapter<CollectionDataItem?> =
        moshi.adapter(
            CollectionDataItem::class.java, emptySet(),
            "item_data_collection"
        )
    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> =
        moshi.adapter(
            SDataDorbeTo::class.java, emptySet(),
            "deal_insight"
        )
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java, emptySet(),
        "campaign"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "client_ts"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "is_logged_in"
    )
    /**
     * Mobile and OperatingSystem values are required to be non-null; a JSON null for either makes
     * fromJson throw.
     */
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(
            SdataEvent.OperatingSystem::class.java, emptySet(),
            "os"
        )
    /**
     * Used for referrer_url and visitor_id, the two string fields that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "referrer_url"
    )

    /**
     * Caches the reflective constructor after the first fromJson. It is volatile so a write from
     * one thread is visible to others; two threads racing on the first call may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPreviewItemView>? = null

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("Explore2CollectionPreviewItemView")
                .append(')')
        }
    }

    /**
     * Any key absent from options is skipped. An explicit JSON null for a non-nullable field
     * throws through Util.unexpectedNull. A missing collection_id, collection_type, item_position
     * or item_id throws through Util.missingProperty once the object has ended.
     */
    override fun fromJson(reader: JsonReader): Explore2CollectionPreviewItemView {
        reader.beginObject()
        // Each bit cleared marks a constructor parameter that was read, so its default is not applied.
        var mask0 = -1
        // A null local means the key has not been seen, except for the three fields tracked by the
        // flags below.
        var screen: String? = null
        var collectionId: String? = null
        var collectionTemplate: String? = null
        var collectionType: String? = null
        var itemPosition: Int? = null
        var itemId: String? = null
        var itemDataProduct: ProductDataItem? = null
        var itemDataCollection: CollectionDataItem? = null
        var dorbeTo: SDataDorbeTo? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // These flags tell an explicit JSON null apart from an absent key for nullable fields
        // outside the constructor, so a sent null overwrites the default and an absent key keeps
        // it.
        var referrerUrlSet = false
        var campaignSet = false
        var visitorIdSet = false
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // nothing matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screen", "screen", reader
                    )
                    // Bit 0 is the screen parameter; clearing it tells the constructor to use the
                    // read value instead of its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // collection_id has no default and so no mask bit; its presence is checked only
                // when the constructor is called.
                1 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "collection_id",
                    "collection_id",
                    reader
                )

                2 -> {
                    collectionTemplate =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collection_template",
                            "collection_template", reader
                        )
                    // Bit 2 matches collection_template, the third constructor parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> collectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "collection_type",
                    "collection_type", reader
                )

                4 -> itemPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "item_position",
                    "item_position", reader
                )

                5 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "item_id", "item_id",
                    reader
                )

                // Even when the JSON value is null, bit 6 is cleared, so the constructor receives
                // null instead of its default.
                6 -> {
                    itemDataProduct = nullableProductDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    itemDataCollection = nullableCollectionDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code",
                        reader
                    )
                    // After reading only screen and code, mask0 is -1 with bits 0 and 9 cleared,
                    // which is 0xfffffdfe; the other defaulted parameters (bits 2, 6, 7, 8) still
                    // use their defaults.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                // campaign is not a constructor parameter, so it is applied after construction
                // through campaignSet.
                10 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }

                // From here on, fields are assigned onto the built object after construction, not
                // passed to the constructor.
                11 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_ts",
                    "client_ts", reader
                )

                12 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device_id",
                    "device_id", reader
                )

                13 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "is_logged_in", "is_logged_in", reader
                )

                14 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language", reader
                )

                15 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobile", "mobile",
                    reader
                )

                16 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "os", "os",
                    reader
                )

                17 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform", "platform",
                    reader
                )

                18 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }

                19 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session_id",
                    "session_id", reader
                )

                20 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "src", "src",
                    reader
                )

                21 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_agent", "user_agent", reader
                )

                22 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id", "user_id",
                    reader
                )

                23 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version", "version",
                    reader
                )

                24 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        // endObject must come before construction so the required-field checks below run only on a
        // fully consumed object.
        reader.endObject()
        // This is the synthetic constructor Kotlin creates for default arguments. It takes the ten
        // declared parameters, then an Int bit mask, then a marker type that separates it from the
        // primary constructor.
        val localConstructor: Constructor<Explore2CollectionPreviewItemView> =
            this.constructorRef ?: Explore2CollectionPreviewItemView::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                ProductDataItem::class.java,
                CollectionDataItem::class.java,
                SDataDorbeTo::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Defaulted parameters whose bit is still set are passed as null or 0 and replaced by
        // their defaults inside the constructor. The required four throw here if they were never
        // read.
        val result = localConstructor.newInstance(
            screen,
            collectionId ?: throw Util.missingProperty(
                "collection_id",
                "collection_id",
                reader
            ),
            collectionTemplate,
            collectionType ?: throw Util.missingProperty(
                "collection_type", "collection_type",
                reader
            ),
            itemPosition ?: throw Util.missingProperty(
                "item_position",
                "item_position", reader
            ),
            itemId ?: throw Util.missingProperty("item_id", "item_id", reader),
            itemDataProduct,
            itemDataCollection,
            dorbeTo,
            code,
            mask0,
            /* DefaultConstructorMarker */ null
        )
        // Keeps the instance's own campaign unless the key appeared, in which case even a JSON
        // null replaces it.
        result.campaign = when {
            campaignSet -> campaign
            else -> result.campaign
        }
        // The non-null fields can only be null here when their key was absent, so the elvis keeps
        // the instance's existing value in that case.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        result.referrer_url = when {
            referrerUrlSet -> referrerUrl
            else -> result.referrer_url
        }
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        result.visitor_id = when {
            visitorIdSet -> visitorId
            else -> result.visitor_id
        }
        return result
    }

    /**
     * Writes every field, including nulls from the nullable adapters, so the output always holds
     * all 25 keys in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: Explore2CollectionPreviewItemView?) {
        // A null event is rejected; nullSafe() is the wrapper that allows writing null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("collection_id")
        stringAdapter.toJson(writer, value_.collectionId)
        writer.name("collection_template")
        stringAdapter.toJson(writer, value_.collectionTemplate)
        writer.name("collection_type")
        stringAdapter.toJson(writer, value_.collectionType)
        writer.name("item_position")
        intAdapter.toJson(writer, value_.itemPosition)
        writer.name("item_id")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("item_data_product")
        nullableProductDataItemAdapter.toJson(writer, value_.itemDataProduct)
        writer.name("item_data_collection")
        nullableCollectionDataItemAdapter.toJson(writer, value_.itemDataCollection)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value_.dorbeTo)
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
}
