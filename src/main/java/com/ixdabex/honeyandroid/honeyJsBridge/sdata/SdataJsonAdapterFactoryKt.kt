/*
 * Builds the Moshi polymorphic adapter factory that honeyJsBridgeSdataMoshi registers for
 * NetworkSdataEvent. When an event is written as the base type, Moshi looks up its class among the
 * registered subtypes and writes a "code" property with that subtype's label. When reading, the
 * "code" value picks the class to decode into. No fallback adapter is set, so an unregistered
 * class or an unknown label makes Moshi throw instead of producing output. Labels must be
 * distinct, because withSubtype rejects a label that is already registered.
 */
@file:JvmName("SdataJsonAdapterFactoryKt")

package com.ixdabex.honeyandroid.honeyJsBridge.sdata

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesClick
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesComplete
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesCompleteTest
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesCompleteTracking
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesDebug
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesShow
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutCartPriceReport
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutCartProducts
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutConfirmDetected
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutStoreSessionStarted
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent as NetworkSdataEvent

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Example: an AppWebViewCheckoutApplyCodesClick is written with "code": "app100006", and JSON
 * whose code is app100014 is read as AppWebViewCheckoutCartProducts; the order of registration
 * does not matter.
 */
val honeyJsBridgeSdataJsonAdapterFactory: PolymorphicJsonAdapterFactory<NetworkSdataEvent> = PolymorphicJsonAdapterFactory.of(NetworkSdataEvent::class.java, "code")
    .withSubtype(AppWebViewCheckoutApplyCodesClick::class.java, "app100006")
    .withSubtype(AppWebViewCheckoutApplyCodesComplete::class.java, "app100001")
    .withSubtype(AppWebViewCheckoutApplyCodesCompleteTest::class.java, "app100007")
    .withSubtype(AppWebViewCheckoutApplyCodesCompleteTracking::class.java, "app100008")
    .withSubtype(AppWebViewCheckoutApplyCodesDebug::class.java, "app100009")
    .withSubtype(AppWebViewCheckoutApplyCodesShow::class.java, "app100010")
    .withSubtype(AppWebViewCheckoutConfirmDetected::class.java, "app100012")
    .withSubtype(AppWebViewCheckoutCartPriceReport::class.java, "app100013")
    .withSubtype(AppWebViewCheckoutStoreSessionStarted::class.java, "app100011")
    .withSubtype(AppWebViewCheckoutCartProducts::class.java, "app100014")
