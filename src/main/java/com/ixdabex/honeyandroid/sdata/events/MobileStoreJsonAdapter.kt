/*
 * Reads and writes MobileStore as a JSON object with the keys id, name and checkout_state, all
 * handled by one nullable string adapter. fromJson records in a bit mask which keys appeared, then
 * picks either the plain constructor or a cached default-argument constructor. toJson writes all
 * three keys.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UnusedImport", "RedundantRequireNotNullCall", "RedundantBlank", "RedundantLabel")
class MobileStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "checkout_state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MobileStore>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MobileStore").append(')') }

    override fun fromJson(reader: JsonReader): MobileStore {
        var storeId: String? = null
        var name: String? = null
        var checkoutState: String? = null
        // Bits 0, 1 and 2 stand for id, name and checkout_state. Each bit is cleared when its key
        // is read, even if the value is null, so a null that is present stays null rather than
        // taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    checkoutState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~7 means all three bits were cleared. For example, input {"id":"a"} leaves mask0 at ~1,
        // which is -2, so the reflective constructor fills name and checkout_state from their
        // defaults of null.
        return if (mask0 == 7.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            MobileStore(
                storeId,
                name,
                checkoutState)
        } else {
            // Looked up once and stored in constructorRef; the parameter types are the three
            // strings, the int mask and the marker.
            var localConstructor: Constructor<MobileStore>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = MobileStore::class.java.getDeclaredConstructor(java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            localConstructor!!.newInstance(
                storeId,
                name,
                checkoutState,
                mask0,
                null)
        }
  }

    /**
     * Null properties go through the nullable adapter, so the output for a default store still
     * carries all three keys unless the writer drops nulls.
     */
    override fun toJson(writer: JsonWriter, value: MobileStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("checkout_state")
        nullableStringAdapter.toJson(writer, value.checkout_state)

        writer.endObject()
    }
}
