/*
 * Declares a cache of product fragments that is observed through a nullable StateFlow and edited
 * by id.
 */
package app.repository

import app.store2.ProductDisplayFragment
import kotlinx.coroutines.flow.StateFlow

interface ShoppingCache{

    fun observeCachedUpdates(): StateFlow<MutableList<ProductDisplayFragment>?>
    fun addUpdate(product:ProductDisplayFragment)
    fun removeUpdate(productId:String)
}
