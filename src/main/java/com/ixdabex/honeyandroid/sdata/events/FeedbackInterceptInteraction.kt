/*
 * A feedback-intercept event that can be turned into JSON through Moshi-generated adapters and can
 * also be sent in an Android Parcel. It carries a search query and action strings, plus three
 * optional parts: navigation, a list of form contents, and system feedback. writeToParcel and
 * InteractionCreator.createFromParcel must use the same field order: four strings, then each
 * optional part behind an int marker, then code. Each nested part writes and reads its own strings
 * in the order they are declared, and the outer methods hand off to them. The nested enums map
 * constants to strings, but no serialization code here uses them.
 */
package com.ixdabex.honeyandroid.sdata.events

import android.os.Parcel
import android.os.Parcelable
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * code has a default value, so callers can leave it out. It is still written to and read from the
 * parcel, so a restored object keeps the value it was sent with.
 */
@JsonClass(generateAdapter = true)
data class FeedbackInterceptInteraction(
    val search_query: String,
    val search_source: String? = null,
    val action: String,
    val sub_action: String,
    val form_navigation: FormNavigation? = null,
    val form_content_array: List<FeedbackFormContent>? = null,
    val system_feedback: SystemFeedback? = null,
    val code: String = "app010015"
) : SdataEvent(), Parcelable {
    /**
     * Each constant keeps its lowercase string in value. The event's fields are plain Strings, so
     * the enums are not stored in the event directly.
     */
    enum class InterceptStage(val value: String) {
        FEEDBACK_INTERCEPT("feedback_intercept"),
        FORM_NAVIGATION("form_navigation"),
        FORM_CONTENT("form_content"),
        SYSTEM_FEEDBACK("system_feedback")
    }

    enum class InteractionType(val value: String) {
        VIEW("view"),
        CLICK("click")
    }

    @JsonClass(generateAdapter = true)
    data class FormNavigation(
        val label: String
    ) : Parcelable {

        enum class NavigationAction(val value: String) {
            CLOSE("close"),
            BACK("back"),
            SUBMIT("submit")
        }

        /**
         * Writes exactly one string, and CREATOR reads exactly one back. The `!!` there fits the
         * non-null label and throws if the parcel holds a null in that slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FormNavigation> {
                override fun createFromParcel(parcel: Parcel): FormNavigation {
                    return FormNavigation(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FormNavigation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class FeedbackFormContent(
        val label: String,
        val position: String,
        val comment: String? = null
    ) : Parcelable {

        enum class Rating(val value: String) {
            ONE("1"),
            TWO("2"),
            THREE("3"),
            FOUR("4")
        }

        enum class ContentReason(val value: String) {
            IRRELEVANT("irrelevant"),
            NO_STORE("no_store"),
            NO_FILTER("no_filter"),
            OTHER("other")
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(position)
            // comment may be null. writeString accepts null and readString gives it back as null,
            // so this field needs no presence marker, unlike the outer optional parts.
            parcel.writeString(comment)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FeedbackFormContent> {
                override fun createFromParcel(parcel: Parcel): FeedbackFormContent {
                    // Reads happen in the order label, position, comment, matching writeToParcel.
                    // A null label or position in the parcel throws NullPointerException.
                    return FeedbackFormContent(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FeedbackFormContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class SystemFeedback(
        val label: String
    ) : Parcelable {

        enum class FeedbackAction(val value: String) {
            DONE("done"),
            VIEW_STORES("view_stores"),
            TOOL_TIP("tool_tip"),
            FILTER("filter"),
            SEARCH_RESULTS("search_results")
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SystemFeedback> {
                override fun createFromParcel(parcel: Parcel): SystemFeedback {
                    return SystemFeedback(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SystemFeedback?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(search_query)
        // search_source is nullable and is written directly, so the creator reads it without `!!`.
        parcel.writeString(search_source)
        parcel.writeString(action)
        parcel.writeString(sub_action)
        // Each optional part is preceded by a marker: 0 for null, 1 for present
        if (form_navigation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            form_navigation.writeToParcel(parcel, flags)
        }
        if (form_content_array == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read. For example,
            // two items write 1, 2, then three strings each. An empty list writes 1, 0 and comes
            // back as an empty list, not null.
            parcel.writeInt(form_content_array.size)
            form_content_array.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        if (system_feedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            system_feedback.writeToParcel(parcel, flags)
        }
        // Written last, after the system_feedback block, so it must also be read last.
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    class InteractionCreator : Parcelable.Creator<FeedbackInterceptInteraction> {
        override fun createFromParcel(parcel: Parcel): FeedbackInterceptInteraction {
            // Kotlin evaluates the arguments left to right, so the parcel reads happen in
            // constructor parameter order. That order matches the write order in writeToParcel.
            return FeedbackInterceptInteraction(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else FormNavigation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // List(size) runs the lambda once for each index in turn, and each call reads
                    // one item's three strings.
                    List(size) { FeedbackFormContent.CREATOR.createFromParcel(parcel) }.toMutableList()
                },
                if (parcel.readInt() == 0) null else SystemFeedback.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FeedbackInterceptInteraction?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackInterceptInteraction> = InteractionCreator()
    }
}
