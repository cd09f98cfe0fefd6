/*
 * IOException carrying a status code and body; a null body prints as null, e.g. 404: null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import java.io.IOException

data class HoneyAndroidIgnoredNetworkError(
    val statusCode: Int,
    val body: String?
) : IOException("$statusCode: $body")
