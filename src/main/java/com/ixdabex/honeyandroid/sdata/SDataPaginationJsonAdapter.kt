/*
 * Converts SDataPagination to and from a JSON object with the keys clicks, page_size and views.
 * fromJson records in a bit mask which keys it saw. It calls the plain constructor when all three
 * were present, and otherwise Kotlin's defaults constructor, which it finds by reflection once and
 * then caches. toJson always writes all three keys in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<SDataPagination>() {

    /**
     * The key order here fixes the index that selectName returns (0 clicks, 1 page_size, 2 views),
     * and the when branches and mask bits below follow that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clicks", "page_size", "views")

    /**
     * One Int adapter is shared by all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clicks")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing on the first call may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<SDataPagination>? = null

    override fun fromJson(reader: JsonReader): SDataPagination {

        // The locals start at 0, matching the property defaults.
        var clicks: Int? = 0;
        var pageSize: Int? = 0;
        var views: Int? = 0;

        // A set bit i means the field at constructor position i was absent; starting at -1 marks
        // all three absent until they are read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra JSON fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its mask bit is already
                    // clear.
                    clicks = this.intAdapter.fromJson(reader)
                    if (clicks == null) {
                        // A JSON null is rejected instead of falling back to the default, and the
                        // exception names the field and the reader path.
                        throw Util.unexpectedNull("clicks", "clicks", reader)
                    }
                    // -2 is ~1 and clears bit 0; page_size and views use -3 (~2) and -5 (~4) for
                    // bits 1 and 2.
                    mask = mask and -2
                }
                1 -> {
                    pageSize = this.intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("page_size", "page_size", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    views = this.intAdapter.fromJson(reader)
                    if (views == null) {
                        throw Util.unexpectedNull("views", "views", reader)
                    }
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so every key was present. Example: {"clicks":5}
        // leaves the mask at -2, bits 1 and 2 stay set, and page_size and views take their
        // defaults.
        return if (mask == -8) {
            SDataPagination(
                clicks = clicks!!,
                page_size = pageSize!!,
                views = views!!
            )
        } else {
            // Missing fields: the synthetic defaults constructor fills them in from the mask.
            val localConstructor: Constructor<SDataPagination> =
                this.constructorRef ?: SDataPagination::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The !! cannot fail because each local starts at 0 and a null read throws. Values at
            // set bits are replaced by defaults, and the marker argument is passed as null.
            localConstructor.newInstance(clicks!!, pageSize!!, views!!, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SDataPagination?) {
        if (value_ == null) {
            // Null is refused; the message points to nullSafe() for callers that must write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clicks")
        this.intAdapter.toJson(writer, value_.clicks)
        writer.name("page_size")
        this.intAdapter.toJson(writer, value_.page_size)
        writer.name("views")
        this.intAdapter.toJson(writer, value_.views)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
        // parenthesis.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("SDataPagination")
            append(')')
        }
    }
}
