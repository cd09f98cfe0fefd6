package com.ixdabex.honeyandroid.honeyJsBridge

import android.annotation.SuppressLint

internal class Logger {
    /**
     * The body is empty, so logged text goes nowhere.
     */
    @SuppressLint("LogNotTimber")
    fun log(text: String) {
    }
}
