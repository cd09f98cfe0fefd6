package sdata

import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2

/**
 * One shared instance, built on first access and reused for every event.
 */
object SDataJsonHolder {
    val moshi: w_2 = w_2.a_2().let { builder ->
        builder.b(c_2().nullSafe())
        w_2(builder)
    }
}
