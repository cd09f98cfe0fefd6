/*
 * Converts FeedbackInterceptInteraction to and from a JSON object with Moshi, passing each nested
 * value to a delegate adapter that is looked up once when this adapter is built. fromJson reads
 * keys in any order into local variables. It then builds the object through the primary
 * constructor, or through the reflected Kotlin default-arguments constructor when any defaulted
 * parameter was absent. Last, it copies the fifteen properties that are not constructor parameters
 * onto the new instance. toJson writes every property under its snake_case key in a fixed order. A
 * required key that is absent or holds null raises a JsonDataException built by Moshi's Util.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve the delegate adapters here. Apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class FeedbackInterceptInteractionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackInterceptInteraction>() {

    /**
     * The index of each name in this list is its case number in fromJson's when, so reordering or
     * inserting a name means renumbering those cases. selectName returns -1 for any key not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search_query",
            "search_source", "action", "sub_action", "form_navigation", "form_content_array",
            "system_feedback", "code", "campaign", "client_ts", "device_id", "is_logged_in",
            "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
            "user_agent", "user_id", "version", "visitor_id")

    /**
     * Serves every non-null String property. The third argument is only a property name Moshi uses
     * in its messages, so it stays search_query even when the adapter reads action, code or
     * version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "search_query")

    /**
     * Reads the String properties that may hold a JSON null: search_source, referrer_url and
     * visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "search_source")

    private val nullableFormNavigationAdapter:
            JsonAdapter<FeedbackInterceptInteraction.FormNavigation?> =
            moshi.adapter(FeedbackInterceptInteraction.FormNavigation::class.java, emptySet(),
                    "form_navigation")

    /**
     * Types.newParameterizedType keeps the element type FeedbackFormContent, so Moshi can pick an
     * element adapter for it. A bare List class would carry no element type at runtime.
     */
    private val nullableListOfFeedbackFormContentAdapter:
            JsonAdapter<List<FeedbackInterceptInteraction.FeedbackFormContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FeedbackInterceptInteraction.FeedbackFormContent::class.java), emptySet(),
                    "form_content_array")

    private val nullableSystemFeedbackAdapter:
            JsonAdapter<FeedbackInterceptInteraction.SystemFeedback?> =
            moshi.adapter(FeedbackInterceptInteraction.SystemFeedback::class.java, emptySet(),
                    "system_feedback")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
            moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Built for the primitive long type and shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
            moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
            moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<FeedbackInterceptInteraction>? = null

    /**
     * Each local stays null until its key appears, so a repeated key overwrites the earlier value.
     * The campaignSet, referrerUrlSet and visitorIdSet flags tell an absent key apart from an
     * explicit null for the three nullable properties that sit outside the constructor.
     */
    override fun fromJson(reader: JsonReader): FeedbackInterceptInteraction {
        reader.beginObject()
        var searchQuery: String? = null
        var searchSource: String? = null
        var action: String? = null
        var subAction: String? = null
        var formNavigation: FeedbackInterceptInteraction.FormNavigation? = null
        var formContent: List<FeedbackInterceptInteraction.FeedbackFormContent>? = null
        var systemFeedback: FeedbackInterceptInteraction.SystemFeedback? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var campaignSet: Boolean = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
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
        // A cleared bit marks a defaulted constructor parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match. Both the name and its
                    // whole value, however deeply nested, are therefore skipped to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required string fails here with a message naming the
                // property and its JSON path. An absent key only fails later, as a missing
                // property.
                0 -> searchQuery = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("search_query", "search_query", reader)

                1 -> {
                    searchSource = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the position of search_source among the constructor
                    // parameters. For example, reading only search_source and code leaves mask0 at
                    // 0xffffff7d.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)

                3 -> subAction = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sub_action", "sub_action", reader)

                4 -> {
                    formNavigation = nullableFormNavigationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    formContent = nullableListOfFeedbackFormContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    systemFeedback = nullableSystemFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)

                    // code is non-null but defaulted, so it both rejects an explicit null and
                    // clears bit 7.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Presence is tracked apart from the value because a JSON null is a valid
                    // campaign and must replace the instance's value, while an absent key must
                    // not.
                    campaignSet = true
                }
                // An explicit null throws. An absent key leaves clientTs null, which the later
                // merge reads as "keep the instance's own value".
                9 -> clientTs = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client_ts", "client_ts", reader)

                10 -> deviceId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("device_id", "device_id", reader)

                11 -> isLoggedIn = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)

                12 -> language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("language", "language", reader)

                13 -> mobile = mobileAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mobile", "mobile", reader)

                14 -> os = operatingSystemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("os", "os", reader)

                15 -> platform = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("platform", "platform", reader)

                16 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                17 -> sessionId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("session_id", "session_id", reader)

                18 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src",
                        "src", reader)

                19 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_agent", "user_agent", reader)

                20 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                        "user_id", reader)

                21 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)

                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object before any construction
        // or missing-property check.
        reader.endObject()
        // All defaulted parameters were present: the primary constructor can be called directly.
        if (mask0 == 0xffffff0d.toInt()) {
            // The required parameters are still checked here because their keys may never have
            // appeared. code needs only a cast, since a clear bit 7 proves a non-null value was
            // read.
            return FeedbackInterceptInteraction(
                    search_query = searchQuery ?: throw Util.missingProperty("search_query",
                            "search_query", reader),
                    search_source = searchSource,
                    action = action ?: throw Util.missingProperty("action", "action", reader),
                    sub_action = subAction ?: throw Util.missingProperty("sub_action",
                            "sub_action", reader),
                    form_navigation = formNavigation,
                    form_content_array = formContent,
                    system_feedback = systemFeedback,
                    code = code as kotlin.String
            ).apply {
                // Properties outside the constructor are assigned after it runs. A key that was
                // read replaces the value the new instance already holds, and an absent key leaves
                // that value untouched.
                this.campaign = if (campaignSet) campaign else this.campaign
                // ?: can serve as the presence test here only because these properties reject an
                // explicit null while reading.
                this.clientTs = clientTs ?: this.clientTs
                this.deviceId = deviceId ?: this.deviceId
                this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
                this.sessionId = sessionId ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = userAgent ?: this.userAgent
                this.userId = userId ?: this.userId
                this.version = version ?: this.version
                this.visitorId = if (visitorIdSet) visitorId else this.visitorId
            }
        }
        // Kotlin's default-arguments constructor takes the eight declared parameters, then an int
        // mask, then a marker. Adding, removing or reordering a parameter of
        // FeedbackInterceptInteraction means changing this list, the mask bits and the expected
        // mask value together.
        val localConstructor = this.constructorRef ?:
                FeedbackInterceptInteraction::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                FeedbackInterceptInteraction.FormNavigation::class.java,
                List::class.java,
                FeedbackInterceptInteraction.SystemFeedback::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 makes the constructor use that parameter's default and ignore the
        // value passed, so the null placeholders for absent optional keys are dropped. The final
        // null fills the marker slot.
        val localInstance = localConstructor.newInstance(

                searchQuery ?: throw Util.missingProperty("search_query", "search_query", reader),
                searchSource,
                action ?: throw Util.missingProperty("action", "action", reader),
                subAction ?: throw Util.missingProperty("sub_action", "sub_action", reader),
            formNavigation,
            formContent,
            systemFeedback,
            code,
            mask0,
            null
        )
        return localInstance.apply {
            // Performs the same merge as the direct-construction branch, and the two blocks have
            // to stay identical.
            this.campaign = if (campaignSet) campaign else this.campaign
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
            this.sessionId = sessionId ?: this.sessionId
            this.src = src ?: this.src
            this.userAgent = userAgent ?: this.userAgent
            this.userId = userId ?: this.userId
            this.version = version ?: this.version
            this.visitorId = if (visitorIdSet) visitorId else this.visitorId
        }
    }

    /**
     * Writes all 23 keys in a fixed order, whichever keys the input held. Nullable values go to
     * their delegate adapters as null, and whether such a pair appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FeedbackInterceptInteraction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("search_query")
        stringAdapter.toJson(writer, value.search_query)
        writer.name("search_source")
        nullableStringAdapter.toJson(writer, value.search_source)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("sub_action")
        stringAdapter.toJson(writer, value.sub_action)
        writer.name("form_navigation")
        nullableFormNavigationAdapter.toJson(writer, value.form_navigation)
        writer.name("form_content_array")
        nullableListOfFeedbackFormContentAdapter.toJson(writer, value.form_content_array)
        writer.name("system_feedback")
        nullableSystemFeedbackAdapter.toJson(writer, value.system_feedback)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(FeedbackInterceptInteraction). The 50 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FeedbackInterceptInteraction").append(')')
    }
}
