/*
 * Offers one text-logging method; Logger2 names the same class.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.annotation.SuppressLint

class Logger {
    @SuppressLint("LogNotTimber")
    fun log(text: String) {
    }
}

typealias Logger2 = Logger
