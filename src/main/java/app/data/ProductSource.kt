/*
 * Abstracts loading a product by ID, where a successful result may carry null.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Product

interface ProductSource {
    suspend fun loadProduct(productId: String): ResultWrapper<Product?>
}
