/*
 * Converts PushNotificationInfo to and from JSON through Moshi. fromJson reads keys in any order
 * into local variables and records in mask0 which optional keys appeared. It then builds the
 * object with the ordinary constructor, or, if any optional key was absent, with the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all nine
 * fields in a fixed order, using the same per-type adapters as fromJson. The adapters and options
 * are built once per adapter instance and reused on every call.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.ixdabex.honeyandroid.sdata.SDataPNDroplistProduct
import com.ixdabex.honeyandroid.sdata.SDataPNOffer
import com.ixdabex.honeyandroid.sdata.SDataPNStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationInfo>() {
    /**
     * The position of each key here is the index selectName returns. It must match the when
     * branches in fromJson, from 0 for notifType to 8 for store.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notifType", "campaignId", "price", "originalPrice",
            "cartId", "storeId", "offer", "droplistProduct", "store")

    /**
     * Shared by notifType and campaignId. fromJson rejects a JSON null from this adapter because
     * both fields are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "notifType")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cartId")

    private val nullableSDataPNOfferAdapter: JsonAdapter<SDataPNOffer?> = moshi.adapter(SDataPNOffer::class.java,
            emptySet(), "offer")

    private val nullableSDataPNDroplistProductAdapter: JsonAdapter<SDataPNDroplistProduct?> =
            moshi.adapter(SDataPNDroplistProduct::class.java, emptySet(), "droplistProduct")

    private val nullableSDataPNStoreAdapter: JsonAdapter<SDataPNStore?> = moshi.adapter(SDataPNStore::class.java,
            emptySet(), "store")

    /**
     * Looked up on the first call that needs the defaults constructor and reused afterwards. If
     * two threads race here, both find the same constructor, so the extra lookup only repeats
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<PushNotificationInfo>? = null

    /**
     * The capacity 42 is the exact length of the appended text: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(PushNotificationInfo)") }

    /**
     * A key missing from the JSON leaves its local null. An explicit JSON null for a required key
     * fails at once, while a missing required key fails only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): PushNotificationInfo {
        var notifType: String? = null
        var campaignId: String? = null
        var price: Double? = null
        var originalPrice: Double? = null
        var cartId: String? = null
        var storeId: String? = null
        var offer: SDataPNOffer? = null
        var droplistProduct: SDataPNDroplistProduct? = null
        var store: SDataPNStore? = null
        // All 32 bits start set. Each optional key that is read clears its bit, from bit 2 for
        // price to bit 8 for store, matching the constructor parameter positions. Bits 0 and 1,
        // for the required strings, are never cleared. If a key repeats, the later value wins and
        // the bit is simply cleared again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notifType = stringAdapter.fromJson(reader)
                    if (notifType == null) {
                        throw Util.unexpectedNull("notifType", "notifType", reader)
                    }
                }
                1 -> {
                    campaignId = stringAdapter.fromJson(reader)
                    if (campaignId == null) {
                        throw Util.unexpectedNull("campaignId", "campaignId", reader)
                    }
                }
                2 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    offer = nullableSDataPNOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    droplistProduct = nullableSDataPNDroplistProductAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    store = nullableSDataPNStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe03 is the mask with bits 2 to 8 cleared. It is reached only when all seven
        // optional keys were present, even if their values were null. Example: JSON with just
        // notifType, campaignId and price gives -1 and not 4, which is 0xfffffffb, so the else
        // branch runs.
        return if (mask0 == 0xfffffe03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PushNotificationInfo(
                    notifType = notifType ?: throw Util.missingProperty("notifType", "notifType", reader),
                    campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
                    price = price,
                    originalPrice = originalPrice,
                    cartId = cartId,
                    storeId = storeId,
                    offer = offer,
                    droplistProduct = droplistProduct,
                    store = store)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PushNotificationInfo> = this.constructorRef ?:
            PushNotificationInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, SDataPNOffer::class.java,
                    SDataPNDroplistProduct::class.java, SDataPNStore::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing mask tells the synthetic constructor which parameters take their
            // defaults (a set bit means default), and the final null fills the marker slot. Every
            // default here is null, so both paths produce the same field values.
            localConstructor.newInstance(notifType ?: throw Util.missingProperty("notifType", "notifType", reader),
                    campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader), price, originalPrice, cartId, storeId, offer,
                    droplistProduct, store, mask0, null)
        }
    }

    /**
     * Every field name is written even when its value is null. Whether a null pair appears in the
     * output is left to the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: PushNotificationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifType")
        stringAdapter.toJson(writer, value.notifType)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value.campaignId)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("originalPrice")
        nullableDoubleAdapter.toJson(writer, value.originalPrice)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value.cartId)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("offer")
        nullableSDataPNOfferAdapter.toJson(writer, value.offer)
        writer.name("droplistProduct")
        nullableSDataPNDroplistProductAdapter.toJson(writer, value.droplistProduct)
        writer.name("store")
        nullableSDataPNStoreAdapter.toJson(writer, value.store)
        writer.endObject()
    }
}
