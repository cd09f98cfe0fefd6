/*
 * One shared JSON media type with a UTF-8 charset, parsed once.
 */
package app.api.media

import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    @JvmField
    val JSON = "application/json; charset=UTF-8".toMediaType()
}
