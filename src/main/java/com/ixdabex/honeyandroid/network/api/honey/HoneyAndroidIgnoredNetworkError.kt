/*
 * Same shape as HttpResponseError: an IOException whose message is "statusCode: body".
 */
package com.ixdabex.honeyandroid.network.api.honey

import java.io.IOException

data class HoneyAndroidIgnoredNetworkError(
  val statusCode: Int,
  val body: String?,
) :
  IOException("$statusCode: $body")
