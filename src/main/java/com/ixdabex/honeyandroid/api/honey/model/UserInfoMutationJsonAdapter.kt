/*
 * Reads and writes UserInfoMutation as a flat JSON object with thirteen optional keys, each of
 * which may be absent or null. fromJson records which keys it saw in a bitmask. It then builds the
 * object through the Kotlin default-argument constructor, which is found once by reflection and
 * cached in a volatile field. Absent keys therefore take the class defaults, while keys that are
 * present keep whatever was read, including null. Two shared delegates, one for nullable strings
 * and one for nullable booleans, serve every field in both directions.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoMutationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoMutation>() {
    /**
     * The position of each key in this list is both its branch number in fromJson and the bit it
     * clears in mask0: key n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "imageUrl", "pushNotificationDroplist", "pushNotificationStores",
        "pushNotificationMarketing", "emailSubscribe_accountUpdates", "emailSubscribe_droplist",
        "emailSubscribe_features", "emailSubscribe_insiderDeals", "emailSubscribe_storeUpdates",
        "emailSubscribeFeedback", "recentSearches")

    /**
     * A single adapter serves all three string fields. The field name passed here is simply the
     * first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read and stored rather than
     * rejected as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "pushNotificationDroplist")

    /**
     * This field caches the reflective constructor lookup. If two threads make their first call at
     * the same time, each may look it up and store an equivalent constructor, and the volatile
     * write makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfoMutation>? = null

    /**
     * A repeated key overwrites the earlier value and clears the same bit again. Keys outside
     * options are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): UserInfoMutation? {
        var firstName: String? = null
        var lastName: String? = null
        var imageUrl: String? = null
        var pushNotificationDroplist: Boolean? = null
        var pushNotificationStores: Boolean? = null
        var pushNotificationMarketing: Boolean? = null
        var emailSubscribeAccountUpdates: Boolean? = null
        var emailSubscribeDroplist: Boolean? = null
        var emailSubscribeFeatures: Boolean? = null
        var emailSubscribeInsiderDeals: Boolean? = null
        var emailSubscribeStoreUpdates: Boolean? = null
        var emailSubscribeFeedback: Boolean? = null
        var recentSearches: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // This clears bit 0. For example, if the input holds only firstName and
                    // imageUrl, bits 0 and 2 end up clear and mask0 is 0xfffffffa, so the other
                    // eleven properties take their defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null is stored as null and still clears the bit. Since every default
                    // in the class is null, present-null and absent give the same result today,
                    // but the mask keeps the two cases apart if a default ever changes.
                    pushNotificationDroplist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pushNotificationStores = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pushNotificationMarketing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    emailSubscribeAccountUpdates = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    emailSubscribeDroplist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    emailSubscribeFeatures = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    emailSubscribeInsiderDeals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    emailSubscribeStoreUpdates = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    emailSubscribeFeedback = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    recentSearches = nullableStringAdapter.fromJson(reader)
                    // This is the last of the thirteen bits. Bits 13 and above remain set, and no
                    // parameter reads them.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local, so the null check and the later use see
        // the same value.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This asks for the constructor Kotlin provides for default arguments. Its parameters
            // are the thirteen properties in declaration order, then an Int mask whose set bits
            // select defaults, then a marker parameter.
            localConstructor = UserInfoMutation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter. The argument order must match the
        // getDeclaredConstructor list above, or newInstance fails at runtime.
        return localConstructor!!.newInstance(
                firstName,
                lastName,
                imageUrl,
                pushNotificationDroplist,
                pushNotificationStores,
                pushNotificationMarketing,
                emailSubscribeAccountUpdates,
                emailSubscribeDroplist,
                emailSubscribeFeatures,
                emailSubscribeInsiderDeals,
                emailSubscribeStoreUpdates,
                emailSubscribeFeedback,
                recentSearches,
                mask0,
                null
        )
    }

    /**
     * Every property is written in declaration order, including null ones. Whether a null name and
     * value pair reaches the output depends on the writer's serializeNulls setting. Reading back
     * output that contains every key clears all thirteen bits, so no default is applied.
     */
    override fun toJson(writer: JsonWriter, value: UserInfoMutation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("pushNotificationDroplist")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationDroplist)
        writer.name("pushNotificationStores")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationStores)
        writer.name("pushNotificationMarketing")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationMarketing)
        writer.name("emailSubscribe_accountUpdates")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribe_accountUpdates)
        writer.name("emailSubscribe_droplist")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribe_droplist)
        writer.name("emailSubscribe_features")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribe_features)
        writer.name("emailSubscribe_insiderDeals")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribe_insiderDeals)
        writer.name("emailSubscribe_storeUpdates")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribe_storeUpdates)
        writer.name("emailSubscribeFeedback")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribeFeedback)
        writer.name("recentSearches")
        nullableStringAdapter.toJson(writer, value.recentSearches)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error messages. The argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter").append('(').append("UserInfoMutation").append(')') }
}
