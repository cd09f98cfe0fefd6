/*
 * Moshi adapter for GetCollectionReq, whose collectionId, offset and size are required while meta
 * has a default. fromJson reads each known key through a delegate and rejects explicit nulls for
 * the three required fields at once. After the object closes, it checks that they were present and
 * picks a constructor by whether meta appeared. The defaults path goes through Kotlin's synthetic
 * constructor, found by reflection and cached in constructorRef. toJson writes all four fields in
 * a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import app.timing.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCollectionReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCollectionReq>() {
    /**
     * The indexes selectName returns follow this order: 0 collectionId, 1 offset, 2 size, 3 meta.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId", "offset", "size", "meta")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "collectionId")

    /**
     * Shared by offset and size; it targets primitive int, matching the non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "offset")

    private val nullableSearchProductReqMetaAdapter: JsonAdapter<SearchProductReqMeta?> =
        moshi.adapter(SearchProductReqMeta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<GetCollectionReq>? = null

    override fun toString(): String = StringDecoder.build(38,
        "GeneratedJsonAdapter(GetCollectionReq)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): GetCollectionReq {
        var result: GetCollectionReq
        reader.beginObject()

        var collectionId: String? = null
        var offset: Int? = null
        var size: Int? = null
        var meta: SearchProductReqMeta? = null

        // Only meta has a default, so only bit 3 (value 8) is ever cleared; the required fields
        // leave their bits untouched.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionId",
                    "collectionId", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
                    reader)
                2 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                3 -> {
                    // An explicit "meta":null still clears the bit, so meta becomes null rather
                    // than the default SearchProductReqMeta().
                    meta = nullableSearchProductReqMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 & ~8: meta was present, so all four values come from the JSON and no defaults
        // are needed.
        result = if (mask0 == -9) {
            GetCollectionReq(
                collectionId = collectionId ?: throw Util.missingProperty("collectionId", "collectionId", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                meta = meta
            )
        } else {
            // Without a meta key, mask0 stays -1 and the synthetic constructor gives meta its
            // default instance. The missingProperty checks below still run before that call. For
            // example, {"collectionId":"c","offset":0,"size":20} yields meta =
            // SearchProductReqMeta().
            val localConstructor: Constructor<GetCollectionReq> = this.constructorRef ?:
            GetCollectionReq::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, SearchProductReqMeta::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                collectionId ?: throw Util.missingProperty("collectionId", "collectionId", reader),
                offset ?: throw Util.missingProperty("offset", "offset", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                meta,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetCollectionReq?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("collectionId")
        stringAdapter.toJson(writer, value_.collectionId)

        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)

        writer.name("size")
        intAdapter.toJson(writer, value_.size)

        writer.name("meta")
        nullableSearchProductReqMetaAdapter.toJson(writer, value_.meta)

        writer.endObject()
    }
}
