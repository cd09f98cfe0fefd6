/*
 * Holds a size constant and a Guava cache with default builder settings.
 */
package net.garrobex

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder

class CacheConfig {

    val maxSize: Int = 100

    val cache: Cache<Any, Any> =
        CacheBuilder.newBuilder().build()
}
