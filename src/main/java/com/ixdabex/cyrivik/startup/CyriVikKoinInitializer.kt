package com.ixdabex.cyrivik.startup

import android.content.Context

import app.support.j_2

import androidx.startup.Initializer

/**
 * App Startup initializer that stores the application context for the feature monitor.
 */
class CyriVikKoinInitializer : Initializer<Any> {
    /**
     * Stores the application context rather than the given one, so the stored reference outlives
     * any single component.
     */
    override fun create(context: Context): Any {
        j_2.H = context.applicationContext
        return j_2.G
    }

    /**
     * No other initializer is required to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
