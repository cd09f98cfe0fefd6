/*
 * I/O exception whose message joins status and body, e.g. "404: null" when the body is null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import java.io.IOException

data class HttpResponseError(val statusCode: Int, val body: String?) :
    IOException("$statusCode: $body")
