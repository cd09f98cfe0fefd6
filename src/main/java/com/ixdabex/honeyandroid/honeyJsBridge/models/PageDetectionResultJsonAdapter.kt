/*
 * Converts PageDetectionResult to and from a JSON object. Reading collects each known key into a
 * local and records which constructor fields were seen in a bit mask. It then builds the result
 * through the plain constructor when all seven were present, or through a cached reflective
 * default-argument constructor otherwise. findSavingsEnabled is not a constructor parameter, so it
 * is assigned on the finished object in both paths. Writing emits all eight names in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PageDetectionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageDetectionResult>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches below.
     * The last entry is the body property, not a constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FIND_SAVINGS", "PRODUCT", "CHECKOUT_CONFIRM", "PAYMENTS", "IS_FS_COMPATIBLE", "SHOPIFY_FIND_SAVINGS", "CART_PRODUCT", "findSavingsEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "_findSavings")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "findSavingsEnabled")

    @Volatile
    private var constructorRef: Constructor<PageDetectionResult>?  = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PageDetectionResult"})"

    override fun fromJson(reader: JsonReader): PageDetectionResult {
        var _findSavings: Boolean? = null
        var product: Boolean? = null
        var checkoutConfirm: Boolean? = null
        var payments: Boolean? = null
        var findSavingsCompatible: Boolean? = null
        var shopifyFindSavings: Boolean? = null
        var cartProduct: Boolean? = null
        var findSavingsEnabled: Boolean? = null
        // Bits 0–6 start set and each is cleared when its key is read. A set bit tells the
        // default-argument constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _findSavings = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    product = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    checkoutConfirm = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    payments = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    findSavingsCompatible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    shopifyFindSavings = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    cartProduct = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                // This key touches no mask bit because it is applied after construction.
                7 -> {
                    findSavingsEnabled = booleanAdapter.fromJson(reader)
                    // A null read here is rejected with unexpectedNull instead of keeping the
                    // default.
                    if (findSavingsEnabled == null) {
                        throw unexpectedNull("findSavingsEnabled",
                                "findSavingsEnabled",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0–6 cleared, which means all seven keys appeared.
        // pageDetectionAvailable is not passed and takes its default of true.
        if (mask0 == -128) {
            val result = PageDetectionResult(
                    _findSavings,
                    product,
                    checkoutConfirm,
                    payments,
                    findSavingsCompatible,
                    shopifyFindSavings,
                    cartProduct,
            )
            // Assigns only if the key appeared; otherwise the stored value stays false. The right
            // side reads the getter, so with the force flag on, an absent key stores true.
            result.findSavingsEnabled = findSavingsEnabled ?: result.findSavingsEnabled
            return result
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PageDetectionResult>? = constructorRef
            if (localConstructor == null) {
                // The eight boxed Boolean parameter types include pageDetectionAvailable, followed
                // by the int mask and the marker type.
                localConstructor = PageDetectionResult::class.java.getDeclaredConstructor(java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef  = localConstructor
            }
            // For example, if only FIND_SAVINGS and PRODUCT were read, mask0 is -4. Bits 2–7 stay
            // set, so those parameters use their defaults: false for the flags and true for
            // pageDetectionAvailable.
            val result = localConstructor!!.newInstance(
                    _findSavings,
                    product,
                    checkoutConfirm,
                    payments,
                    findSavingsCompatible,
                    shopifyFindSavings,
                    cartProduct,
                    null,
                    mask0,
                    null
            )
            result.findSavingsEnabled = findSavingsEnabled ?: result.findSavingsEnabled
            return result
        }
    }

    /**
     * findSavingsEnabled is written through its getter, so the force flag can write true.
     * pageDetectionAvailable is never written.
     */
    override fun toJson(writer: JsonWriter, value_: PageDetectionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FIND_SAVINGS")
        nullableBooleanAdapter.toJson(writer, value_._findSavings)
        writer.name("PRODUCT")
        nullableBooleanAdapter.toJson(writer, value_.product)
        writer.name("CHECKOUT_CONFIRM")
        nullableBooleanAdapter.toJson(writer, value_.checkoutConfirm)
        writer.name("PAYMENTS")
        nullableBooleanAdapter.toJson(writer, value_.payments)
        writer.name("IS_FS_COMPATIBLE")
        nullableBooleanAdapter.toJson(writer, value_._findSavingsCompatible)
        writer.name("SHOPIFY_FIND_SAVINGS")
        nullableBooleanAdapter.toJson(writer, value_._shopifyFindSavings)
        writer.name("CART_PRODUCT")
        nullableBooleanAdapter.toJson(writer, value_.cartProduct)
        writer.name("findSavingsEnabled")
        booleanAdapter.toJson(writer, value_.findSavingsEnabled)
        writer.endObject()
    }
}
