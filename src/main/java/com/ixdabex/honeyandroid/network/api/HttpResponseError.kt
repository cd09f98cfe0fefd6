/*
 * An IOException carrying a status and body; its message reads like "404: null".
 */
package com.ixdabex.honeyandroid.network.api

import java.io.IOException

data class HttpResponseError(val statusCode: Int, val body: String?) :
  IOException("$statusCode: $body")
