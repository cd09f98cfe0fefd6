package com.ixdabex.cyrivik.startup

import android.content.Context

import miveren.DiskCyriVikCache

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
        DiskCyriVikCache.appContext = context.applicationContext
        return Unit
    }

    /**
     * No other initializer is required to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
