/*
 * Converts PnDelivered events between JSON objects and instances using Moshi. fromJson reads each
 * known name through a per-type adapter into a local variable. It then builds the object, either
 * through the plain six-argument constructor or, when "code" is absent, through a reflected
 * default-argument constructor cached in constructorRef. Last, it copies the event-wide fields
 * onto the result. toJson writes all twenty-one names in a fixed order. The name options and
 * member adapters are built once from the Moshi instance when the adapter is constructed, and
 * every call reuses them.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataPushNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PnDeliveredJsonAdapter (moshi: Moshi) : JsonAdapter<PnDelivered>() {
    /**
     * Names may arrive in any order. A required field given as JSON null throws at once through
     * unexpectedNull. A required constructor field that never appears throws missingProperty after
     * the object is closed.
     */
    public override fun fromJson(reader: JsonReader): PnDelivered {
        reader.beginObject()
        // Bit 5 is cleared once "code" has been read; -33 means no constructor default is needed.
        var mask0 = -1
        var originalPrice: Int? = null
        var price: Int? = null
        var pushNotification: SdataPushNotification? = null
        var dropListProduct: PNDroplistItem? = null
        var store: PNStore? = null
        var code: String? = null
        var campaign: Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // These flags tell a present null from an absent name for campaign, referrerUrl and
        // visitorId, so that an explicit null overwrites the object's value while a missing name
        // leaves it alone.
        var campaignSet = false
        var referrerUrlSet = false
        var visitorIdSet = false
        while (reader.hasNext()) {
            // selectName matches against the prebuilt options and returns the name's index in that
            // list, or -1 for a name not in it.
            when (reader.selectName(options)) {
                0 -> originalPrice = nullableIntAdapter.fromJson(reader)
                1 -> price = nullableIntAdapter.fromJson(reader)
                2 -> {
                    pushNotification = sdataPushNotificationAdapter.fromJson(reader)
                    if (pushNotification == null) throw Util.unexpectedNull("push_notification", "push_notification", reader)
                }
                3 -> dropListProduct = nullablePNDroplistItemAdapter.fromJson(reader)
                4 -> store = nullablePNStoreAdapter.fromJson(reader)
                5 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                7 -> {
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                8 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                9 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                10 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) throw Util.unexpectedNull("language", "language", reader)
                }
                11 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                12 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) throw Util.unexpectedNull("os", "os", reader)
                }
                13 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) throw Util.unexpectedNull("platform", "platform", reader)
                }
                14 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                15 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                16 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) throw Util.unexpectedNull("src", "src", reader)
                }
                17 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                18 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                19 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) throw Util.unexpectedNull("version", "version", reader)
                }
                20 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // An unknown name is consumed together with its value, whatever its shape, so
                    // the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PnDelivered
        // If "code" was read, mask0 is -33 and the direct constructor runs. If it never appeared,
        // mask0 stays -1 and the else branch lets the class supply its own default for code.
        if (mask0 == -33) {
            // This check is repeated on both paths because pushNotification stays null when its
            // name never appeared; an explicit null was already rejected inside the loop.
            if (pushNotification == null) throw Util.missingProperty("push_notification", "push_notification", reader)
            // The cast holds, since reaching -33 requires the code branch, which rejected null.
            result = PnDelivered(originalPrice, price, pushNotification, dropListProduct, store, code as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PnDelivered> = this.constructorRef ?: PnDelivered::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, SdataPushNotification::class.java, PNDroplistItem::class.java, PNStore::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // There are eight slots: six arguments, the mask at index 6, and null for the marker
            // at index 7. Code is null here and is replaced by its default because its mask bit is
            // still set.
            val arrayOfObject = arrayOfNulls<Any>(8)
            arrayOfObject[0] = originalPrice
            arrayOfObject[1] = price
            if (pushNotification == null) throw Util.missingProperty("push_notification", "push_notification", reader)
            arrayOfObject[2] = pushNotification
            arrayOfObject[3] = dropListProduct
            arrayOfObject[4] = store
            arrayOfObject[5] = code
            arrayOfObject[6] = mask0
            arrayOfObject[7] = null
            result = localConstructor.newInstance(*arrayOfObject)
        }
        // Fields outside the constructor are assigned after construction. Required ones use ?: so
        // that, when absent from the JSON, the value the object already holds is kept. The three
        // flagged nullable ones are stored only if their name appeared, even when the value is
        // null.
        if (campaignSet) result.campaign = campaign
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) result.referrerUrl = referrerUrl
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) result.visitorId = visitorId
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PnDelivered?) {
        // A null event is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original_price")
        this.nullableIntAdapter.toJson(writer, value_.original_price)
        writer.name("price")
        this.nullableIntAdapter.toJson(writer, value_.price)
        writer.name("push_notification")
        this.sdataPushNotificationAdapter.toJson(writer, value_.push_notification)
        writer.name("drop_list_product")
        this.nullablePNDroplistItemAdapter.toJson(writer, value_.drop_list_product)
        writer.name("store")
        this.nullablePNStoreAdapter.toJson(writer, value_.store)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        // Nullable properties go through nullable adapters, and whether a null one appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        this.longAdapter.toJson(writer, value_.clientTs)
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.deviceId)
        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value_.referrerUrl)
        writer.name("session_id")
        this.longAdapter.toJson(writer, value_.sessionId)
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value_.userAgent)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value_.userId)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value_.visitorId)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "PnDelivered" and 1 for ")".
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PnDelivered").append(')')
    }

    /**
     * Each name's position here is the case number matched in fromJson, so adding or reordering
     * names requires the when branches to change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original_price", "price", "push_notification", "drop_list_product", "store", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
	    /**
	     * One adapter serves every field of its type and nullability, and the name argument is
	     * only the first field that uses it. Int is requested as the boxed Integer so that null
	     * can pass through.
	     */
	    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "original_price")
	    private val sdataPushNotificationAdapter: JsonAdapter<SdataPushNotification> = moshi.adapter(SdataPushNotification::class.java, emptySet(), "push_notification")
	    private val nullablePNDroplistItemAdapter: JsonAdapter<PNDroplistItem?> = moshi.adapter(PNDroplistItem::class.java, emptySet(), "drop_list_product")
	    private val nullablePNStoreAdapter: JsonAdapter<PNStore?> = moshi.adapter(PNStore::class.java, emptySet(), "store")
	    /**
	     * This adapter is shared by code and every other required string field; a null it returns
	     * is rejected by the check at each use.
	     */
	    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
	    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java, emptySet(), "campaign")
	    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
	    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
	    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")
	    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java, emptySet(), "os")
	    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")
    /**
     * Volatile, so a constructor cached by one thread is visible to the others; threads racing on
     * first use each perform the lookup and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<PnDelivered>? = null
}
