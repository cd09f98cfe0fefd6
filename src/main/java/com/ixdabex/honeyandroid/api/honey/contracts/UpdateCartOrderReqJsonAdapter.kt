/*
 * Reads and writes an UpdateCartOrderReq as a JSON object with three required keys: userId,
 * orderId and order. fromJson walks the object one key at a time and keeps each value in a local
 * variable. It builds the request only after endObject, so every check on a missing key runs once
 * the whole object has been read. toJson always writes the three keys in the same order, using the
 * same two delegate adapters that fromJson uses.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.CartOrderUpdateInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class UpdateCartOrderReqJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdateCartOrderReq>() {

    /**
     * selectName returns the position of a name in this list, so the order here must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "orderId", "order")

    /**
     * The userId and orderId properties share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val cartOrderUpdateInputAdapter: JsonAdapter<CartOrderUpdateInput> =
            moshi.adapter(CartOrderUpdateInput::class.java, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCartOrderReq)"

    override fun fromJson(reader: JsonReader): UpdateCartOrderReq? {
        reader.beginObject()
        var userId: String? = null
        var orderId: String? = null
        var order: CartOrderUpdateInput? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; skipping both the name and the value
            // lets unknown keys pass without breaking the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once; it is not treated as a missing key.
                // If a key appears twice, the last value wins.
                0 -> userId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader))
                1 -> orderId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader))
                2 -> order = (cartOrderUpdateInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader))
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null, and missingProperty throws for the
        // first of them in declaration order.
        return UpdateCartOrderReq(userId ?: throw Util.missingProperty("userId", "userId", reader),
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                order ?: throw Util.missingProperty("order", "order", reader))
    }

    override fun toJson(writer: JsonWriter, value: UpdateCartOrderReq?) {
        // A null value throws NullPointerException before anything is written, so the writer is
        // left untouched.
        Objects.requireNonNull<UpdateCartOrderReq>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value!!.userId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value!!.orderId)
        writer.name("order")
        cartOrderUpdateInputAdapter.toJson(writer, value!!.order)
        writer.endObject()
    }
}
