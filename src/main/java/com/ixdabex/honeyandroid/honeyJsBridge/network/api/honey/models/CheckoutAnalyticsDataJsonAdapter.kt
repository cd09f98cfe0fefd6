package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader as n_2
import com.squareup.moshi.JsonWriter as s_2
import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.internal.Util as c_2

class CheckoutAnalyticsDataJsonAdapter(
    moshi: w_2,
) : k_2<CheckoutAnalyticsData>() {
    private val options: n_2.a_2 = n_2.a_2.a("data", "meta")

    /**
     * This adapter takes any JSON value for data. Only null is rejected, further down.
     */
    private val anyAdapter: k_2<Any> =
        moshi.c(Any::class.java, emptySet(), "data")

    private val checkoutAnalyticsMetaDataAdapter: k_2<CheckoutAnalyticsMetaData> =
        moshi.c(CheckoutAnalyticsMetaData::class.java, emptySet(), "meta")

    override fun fromJson(reader: n_2): CheckoutAnalyticsData {
        // The local is named dataValue, but errors name it data_ with JSON key data.
        var dataValue: Any? = null
        var meta: CheckoutAnalyticsMetaData? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.A(options)) {
                // A null data throws here even though Any could hold it.
                0 ->
                    dataValue =
                        anyAdapter.fromJson(reader) ?: throw c_2.j(
                            "data_",
                            "data",
                            reader
                        )
                1 ->
                    meta =
                        checkoutAnalyticsMetaDataAdapter.fromJson(reader) ?: throw c_2.j(
                            "meta",
                            "meta",
                            reader
                        )
                -1 -> {
                    reader.Z()
                    reader.skipValue()
                }
            }
        }
        reader.j()
        // Arguments are passed by position, so they must stay in the order data, then meta.
        return CheckoutAnalyticsData(
            dataValue ?: throw c_2.e("data_", "data", reader),
            meta ?: throw c_2.e("meta", "meta", reader),
        )
    }

    override fun toJson(writer: s_2, value_: CheckoutAnalyticsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.o("data")
        anyAdapter.toJson(writer, value_.data)
        writer.o("meta")
        checkoutAnalyticsMetaDataAdapter.toJson(writer, value_.meta)
        writer.l()
    }

    /**
     * 43 is the exact length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(
        43
    ) { append("GeneratedJsonAdapter(").append("CheckoutAnalyticsData").append(')') }
}
