/*
 * Builds one shared Moshi instance that registers sdataEventAdapter and converts Dates to and from
 * RFC 3339 strings, with null Dates allowed.
 */
package app.sdata.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

object MoshiProvider {
    /**
     * Lets Java code read moshi as a plain static field instead of calling a getter.
     */
    @JvmField
    val moshi: Moshi =
        Moshi.Builder()
            .add(SdataEventAdapters.sdataEventAdapter)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
}
