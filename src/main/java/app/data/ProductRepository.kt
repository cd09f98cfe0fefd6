/*
 * Fetches one product by id from the Honey data service, with no caching. loadProduct sends a
 * single-id request through safeApiCall on the IO dispatcher and reduces the returned list to one
 * product result.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetProductIdsReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Product
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.ProductMetaInput
import kotlinx.coroutines.Dispatchers

class ProductRepository(private val honeyApi: HoneyApi) : ProductSource {

    override suspend fun loadProduct(productId: String): ResultWrapper<Product> {
        val result = honeyApi.safeApiCall(Dispatchers.IO) {
            honeyApi.honeyDataService.getProductByIds(
                GetProductIdsReq(
                    productIds = listOf(productId),
                    meta = ProductMetaInput(true),
                ),
            )
        }
        // Errors pass their throwable through unchanged; on success only the first product is used
        // and any others are ignored.
        return when (result) {
            is ResultWrapper.Error -> ResultWrapper.Error(result.throwable)
            is ResultWrapper.Success -> {
                val productItem = result.value.firstOrNull()
                if (productItem != null) {
                    ResultWrapper.Success(productItem)
                } else {
                    // An empty list counts as a failure, so a Success returned here always holds
                    // an actual product.
                    ResultWrapper.Error(Exception("Product not found"))
                }
            }
        }
    }
}
