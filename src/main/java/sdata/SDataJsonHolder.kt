/*
 * Shared Moshi instance for events, writing Date values as RFC 3339 strings and passing nulls
 * through.
 */
package sdata

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

object SDataJsonHolder {
    val moshi: Moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
}
