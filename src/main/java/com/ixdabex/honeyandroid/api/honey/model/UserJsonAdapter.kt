/*
 * Converts between JSON objects and User values for Moshi. fromJson walks the object's names once
 * and matches each one by index against the options table. It sends each value to one of six
 * delegate adapters and skips names it does not know. A name that repeats overwrites the earlier
 * value. A bit mask records whether "points" and "countryCode" appeared, and that decides whether
 * User is built with its primary constructor or with a cached reflective constructor that fills in
 * defaults. toJson writes the same fields back under the same names, with gold written as
 * "points".
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Order matters here: selectName returns a position in this list, and each branch of the when
     * in fromJson is keyed on that position. Adding or reordering names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "email", "firstName",
        "lastName", "imageUrl", "points", "countryCode", "pushNotificationDroplist",
        "pushNotificationStores", "pushNotificationMarketing", "emailSubscribeAccountUpdates",
        "emailSubscribeDroplist", "emailSubscribeFeatures", "emailSubscribeInsiderDeals",
        "emailSubscribeStoreUpdates", "emailSubscribeFeedback", "recentSearches", "referralToken",
        "registerStatus", "userSavings")

    /**
     * The delegate adapters are resolved once per instance, and the third argument is the property
     * name Moshi puts in its error messages. Only userId uses this non-null string adapter, and
     * one nullable string adapter serves every optional text field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Handles gold, which sits under the JSON name "points"; fromJson rejects a null from it
     * rather than storing it.
     */
    private val goldAdapter: JsonAdapter<Gold> = moshi.adapter(Gold::class.java, emptySet(), "gold")

    /**
     * Shared by all nine push and email flags; a missing flag and an explicit null both leave the
     * property null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushNotificationDroplist")

    private val nullableRegisterStatusAdapter: JsonAdapter<RegisterStatus?> =
        moshi.adapter(RegisterStatus::class.java, emptySet(), "registerStatus")

    private val nullableUserSavingsAdapter: JsonAdapter<UserSavings?> =
        moshi.adapter(UserSavings::class.java, emptySet(), "userSavings")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(User)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: JsonReader): User {
        // Starts with all bits set, and a cleared bit marks a defaulted parameter that was read.
        // Bit 5 (0x20) is gold and bit 6 (0x40) is countryCode, matching their parameter
        // positions.
        var mask0 = -1
        var userId: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var imageUrl: String? = null
        var gold: Gold? = null
        var countryCode: String? = null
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
        var referralToken: String? = null
        var registerStatus: RegisterStatus? = null
        var userSavings: UserSavings? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // userId is required: an explicit null throws here, and an absent key throws
                    // later at construction.
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                }
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> {
                    // The bit is cleared only after a non-null gold is stored, which is what lets
                    // the direct path cast gold without a check.
                    gold = goldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gold",
                        "points", reader)

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    // countryCode clears its bit even when the value is null, so an explicit null
                    // is passed through instead of the default.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> pushNotificationDroplist = nullableBooleanAdapter.fromJson(reader)
                8 -> pushNotificationStores = nullableBooleanAdapter.fromJson(reader)
                9 -> pushNotificationMarketing = nullableBooleanAdapter.fromJson(reader)
                10 -> emailSubscribeAccountUpdates = nullableBooleanAdapter.fromJson(reader)
                11 -> emailSubscribeDroplist = nullableBooleanAdapter.fromJson(reader)
                12 -> emailSubscribeFeatures = nullableBooleanAdapter.fromJson(reader)
                13 -> emailSubscribeInsiderDeals = nullableBooleanAdapter.fromJson(reader)
                14 -> emailSubscribeStoreUpdates = nullableBooleanAdapter.fromJson(reader)
                15 -> emailSubscribeFeedback = nullableBooleanAdapter.fromJson(reader)
                16 -> recentSearches = nullableStringAdapter.fromJson(reader)
                17 -> referralToken = nullableStringAdapter.fromJson(reader)
                18 -> registerStatus = nullableRegisterStatusAdapter.fromJson(reader)
                19 -> userSavings = nullableUserSavingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor directly.
        return if (mask0 == -0x61) {
            // -0x61 is -1 with 0x20 and 0x40 cleared (-1 - 0x60). For example, an object with
            // userId and points but no countryCode leaves the mask at -0x21. The else branch then
            // runs, and bit 6 tells the constructor to use the default for countryCode.
            User(userId ?: throw Util.missingProperty("userId", "userId", reader), email,
                firstName, lastName, imageUrl, gold as Gold, countryCode, pushNotificationDroplist,
                pushNotificationStores, pushNotificationMarketing, emailSubscribeAccountUpdates,
                emailSubscribeDroplist, emailSubscribeFeatures, emailSubscribeInsiderDeals,
                emailSubscribeStoreUpdates, emailSubscribeFeedback, recentSearches, referralToken,
                registerStatus, userSavings)

        } else {
            // The synthetic constructor takes every property in order, then the mask as an int and
            // a marker parameter that receives null. A missing gold arrives as null and is
            // replaced by its default because bit 5 is still set.
            val localConstructor = constructorRef ?:
                User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Gold::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, RegisterStatus::class.java,
                    UserSavings::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                email,
                firstName,
                lastName,
                imageUrl,
                gold,
                countryCode,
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
                referralToken,
                registerStatus,
                userSavings,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            // Null input is refused; callers that need null support wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in constructor order. Whether a null value and its name appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        // gold goes out under "points", so fromJson reads it back into the same property.
        writer.name("points")
        goldAdapter.toJson(writer, value_.gold)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("pushNotificationDroplist")
        nullableBooleanAdapter.toJson(writer, value_.pushNotificationDroplist)
        writer.name("pushNotificationStores")
        nullableBooleanAdapter.toJson(writer, value_.pushNotificationStores)
        writer.name("pushNotificationMarketing")
        nullableBooleanAdapter.toJson(writer, value_.pushNotificationMarketing)
        writer.name("emailSubscribeAccountUpdates")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeAccountUpdates)
        writer.name("emailSubscribeDroplist")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeDroplist)
        writer.name("emailSubscribeFeatures")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeFeatures)
        writer.name("emailSubscribeInsiderDeals")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeInsiderDeals)
        writer.name("emailSubscribeStoreUpdates")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeStoreUpdates)
        writer.name("emailSubscribeFeedback")
        nullableBooleanAdapter.toJson(writer, value_.emailSubscribeFeedback)
        writer.name("recentSearches")
        nullableStringAdapter.toJson(writer, value_.recentSearches)
        writer.name("referralToken")
        nullableStringAdapter.toJson(writer, value_.referralToken)
        writer.name("registerStatus")
        nullableRegisterStatusAdapter.toJson(writer, value_.registerStatus)
        writer.name("userSavings")
        nullableUserSavingsAdapter.toJson(writer, value_.userSavings)
        writer.endObject()
    }
}
