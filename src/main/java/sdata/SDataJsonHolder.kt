package sdata

import em.w_2
import fm.c_2

/**
 * One shared instance, built on first access and reused for every event.
 */
object SDataJsonHolder {
    val moshi: w_2 = w_2.a_2().let { builder ->
        builder.b(c_2().nullSafe())
        w_2(builder)
    }
}
