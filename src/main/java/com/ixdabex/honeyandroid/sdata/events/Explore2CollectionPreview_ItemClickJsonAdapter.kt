/*
 * Converts ItemClick analytics events to and from JSON with Moshi. Each of 26 snake_case keys maps
 * either to a constructor parameter or to a mutable property. Sub-adapters for every field type
 * are fetched once from the Moshi instance when the adapter is built, and both directions reuse
 * them. fromJson collects values into locals and records in a bit mask which defaulted constructor
 * parameters appeared. It then builds the object with the primary constructor or, through cached
 * reflection, with the defaults constructor, and finally overwrites the event properties it read.
 * toJson writes every key back in the same order as the read table.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics2.ItemType
import analytics2.PageType
import app.timing.StringDecoder
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.ItemClick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes. After construction, the only state that changes is
 * the cached reflective constructor.
 */
class Explore2CollectionPreview_ItemClickJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemClick>() {
    /**
     * Filled on the first read that lacks a defaulted parameter. Volatile makes a constructor
     * stored by one thread visible to others. Two threads racing here at worst both perform the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ItemClick>? = null

    /**
     * The position of each key here is the index selectName returns, so the branch numbers in
     * fromJson depend on this order. Inserting or reordering a key means renumbering those
     * branches. Entries 0 to 10 are constructor parameters; entries 11 to 25 are properties
     * assigned after construction.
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
        "element_clicked",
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

    private val screenAdapter: JsonAdapter<PageType>

    /**
     * Shared by eleven keys that must not be null. A null result is rejected by the caller with
     * unexpectedNull, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String>

    /**
     * Uses the boxed Integer type so that a JSON null for item_position reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>

    /**
     * Requests the same String type as stringAdapter. The only difference is that fromJson keeps
     * null results from it, for item_id, referrer_url and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableProductDataItemAdapter: JsonAdapter<ProductDataItem?>

    private val nullableCollectionDataItemAdapter: JsonAdapter<CollectionDataItem?>

    private val elementClickedAdapter: JsonAdapter<ItemType>

    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?>

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?>

    /**
     * Bound to the primitive long type and shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val mobileAdapter: JsonAdapter<Mobile>

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem>

    /**
     * Each adapter is looked up once here and reused by every read and write. The trailing string
     * names the key the adapter serves.
     */
    init {
        screenAdapter = moshi.adapter(
            PageType::class.java,
            emptySet(), "screen"
        )
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "collection_id")
        nullableIntAdapter = moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "item_position"
        )
        nullableStringAdapter = moshi.adapter(
            String::class.java, emptySet(),
            "item_id"
        )
        nullableProductDataItemAdapter = moshi.adapter(
            ProductDataItem::class.java,
            emptySet(), "item_data_product"
        )
        nullableCollectionDataItemAdapter =
            moshi.adapter(
                CollectionDataItem::class.java,
                emptySet(), "item_data_collection"
            )
        elementClickedAdapter = moshi.adapter(
            ItemType::class.java,
            emptySet(), "element_clicked"
        )
        nullableSDataDorbeToAdapter =
            moshi.adapter(
                SDataDorbeTo::class.java,
                emptySet(), "deal_insight"
            )
        nullableCampaignAdapter = moshi.adapter(
            Campaign::class.java, emptySet(),
            "campaign"
        )
        longAdapter = moshi.adapter(java.lang.Long.TYPE, emptySet(), "client_ts")
        booleanAdapter =
            moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "is_logged_in")
        mobileAdapter = moshi.adapter(Mobile::class.java, emptySet(), "mobile")
        operatingSystemAdapter = moshi.adapter(
            OperatingSystem::class.java,
            emptySet(), "os"
        )
    }

    /**
     * Reads one JSON object. Unknown keys are skipped, and a JSON null for a key that may not be
     * null throws at once. A key without a default (collection_id, collection_type,
     * element_clicked) that never appears throws missingProperty after the object ends. A repeated
     * key overwrites the earlier value; for a defaulted key, its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): ItemClick {
            reader.beginObject()
            // Each cleared bit marks a defaulted constructor parameter that was read from JSON.
            var mask = -1
            var screen: PageType? = null
            var collectionId: String? = null
            var collectionTemplate: String? = null
            var collectionType: String? = null
            var itemPosition: Int? = null
            var itemId: String? = null
            var itemDataProduct: ProductDataItem? = null
            var itemDataCollection: CollectionDataItem? = null
            var elementClicked: ItemType? = null
            var dorbeTo: SDataDorbeTo? = null
            var code: String? = null
            var campaign: Campaign? = null
            // A flag is needed because campaign may legitimately be null, so a null local cannot
            // tell "absent" from "explicitly null".
            var campaignSet = 0
            var clientTs: Long? = null
            var deviceId: String? = null
            var isLoggedIn: Boolean? = null
            var language: String? = null
            var mobile: Mobile? = null
            var os: OperatingSystem? = null
            var platform: String? = null
            var referrerUrl: String? = null
            // Same reason as campaignSet: referrer_url may be null, so only this flag records that
            // the key appeared.
            var referrerSet = 0
            var sessionId: Long? = null
            var src: String? = null
            var userAgent: String? = null
            var userId: String? = null
            var version: String? = null
            var visitorId: String? = null
            // Tracks whether visitor_id appeared, since its value may itself be null.
            var visitorSet = 0
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // selectName returned -1, so the key is not in options. Both the name and
                        // its whole value must be consumed to keep the reader positioned at the
                        // next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        val i: PageType? = screenAdapter.fromJson(reader)
                        screen =
                            i ?: throw Util.unexpectedNull("screen", "screen", reader)
                        // Clears bit 0 because screen is parameter 0. Bit n is cleared by and-ing
                        // with -(2^n)-1, so -5 clears bit 2 for collection_template and -1025
                        // clears bit 10 for code.
                        mask = mask and -2
                    }
                    // collection_id has no default, so it clears no mask bit; its absence is
                    // caught only after the loop.
                    1 -> collectionId =
                        (stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collection_id", "collection_id", reader))
                    2 -> {
                        val i: String? = stringAdapter.fromJson(reader)
                        collectionTemplate =
                            i
                                ?: throw Util.unexpectedNull("collection_template","collection_template", reader)
                        mask = mask and -5
                    }
                    3 -> collectionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collection_type", "collection_type", reader)
                    4 -> {
                        itemPosition =
                            (nullableIntAdapter.fromJson(reader))
                        // A JSON null is accepted and still counts as present. An explicit null
                        // therefore overrides the parameter's default instead of letting the
                        // constructor supply it.
                        mask = mask and -17
                    }
                    5 -> {
                        itemId = nullableStringAdapter.fromJson(reader)
                        mask = mask and -33
                    }
                    6 -> {
                        itemDataProduct = nullableProductDataItemAdapter.fromJson(reader)
                        mask = mask and -65
                    }
                    7 -> {
                        itemDataCollection = nullableCollectionDataItemAdapter.fromJson(reader)
                        mask = mask and -129
                    }
                    // element_clicked has no default, so no mask bit is touched and a missing key
                    // is detected after the loop.
                    8 -> elementClicked = elementClickedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("element_clicked", "element_clicked", reader)
                    9 -> {
                        dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                        mask = mask and -513
                    }
                    10 -> {
                        // Reads through the non-null string adapter, so an explicit null for code
                        // is rejected even though code has a default.
                        code= stringAdapter.fromJson(reader)
                        code =
                            code
                                ?: throw Util.unexpectedNull("code", "code", reader)
                        mask = mask and -1025
                    }
                    11 -> {
                        val i = nullableCampaignAdapter.fromJson(reader)
                        campaign = i
                        // campaign is not a constructor parameter, so it sets a flag rather than a
                        // mask bit.
                        campaignSet = 1
                    }
                    12 -> {
                        // client_ts is set after construction. A null left in clientTs later means
                        // the object keeps its own initial value.
                        var i = longAdapter.fromJson(reader)
                        clientTs =
                            (i  ?: throw Util.unexpectedNull(
                                "client_ts",
                                "client_ts",
                                reader
                            ))
                    }
                    13 -> deviceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                    14 -> isLoggedIn =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    15 -> language =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("language", "language", reader)
                    16 -> mobile =
                        mobileAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    17 -> os =
                        operatingSystemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("os", "os", reader)
                    18 -> platform =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platform", "platform", reader)
                    19 -> {
                        referrerUrl = nullableStringAdapter.fromJson(reader)
                        referrerSet = 1
                    }
                    20 -> sessionId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                    21 -> src =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("src", "src", reader)
                    22 -> userAgent =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    23 -> userId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                    24 -> version =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                    25 -> {
                        visitorId = nullableStringAdapter.fromJson(reader)
                        visitorSet = 1
                    }
                    else -> {}
                }
            }
            reader.endObject()
            val result: ItemClick
            // All defaulted parameters were present, so the primary constructor can be used.
            if (mask == -1782) {
                // -1782 is -1 with bits 0, 2, 4, 5, 6, 7, 9 and 10 cleared
                // (1+4+16+32+64+128+512+1024 = 1781). If only deal_insight is missing, bit 9 stays
                // set and mask is -1782 + 512 = -1270, which sends the read to the defaults
                // branch. In this branch, screen, collection_template and code were read, and a
                // null would already have thrown.
                if (screen == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.Screen")
                }

                // Keys without defaults are checked in both branches because no mask bit tracks
                // them.
                if (collectionId == null) {
                    throw Util.missingProperty("collection_id", "collection_id", reader)
                }

                if (collectionTemplate == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }

                if (collectionType == null) {
                    throw Util.missingProperty("collection_type", "collection_type", reader)
                }

                if (elementClicked == null) {
                   throw Util.missingProperty("element_clicked", "element_clicked", reader)
                }

                if (code == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }


                // Arguments must follow the primary constructor's parameter order.
                result = ItemClick(
                    screen,
                    collectionId,
                    collectionTemplate,
                    collectionType,
                    itemPosition,
                    itemId,
                    itemDataProduct,
                    itemDataCollection,
                    elementClicked,
                    dorbeTo,
                    code
                )
            } else {
                // Otherwise use the synthetic defaults constructor, passing the bit mask.
                var localConstructor = constructorRef
                if (localConstructor == null) {
                    // The signature is the eleven parameter types, then a primitive int for the
                    // mask, then the marker type Kotlin adds to defaults constructors. Integer
                    // here is the boxed type, matching the nullable item_position.
                    localConstructor = ItemClick::class.java.getDeclaredConstructor(
                        PageType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer::class.java,
                        String::class.java,
                        ProductDataItem::class.java,
                        CollectionDataItem::class.java,
                        ItemType::class.java,
                        SDataDorbeTo::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    // Cached so that later reads skip the reflective lookup.
                    constructorRef = localConstructor
                }
                // 13 slots: eleven parameters, the mask, and the marker. Where a parameter's mask
                // bit is still set, its slot holds null and the constructor substitutes that
                // parameter's default.
                val arrayOfNulls = arrayOfNulls<Any>(13)
                arrayOfNulls[0] = screen
                // Required keys are checked here, before the reflective call, so a missing one
                // produces missingProperty rather than a failure inside the constructor.
                if (collectionId == null) {
                    throw Util.missingProperty("collection_id", "collection_id", reader)
                }
                arrayOfNulls[1] = collectionId
                arrayOfNulls[2] = collectionTemplate
                if (collectionType == null) {
                    throw Util.missingProperty("collection_type", "collection_type", reader)
                }
                arrayOfNulls[3] = collectionType
                arrayOfNulls[4] = itemPosition
                arrayOfNulls[5] = itemId
                arrayOfNulls[6] = itemDataProduct
                arrayOfNulls[7] = itemDataCollection
                if (elementClicked == null) {
                    throw Util.missingProperty("element_clicked", "element_clicked", reader)
                }
                arrayOfNulls[8] = elementClicked
                arrayOfNulls[9] = dorbeTo
                arrayOfNulls[10] = code
                // The mask is boxed into the array and unboxed by reflection into the primitive
                // int parameter.
                arrayOfNulls[11] = mask
                // The marker argument only selects the synthetic constructor, so null is passed.
                arrayOfNulls[12] = null
                // Reflection wraps any exception thrown by the constructor in
                // InvocationTargetException.
                val newInstance = localConstructor!!.newInstance(*arrayOfNulls)
                result = newInstance
            }


                // Properties outside the constructor are overwritten only when their key was read.
                // The three nullable ones use their set flags, and the rest use a non-null local,
                // so absent keys keep whatever the constructor initialised.
                result.campaign = if (campaignSet != 0) campaign else { result.campaign }
                result.client_ts = (clientTs?.toLong() ?: (result.client_ts))
                result.device_id = (deviceId ?: (result.device_id))
                result.is_logged_in = (isLoggedIn ?: (result.is_logged_in))
                result.language = (language ?: (result.language))
                result.mobile = (mobile ?: (result.mobile))
                result.os = (os ?: (result.os))
                result.platform = (platform ?: (result.platform))
                result.referrer_url = (if (referrerSet != 0) referrerUrl else { result.referrer_url })
                // session_id is read through the same primitive long adapter as client_ts.
                result.session_id = (sessionId?.toLong() ?: (result.session_id))
                result.src = (src ?: (result.src))
                result.user_agent = (userAgent ?: (result.user_agent))
                result.user_id = (userId ?: (result.user_id))
                result.version = (version ?: (result.version))
                // An explicit JSON null for visitor_id clears the property, while an absent key
                // leaves it unchanged.
                result.visitor_id = (if (visitorSet != 0) visitorId else { result.visitor_id })

            return result
    }

    /**
     * Writes every key in the same order as options. Each value goes through the same adapter that
     * reads that key, so the two directions stay symmetric.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ItemClick?) {
        var itemClick = value_;
        // The value itself may not be null. A caller that needs null support wraps this adapter
        // with nullSafe, which handles null before this method is reached.
        if (itemClick == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        // screen is written through the PageType adapter even though the read side rejects null
        // for it.
        screenAdapter.toJson(writer, itemClick.screen)
        writer.name("collection_id")
        stringAdapter.toJson(writer, itemClick.collection_id)
        writer.name("collection_template")
        stringAdapter.toJson(writer, itemClick.collection_template)
        writer.name("collection_type")
        stringAdapter.toJson(writer, itemClick.collection_type)
        writer.name("item_position")
        // Nullable keys go through the nullable adapters, so a null property is passed on to the
        // writer instead of throwing.
        nullableIntAdapter.toJson(writer, itemClick.item_position)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, itemClick.item_id)
        writer.name("item_data_product")
        nullableProductDataItemAdapter.toJson(
            writer,
            itemClick.item_data_product)
        writer.name("item_data_collection")
        nullableCollectionDataItemAdapter.toJson(
            writer,
            itemClick.item_data_collection)
        writer.name("element_clicked")
        elementClickedAdapter.toJson(writer, itemClick.element_clicked)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(
            writer,
            itemClick.deal_insight)
        writer.name("code")
        stringAdapter.toJson(writer, itemClick.code)
        writer.name("campaign")
        // campaign is written from the property, including a null value, through its nullable
        // adapter.
        nullableCampaignAdapter.toJson(writer, itemClick.campaign)
        writer.name("client_ts")
        // client_ts and session_id use the primitive long adapter in both directions.
        longAdapter.toJson(writer, itemClick.client_ts); writer.name("device_id")
        stringAdapter.toJson(writer, itemClick.device_id)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, itemClick.is_logged_in); writer.name("language")
        stringAdapter.toJson(writer, itemClick.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, itemClick.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, itemClick.os)
        writer.name("platform")
        stringAdapter.toJson(writer, itemClick.platform)
        writer.name("referrer_url")
        // referrer_url and visitor_id are written through the nullable string adapter, matching
        // how they are read.
        nullableStringAdapter.toJson(writer, itemClick.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, itemClick.session_id); writer.name("src")
        stringAdapter.toJson(writer, itemClick.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, itemClick.user_agent)
        writer.name("user_id")
        stringAdapter.toJson(writer, itemClick.user_id)
        writer.name("version")
        stringAdapter.toJson(writer, itemClick.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, itemClick.visitor_id)
        // Closes the object opened by beginObject; every key above is written on every call.
        writer.endObject()
    }

    /**
     * Returns a label built by StringDecoder.build from the literal arguments shown. It affects
     * only how the adapter prints, not how it reads or writes.
     */
    override fun toString(): String {
        return StringDecoder.build(
            57,
            "GeneratedJsonAdapter(Explore2CollectionPreview.ItemClick)",
            "StringBuilder(capacity).\u2026builderAction).toString()"
        )
    }
}
