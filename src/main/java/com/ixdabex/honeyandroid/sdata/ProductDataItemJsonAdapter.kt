/*
 * Reads and writes ProductDataItem as JSON through Moshi. fromJson collects each known field into
 * a local and tracks in a bit mask which defaulted fields (sweet_deal_type, offer_id) actually
 * appeared. When both appeared it calls the normal constructor. Otherwise it calls, through
 * reflection, a constructor that takes that mask, so the absent fields get their Kotlin defaults.
 * That reflective constructor is looked up once and cached in constructorRef. toJson always writes
 * all five fields in declaration order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductDataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDataItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price_list", "price_current",
        "store_id", "sweet_deal_type", "offer_id")

    /**
     * Shared by both prices; the null checks in fromJson turn a null result into an error that
     * names the field and the reader path.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "price_list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "store_id")

    /**
     * Cached reflective constructor. It is volatile so a value stored by one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDataItem>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductDataItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductDataItem {
        var priceList1: Int? = null
        var priceCurrent1: Int? = null
        var storeId0: String? = null
        var sweetDealType1: String? = null
        var offerId1: String? = null

        // All bits start set. Bit 3 (value 8) is cleared when sweet_deal_type is read, and bit 4
        // (value 16) when offer_id is read, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name or -1, and a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceList1 = intAdapter.fromJson(reader)
                    if (priceList1 == null) {
                        throw Util.unexpectedNull("price_list", "price_list", reader)
                    }
                }
                1 -> {
                    priceCurrent1 = intAdapter.fromJson(reader)
                    if (priceCurrent1 == null) {
                        throw Util.unexpectedNull("price_current", "price_current", reader)
                    }
                }
                // store_id has no default, so it needs no mask bit; an absent or null value both
                // leave it null.
                2 -> storeId0 = nullableStringAdapter.fromJson(reader)
                3 -> {
                    sweetDealType1 = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    offerId1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both defaulted
        // fields appeared. For example, JSON with sweet_deal_type but no offer_id leaves the mask
        // at 0xfffffff7 and takes the reflective branch.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductDataItem(
                price_list = priceList1 ?: throw Util.missingProperty("price_list", "price_list", reader),
                price_current = priceCurrent1 ?: throw Util.missingProperty("price_current", "price_current", reader),
                store_id = storeId0,
                sweet_deal_type = sweetDealType1,
                offer_id = offerId1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<ProductDataItem>? = constructorRef
            if (localConstructor == null) {
                // The parameter list is the five properties followed by the Int mask and the
                // marker type, matching the seven-element params array.
                localConstructor =
                    ProductDataItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            val params: Array<Any?> = arrayOfNulls<Any?>(7)
            // Missing required prices still fail here, before the reflective call, just as in the
            // direct branch.
            params[0] = priceList1?.let { priceList1 } ?: throw Util.missingProperty("price_list", "price_list", reader)
            params[1] = priceCurrent1?.let { priceCurrent1 } ?: throw Util.missingProperty("price_current", "price_current", reader)
            params[2] = storeId0
            params[3] = sweetDealType1
            params[4] = offerId1
            // Bits still set tell the constructor which parameters to replace with their defaults;
            // with offer_id missing, bit 4 makes it null.
            params[5] = mask0
            params[6] = null
            val localInstance = localConstructor!!.newInstance(*params)
            return localInstance
        }
    }

    /**
     * Throws on a null item. Null strings go through the nullable adapter, so whether they appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price_list")
        intAdapter.toJson(writer, value_.price_list)
        writer.name("price_current")
        intAdapter.toJson(writer, value_.price_current)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("sweet_deal_type")
        nullableStringAdapter.toJson(writer, value_.sweet_deal_type)
        writer.name("offer_id")
        nullableStringAdapter.toJson(writer, value_.offer_id)
        writer.endObject()
    }
}
