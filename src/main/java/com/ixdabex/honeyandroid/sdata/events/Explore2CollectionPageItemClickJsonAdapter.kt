/*
 * Reads and writes Explore2CollectionPageItemClick as one flat JSON object that holds both its own
 * constructor parameters and the mutable properties it inherits from SdataEvent. fromJson first
 * collects every key into locals. It then builds the object in one of two ways: a direct
 * constructor call when every defaulted parameter was present, or the reflective default-argument
 * constructor, driven by a bit mask, when some were absent. The inherited properties are assigned
 * only after construction, because they are not constructor parameters. toJson writes all 24 keys
 * in the same order as the options table.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import analytics2.ItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Explore2CollectionPageItemClickJsonAdapter(moshi: Moshi) : JsonAdapter<Explore2CollectionPageItemClick>() {

    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPageItemClick>? = null

    /**
     * A key's position in this list is its case number in fromJson's when. Indexes 0 to 8 are
     * constructor parameters and 9 to 23 are inherited SdataEvent properties, so inserting a key
     * means renumbering the branches.
     */
    private val options = JsonReader.Options.of(
            "collection_id", "collection_type", "item_position", "item_id", "item_data_product",
            "item_data_collection", "element_clicked", "deal_insight", "code", "campaign", "client_ts",
            "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
            "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
    /**
     * One adapter serves every non-null String key, whether it is a constructor parameter or an
     * inherited property; the last argument only names the property in error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "collection_id")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "item_position")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "item_id")
    private val nullableProductDataItemAdapter = moshi.adapter<ProductDataItem?>(ProductDataItem::class.java, emptySet(), "item_data_product")
    private val nullableCollectionDataItemAdapter = moshi.adapter<CollectionDataItem?>(CollectionDataItem::class.java, emptySet(), "item_data_collection")
    private val elementClickedAdapter = moshi.adapter<ItemType?>(ItemType::class.java, emptySet(), "element_clicked")
    private val nullableSDataDorbeToAdapter = moshi.adapter<SDataDorbeTo?>(SDataDorbeTo::class.java, emptySet(), "deal_insight")
    private val nullableCampaignAdapter = moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter = moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter = moshi.adapter<SdataEvent.OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * A capacity of 53 fits the 20 characters of the first piece plus the 33 of the second.
     */
    override fun toString() = buildString(capacity = 53) {
        append("GeneratedJsonAdapter"); append("(Explore2CollectionPageItemClick)")
    }

    override fun fromJson(reader: JsonReader): Explore2CollectionPageItemClick {
        // Every value waits in a local until the object ends, because the constructor needs all
        // its parameters at once. For a repeated key the last read wins, and a cleared bit stays
        // cleared.
        var collectionId: String? = null
        var collectionType: String? = null
        var itemPosition: Int? = null
        var itemId: String? = null
        var itemDataProduct: ProductDataItem? = null
        var itemDataCollection: CollectionDataItem? = null
        var elementClicked: ItemType? = null
        var dorbeTo: SDataDorbeTo? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // hasCompaign, hasReferrer and hasVisit record only that the key appeared, so an explicit
        // JSON null can still overwrite the inherited value after construction.
        var hasCompaign = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var hasReferrer = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var hasVisit = false
        // A bit still set marks a constructor parameter that takes its default value.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // collection_id has no default, so it clears no bit, and bit 0 stays set in every
                // case.
                0 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id", "collection_id", reader)
                1 -> {
                    collectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_type", "collection_type", reader)
                    // Each defaulted parameter clears the bit at its constructor position.
                    // collection_type is parameter 1, so 0xfffffffd clears bit 1; code is
                    // parameter 8, so 0xfffffeff clears bit 8.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // is passed as the value rather than treated as an absent key.
                    itemPosition = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    itemDataProduct = nullableProductDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    itemDataCollection = nullableCollectionDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // element_clicked is non-null, so a JSON null throws instead of falling back
                    // to ITEM_CARD; only an absent key gets the default.
                    elementClicked = elementClickedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("element_clicked", "element_clicked", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    hasCompaign = true
                }
                // A null local after the loop means the inherited key was absent, which is why
                // these non-null keys throw on a JSON null instead of storing it.
                10 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                11 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                12 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                13 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                14 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                15 -> operatingSystem = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                16 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                17 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    hasReferrer = true
                }
                18 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                19 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                20 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                21 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                22 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                23 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    hasVisit = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result: Explore2CollectionPageItemClick
        // 0xfffffe01 is the starting -1 with bits 1 through 8 cleared, which happens only when all
        // eight defaulted keys were read. That also makes the as casts below succeed, since each
        // of those keys threw on null when it was read.
        if (mask0 == 0xfffffe01.toInt()) {
            // Every parameter with a default was read, so the constructor is called directly.
            result = Explore2CollectionPageItemClick(
                    collection_id = collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
                    collection_type = collectionType as String,
                    item_position = itemPosition,
                    item_id = itemId,
                    item_data_product = itemDataProduct,
                    item_data_collection = itemDataCollection,
                    element_clicked = elementClicked as ItemType,
                    deal_insight = dorbeTo,
                    code = code as String
            )
        } else {
            // The synthetic defaults constructor fills in the parameters whose bits are still set.
            val localConstructor: Constructor<Explore2CollectionPageItemClick> = this.constructorRef
                    ?: Explore2CollectionPageItemClick::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                            ProductDataItem::class.java, CollectionDataItem::class.java, ItemType::class.java,
                            SDataDorbeTo::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter, and the constructor substitutes a default for each parameter whose
            // bit is still set. Example: a payload with only collection_id and code leaves mask0
            // at 0xfffffeff, so code comes from the JSON and the other seven parameters come from
            // their defaults.
            result = localConstructor.newInstance(
                    collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
                    collectionType,
                    itemPosition,
                    itemId,
                    itemDataProduct,
                    itemDataCollection,
                    elementClicked,
                    dorbeTo,
                    code,
                    mask0,
                    null
            )
        }
        // Only a campaign key that appeared overwrites the value the constructor produced, even
        // with null; an absent key leaves it untouched.
        if (hasCompaign) {
            result.campaign = campaign
        }
        // For these inherited properties the elvis keeps the constructed value when the key was
        // absent, and they never become null from JSON because their reads throw on null.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        // As with campaign, referrer_url and visitor_id take a JSON null as a real value.
        if (hasReferrer) {
            result.referrer_url = referrerUrl
        }
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (hasVisit) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * When the writer's serializeNulls is off, a null value is dropped along with its name.
     * Reading that output back then takes the default-constructor branch for those keys, which
     * still yields null because each of the nullable constructor parameters defaults to null.
     */
    override fun toJson(writer: JsonWriter, value_: Explore2CollectionPageItemClick?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("collection_id")
        stringAdapter.toJson(writer, value_.collection_id)
        writer.name("collection_type")
        stringAdapter.toJson(writer, value_.collection_type)
        writer.name("item_position")
        nullableIntAdapter.toJson(writer, value_.item_position)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.item_id)
        writer.name("item_data_product")
        nullableProductDataItemAdapter.toJson(writer, value_.item_data_product)
        writer.name("item_data_collection")
        nullableCollectionDataItemAdapter.toJson(writer, value_.item_data_collection)
        writer.name("element_clicked")
        elementClickedAdapter.toJson(writer, value_.element_clicked)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value_.deal_insight)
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
