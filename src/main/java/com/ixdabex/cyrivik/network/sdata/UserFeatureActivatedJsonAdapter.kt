/*
 * Reads and writes UserFeatureActivated as a JSON object with Moshi, covering its eight
 * constructor fields plus fifteen properties inherited from NetworkSDataEvent that are set after
 * construction. fromJson walks the object once, matching each key against the options table and
 * collecting values into locals. It then builds the instance through either the plain constructor
 * or a cached reflective defaults constructor, and finally copies the inherited values onto it.
 * toJson writes the keys in the same fixed order the options table lists. The delegate adapters
 * are fetched from Moshi once, when the adapter is created, and reused on every call.
 */
package com.ixdabex.cyrivik.network.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFeatureActivatedJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeatureActivated>() {

    /**
     * selectName returns a key's position in this list, so the case numbers 0 to 22 in fromJson
     * depend on this exact order; inserting a key shifts every later case, and an unlisted key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "feature_type", "feature_group", "feature_version", "feature_event_type", "feature_bucket_id",
        "feature_monitor_id", "store", "campaign", "client_ts", "device_id", "is_logged_in", "language",
        "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
        "version", "visitor_id")

    /**
     * Serves every required string key (code, device_id, language, platform, user_agent); fromJson
     * checks each result and rejects null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "featureType")
    private val nullableSdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore?> = moshi.adapter(NetworkSDataEvent.SdataStore::class.java,
        emptySet(), "store")
    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> = moshi.adapter(NetworkSDataEvent.Campaign::class.java,
        emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "is_logged_in")
    /**
     * mobile and os are required objects: a null read aborts fromJson, and toJson passes the
     * current values to these same adapters.
     */
    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(),
        "mobile")
    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> = moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(),
        "os")

    @Volatile
    private var constructorRef: Constructor<UserFeatureActivated>? = null

    /**
     * Returns a fixed label naming the target class; 42 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserFeatureActivated").append(')')
    }

    /**
     * Each case overwrites its own local, so a repeated key is allowed and the last value read
     * wins.
     */
    override fun fromJson(reader: JsonReader): UserFeatureActivated {
        reader.beginObject()
        // One bit per defaulted constructor parameter, where a set bit means "use the default".
        // Only code has a default, so only bit 0 matters, and the starting value -1 marks it as
        // not yet read.
        var bitmask: Int = -1
        var featureType: String? = null
        var featureGroup: String? = null
        var featureVersion: String? = null
        var featureEventType: String? = null
        var featureBucketId: String? = null
        var cyriVikId: String? = null
        var store: NetworkSDataEvent.SdataStore? = null

        // Inherited properties that are not constructor parameters; null here means the key never
        // appeared.
        var clientTs: Long? = null
        var licType: String? = null
        var isFacebookProfileLinked: Boolean? = null
        var code: String? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var sessionId: Long? = null
        var userAgent: String? = null

        // Optional inherited keys need a flag because null is a legal value: the flag separates an
        // explicit JSON null, which must overwrite, from an absent key, which must not.
        var referrerUrlSet = 0
        var referrerUrl: String? = null

        var campaignSet = 0
        var campaign: NetworkSDataEvent.Campaign? = null

        var srcSet = 0
        var src: String? = null

        var versionSet = 0
        var version: String? = null

        var userIdSet = 0
        var userId: String? = null

        var visitorIdSet = 0
        var visitorId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util
                            .unexpectedNull("code", "code",
                                reader)
                    }
                    // -1 and not 1 is -2, which tells construction that code was supplied.
                    bitmask = bitmask and 1.inv()
                }
                1 -> featureType = nullableStringAdapter.fromJson(reader)
                2 -> featureGroup = nullableStringAdapter.fromJson(reader)
                3 -> featureVersion = nullableStringAdapter.fromJson(reader)
                4 -> featureEventType = nullableStringAdapter.fromJson(reader)
                5 -> featureBucketId = nullableStringAdapter.fromJson(reader)
                6 -> cyriVikId = nullableStringAdapter.fromJson(reader)
                7 -> store = nullableSdataStoreAdapter.fromJson(reader)
                8 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = 1
                }
                9 -> {
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util
                            .unexpectedNull("client_ts", "client_ts",
                                reader)
                    }

                }
                10 -> {
                    // Case 10 is the device_id key; its value is held in licType and later
                    // assigned to device_id.
                    licType = stringAdapter.fromJson(reader)
                    if (licType == null) {
                        throw Util
                            .unexpectedNull("device_id", "device_id",
                                reader)
                    }

                }
                11 -> {
                    isFacebookProfileLinked = booleanAdapter.fromJson(reader)
                    if (isFacebookProfileLinked == null) {
                        throw Util
                            .unexpectedNull("is_logged_in", "is_logged_in",
                                reader)
                    }

                }
                12 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util
                            .unexpectedNull("language", "language",
                                reader)
                    }

                }
                13 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util
                            .unexpectedNull("mobile", "mobile",
                                reader)
                    }

                }
                14 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util
                            .unexpectedNull("os", "os",
                                reader)
                    }

                }
                15 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util
                            .unexpectedNull("platform", "platform",
                                reader)
                    }

                }
                16 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = 1
                }
                17 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util
                            .unexpectedNull("session_id", "session_id",
                                reader)
                    }

                }
                18 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = 1
                }
                19 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util
                            .unexpectedNull("user_agent", "user_agent",
                                reader)
                    }

                }
                20 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = 1
                }
                21 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = 1
                }
                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = 1
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: UserFeatureActivated
        // -2 means bit 0 was cleared because code was read. If code is absent, the mask stays -1
        // and the reflective path below runs.
        if (bitmask == -2) {
            // Every defaulted parameter was read, so the constructor is called directly
            result = UserFeatureActivated(
                code as String,
                featureType,
                featureGroup,
                featureVersion,
                featureEventType,
                featureBucketId,
                cyriVikId,
                store
            )
        } else {
            // This is the synthetic constructor that Kotlin emits for default arguments: the eight
            // parameters, then the Int mask, then the marker type. These types must match the
            // class declaration exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<UserFeatureActivated> = constructorRef ?:
            UserFeatureActivated::class.java.getDeclaredConstructor(

                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, NetworkSDataEvent.SdataStore::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // code is null on this path, but bit 0 of the mask makes the constructor ignore it and
            // use the declared default; the trailing null fills the marker slot.
            result = localConstructor
                .newInstance(
                    code,
                    featureType,
                    featureGroup,
                    featureVersion,
                    featureEventType,
                    featureBucketId,
                    cyriVikId,
                    store,
                    bitmask, null
                )
        }

        // Inherited properties are applied after construction. Required ones use the elvis form,
        // so an absent key keeps the value the instance already holds; optional ones consult their
        // flags. Example: {"code":"x","src":null} sets srcSet to 1 and src to null, while user_id
        // is never seen and keeps its existing value.
        return result.apply {
                this.campaign = if (campaignSet == 0) this.campaign else campaign
                this.client_ts = clientTs ?: this.client_ts
                this.device_id = licType ?: this.device_id
                this.is_logged_in = isFacebookProfileLinked ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                this.referrer_url = if (referrerUrlSet == 0) this.referrer_url else referrerUrl
                this.session_id = sessionId ?: this.session_id
                this.src = if (srcSet == 0) this.src else src
                this.user_agent = userAgent ?: this.user_agent
                this.user_id = if (userIdSet == 0) this.user_id else userId
                this.version = if (versionSet == 0) this.version else version
                this.visitor_id = if (visitorIdSet == 0) this.visitor_id else visitorId
            }
    }

    /**
     * A null root is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserFeatureActivated?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 23 keys in options order and reads inherited properties straight off the
        // instance, so values assigned after construction are included; whether null values appear
        // in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("feature_type")
        nullableStringAdapter.toJson(writer, value.featureType)
        writer.name("feature_group")
        nullableStringAdapter.toJson(writer, value.featureGroup)
        writer.name("feature_version")
        nullableStringAdapter.toJson(writer, value.featureVersion)
        writer.name("feature_event_type")
        nullableStringAdapter.toJson(writer, value.featureEventType)
        writer.name("feature_bucket_id")
        nullableStringAdapter.toJson(writer, value.featureBucketId)
        writer.name("feature_monitor_id")
        nullableStringAdapter.toJson(writer, value.cyriVikId)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value.store)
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
