/*
 * Converts DroplistCollectionsProductCollectionSelect to and from JSON with Moshi. It handles the
 * four constructor parameters and the properties the class gets from SdataEvent. fromJson reads
 * each known key into a local, builds the object through a constructor, and then assigns the
 * SdataEvent properties on the result. toJson writes all nineteen keys in a fixed order. Each
 * field type has one delegate adapter built from the Moshi instance, and the reflective defaults
 * constructor is looked up once and then cached.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistCollectionsProductCollectionSelectJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistCollectionsProductCollectionSelect>() {
    @Volatile
    private var constructorRef: Constructor<DroplistCollectionsProductCollectionSelect>? = null

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collection_name", "product_id",
            "store", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
            "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
            "version", "visitor_id")

    /**
     * Shared by every non-null String key on both read and write, not just collection_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "collection_name")

    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
            moshi.adapter<SdataEvent.SdataStore?>(SdataEvent.SdataStore::class.java, emptySet(),
                    "store")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
            moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

    /**
     * Primitive long adapter used for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java,
            emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
            moshi.adapter<OperatingSystem>(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Used for referrer_url and visitor_id, so an explicit JSON null is accepted for those keys
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    override fun fromJson(reader: JsonReader): DroplistCollectionsProductCollectionSelect {
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1
        var collectionName: String? = null
        var productId: String? = null
        var store: SdataEvent.SdataStore? = null
        var code: String? = null
        var campaign: Campaign? = null
        // campaignSet, referrerUrlSet and visitorIdSet tell an explicit JSON null apart from an
        // absent key, because the local alone would be null in both cases.
        var campaignSet: Boolean = false
        // Locals for non-null properties stay null when their key is absent, so the later elvis
        // assignments keep what the constructed object already holds.
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet: Boolean = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorIdSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next key in options, or -1 for a key not in that list.
            when (reader.selectName(options)) {
                // A JSON null for a non-null field throws at once, before the missing-property
                // checks run.
                0 -> collectionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_name",
                        "collection_name", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id", "product_id", reader)
                2 -> {
                    store = nullableSdataStoreAdapter.fromJson(reader)
                    // Clearing bit 2 gives 0xfffffffb from -1 and records that store was present,
                    // even with a null value, so the constructor will not apply its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    // Bit 3 is cleared only after a non-null code has been read, which is what
                    // allows the later direct path to cast code to String.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts"
                        , "client_ts", reader)
                6 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id"
                        , "device_id", reader)
                7 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                        "is_logged_in", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language"
                        , "language", reader)
                9 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                        "session_id", reader)
                14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src"
                        , reader)
                15 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                        "user_agent", reader)
                16 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                        "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra keys
                    // are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is read, so a missing
        // collection_name or product_id throws missingProperty below.
        val result: DroplistCollectionsProductCollectionSelect
        // Both bits cleared means store and code both came from the JSON, so the primary
        // constructor is called directly. For example, JSON with only collection_name and
        // product_id leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffff3.toInt()) {
            result = DroplistCollectionsProductCollectionSelect(
                    collection_name = collectionName ?: throw Util.missingProperty("collection_name",
                            "collection_name", reader), product_id = productId ?:
                    throw Util.missingProperty("product_id", "product_id", reader), store = store,
                    code = code as String)
        } else {
            // Some defaulted parameters are missing, so the synthetic defaults constructor is used
            val localConstructor: Constructor<DroplistCollectionsProductCollectionSelect> =
                    this.constructorRef ?: DroplistCollectionsProductCollectionSelect::class.java
                            .getDeclaredConstructor(String::class.java, String::class.java,
                                    SdataEvent.SdataStore::class.java, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The Int argument tells the defaults constructor which parameters take their declared
            // defaults. For example, mask0 = 0xfffffffb still has bit 3 set, so code gets its
            // default while store keeps the value that was read. The trailing null fills the
            // marker parameter.
            result = localConstructor.newInstance(
                    collectionName ?: throw Util.missingProperty("collection_name",
                            "collection_name", reader),
                    productId ?: throw Util.missingProperty("product_id", "product_id", reader),
                    store,
                    code,
                    mask0,
                    null)
        }
        // A nullable property is overwritten only when its key appeared, so an explicit null
        // clears it while an absent key keeps the constructed value.
        if (campaignSet) {
            result.campaign = campaign
        }
        // For a non-null property, a missing key keeps the value the constructor produced.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) {
            result.referrer_url = referrerUrl
        }
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (visitorIdSet) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * Writes the keys in the same order as options, with one delegate call per property; nullable
     * properties go through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: DroplistCollectionsProductCollectionSelect?) {
        // Rejects a null value; the message tells callers to wrap the adapter with nullSafe() when
        // they need to write nulls.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")
        writer.beginObject()
        writer.name("collection_name")
        stringAdapter.toJson(writer, value_.collection_name)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.product_id)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value_.store)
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

    /**
     * Names the adapter by the type it handles, giving
     * GeneratedJsonAdapter(DroplistCollectionsProductCollectionSelect).
     */
    override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(").append("DroplistCollectionsProductCollectionSelect").append(')')
    }
}
