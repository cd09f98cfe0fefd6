/*
 * Defines a base for JSON event payloads and the Moshi-annotated value classes it carries. Every
 * default in the constructor is evaluated when an instance is built: the clock, the default
 * Locale, Build values, the "http.agent" system property and the ApiConfig source strings. Each
 * nested class overrides equals, hashCode and toString itself over all of its fields, so two
 * instances with equal contents compare equal. SdataStore can also travel through a Parcel, and
 * its write and read sides must handle fields in the same order.
 */
package com.ixdabex.honeyandroid.sdata

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import app.repository.ApiConfig

import java.util.Locale

/**
 * Subclasses inherit these fields; a fresh instance stamps client_ts with the current epoch
 * milliseconds, and user_agent becomes an empty string when the "http.agent" property is unset.
 */
@Suppress("SpellCheckingInspection", "PropertyName")
abstract class SdataEvent(
    var client_ts: Long = System.currentTimeMillis(),
    var device_id: String = "",
    var is_logged_in: Boolean = false,
    var language: String = Locale.getDefault().toString(),
    var mobile: Mobile = Mobile(),
    var os: OperatingSystem = OperatingSystem(),
    var platform: String = "android",
    var referrer_url: String? = null,
    var session_id: Long = 0,
    var src: String = "${ApiConfig.appSource}${ApiConfig.sdataSuffix}",
    var version: String = "3.16.0",
    var visitor_id: String? = null,
    var campaign: Campaign? = null,
    var user_agent: String = System.getProperty("http.agent") ?: "",
    var user_id: String = ""
) {
    // The same fields under the camel-case names that some generated adapters use.
    var clientTs by this::client_ts
    /**
     * Each camel-case property delegates to the matching snake-case property reference, so it has
     * no storage of its own and a write through either name changes the same value.
     */
    var deviceId by this::device_id
    var isLoggedIn by this::is_logged_in
    var referrerUrl by this::referrer_url
    var sessionId by this::session_id
    var visitorId by this::visitor_id
    var userAgent by this::user_agent
    var userId by this::user_id

    /**
     * Describes the device; device_model joins manufacturer and model with one space, so Build
     * values "Acme" and "X1" give "Acme X1".
     */
    @JsonClass(generateAdapter = true)
    class Mobile(
        var device_model: String = "${Build.MANUFACTURER} ${Build.MODEL}",
        var hardware_ad_id: String = "",
        var instance_id: Long = 0,
        var mobile_install_id: String = "",
        var previous_screen: String? = "",
        var screenview_id: Long? = 0,
        var attribution_id: String? = null,
        var attribution_name: String? = null,
        var screen_width: Int? = null,
        var screen_height: Int? = null,
        var user_selected_region: String? = null
    ) {
        /**
         * Uses Kotlin == on each field, so two null values of a nullable field count as equal.
         */
        override fun equals(other: Any?) = when (other) {
            is Mobile -> device_model == other.device_model &&
                hardware_ad_id == other.hardware_ad_id &&
                instance_id == other.instance_id &&
                mobile_install_id == other.mobile_install_id &&
                previous_screen == other.previous_screen &&
                screenview_id == other.screenview_id &&
                attribution_id == other.attribution_id &&
                attribution_name == other.attribution_name &&
                screen_width == other.screen_width &&
                screen_height == other.screen_height &&
                user_selected_region == other.user_selected_region
            else -> false
        }

        /**
         * Folds the fields in declaration order with multiplier 31, and each null field adds 0.
         * Int overflow wraps silently, which keeps the result a valid hash.
         */
        override fun hashCode(): Int {
            var result = device_model.hashCode()
            result = 31 * result + hardware_ad_id.hashCode()
            result = 31 * result + instance_id.hashCode()
            result = 31 * result + mobile_install_id.hashCode()
            result = 31 * result + (previous_screen?.hashCode() ?: 0)
            result = 31 * result + (screenview_id?.hashCode() ?: 0)
            result = 31 * result + (attribution_id?.hashCode() ?: 0)
            result = 31 * result + (attribution_name?.hashCode() ?: 0)
            result = 31 * result + (screen_width?.hashCode() ?: 0)
            result = 31 * result + (screen_height?.hashCode() ?: 0)
            result = 31 * result + (user_selected_region?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Mobile(" +
                "device_model=$device_model, hardware_ad_id=$hardware_ad_id, instance_id=$instance_id, mobile_install_id=$mobile_install_id, previous_screen=$previous_screen, screenview_id=$screenview_id, " +
                "attribution_id=$attribution_id, attribution_name=$attribution_name, screen_width=$screen_width, screen_height=$screen_height, user_selected_region=$user_selected_region" +
                ")"
        }
    }

    @JsonClass(generateAdapter = true)
    class SdataStore(val id: String?, val name: String? = null, val num_coupons: Int? = null) : Parcelable {

        /**
         * Returns null when id is null, empty or whitespace-only, such as "  ", and returns this
         * same instance otherwise.
         */
        fun validOrNull() = if (id.isNullOrBlank()) null else this

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SdataStore> = object : Parcelable.Creator<SdataStore> {
                // Kotlin evaluates the arguments left to right, so the reads follow the order of
                // writeToParcel. For num_coupons = 5, the Parcel holds the ints 1 and 5, and
                // reading the 1 leads to reading the 5. A 0 flag gives null and reads nothing
                // more.
                override fun createFromParcel(source: Parcel): SdataStore = SdataStore(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
                )
                // Gives the platform an array of nulls of the requested size when it unparcels a
                // batch.
                override fun newArray(size: Int): Array<SdataStore?> = arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?) = when (other) {
            is SdataStore -> id == other.id &&
                name == other.name &&
                num_coupons == other.num_coupons

            else -> false
        }

        override fun hashCode(): Int {
            // A null id hashes to 0 through Kotlin's nullable hashCode extension, so a store whose
            // id is null still yields a hash.
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (num_coupons?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SdataStore(id=$id, name=$name, num_coupons=$num_coupons)"
        }

        /**
         * Returns 0, which reports no special contents such as file descriptors.
         */
        override fun describeContents() = 0

        /**
         * The write order must be id, name, then the num_coupons flag; reordering any of them
         * breaks createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(id)
            writeString(name)
            // A leading flag tells whether num_coupons follows.
            if (num_coupons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(num_coupons)
            }
        }
    }

    /**
     * All four fields are non-null, and msg_type defaults to "pn" when omitted.
     */
    @JsonClass(generateAdapter = true)
    class SdataPushNotification(
        val action: String,
        val copy: String,
        val msg_type: String = "pn",
        val template: String
    ) {
        override fun equals(other: Any?) = when (other) {
            is SdataPushNotification -> action == other.action &&
                copy == other.copy &&
                msg_type == other.msg_type &&
                template == other.template
            else -> false
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + copy.hashCode()
            result = 31 * result + msg_type.hashCode()
            result = 31 * result + template.hashCode()
            return result
        }

        override fun toString(): String {
            return "SdataPushNotification(action=$action, copy=$copy, msg_type=$msg_type, template=$template)"
        }
    }

    /**
     * Falls back to an empty version string when Build.VERSION.RELEASE is null, and the name
     * defaults to "Android".
     */
    @JsonClass(generateAdapter = true)
    class OperatingSystem(
        val name: String = "Android",
        val version: String = Build.VERSION.RELEASE ?: ""
    ) {
        override fun equals(other: Any?) = when (other) {
            is OperatingSystem -> name == other.name &&
                version == other.version
            else -> false
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + version.hashCode()
            return result
        }

        override fun toString(): String {
            return "OperatingSystem(name=$name, version=$version)"
        }
    }

    @JsonClass(generateAdapter = true)
    class Campaign(
        val id: String?
    ) {
        /**
         * Campaigns whose ids are both null compare equal.
         */
        override fun equals(other: Any?) = when (other) {
            is Campaign -> id == other.id
            else -> false
        }

        /**
         * A null id hashes to 0, which stays consistent with equals treating two null ids as
         * equal.
         */
        override fun hashCode() = id.hashCode()

        override fun toString(): String {
            return "Campaign(id=$id)"
        }
    }
}
