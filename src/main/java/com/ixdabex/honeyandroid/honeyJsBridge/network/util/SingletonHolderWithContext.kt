/*
 * Lazily creates one T per holder, with double-checked locking so concurrent callers share a
 * single instance.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.util

import android.content.Context

open class SingletonHolderWithContext<T>(creator: (Context) -> T) {
    private var creator: ((Context) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(context: Context): T = instance ?: synchronized(this) {
        val i2 = instance
        if (i2 == null) {
            // The creator gets the application context, not the caller's.
            val created = creator!!(context.applicationContext)
            instance = created
            // Dropping creator after success lets whatever it captured be collected.
            creator = null
            created
        } else {
            i2
        }
    } as T
}
