package com.ixdabex.honeyandroid.honeyJsBridge

/** The checkout screen's handle on its JS bridge session; the bridge's log reports are read against it. */
class JavaScriptBridgeHolder
