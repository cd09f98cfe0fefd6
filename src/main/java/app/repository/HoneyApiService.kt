package app.repository

import app.network.HoneyApi2
import app.network.ProductApi

/** The REST operations of [HoneyApi2] under the name the product repository calls them by. */
fun HoneyApi2.service(): ProductApi = productApi()
