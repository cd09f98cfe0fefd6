package app.sdata.json

import em.w_2
import fm.c_2

object MoshiProvider {
    @JvmField
    val moshi: w_2 =
        w_2(
            w_2.a_2().apply {
                a(SdataEventAdapters.sdataEventAdapter)
                b(c_2().nullSafe())
            }
        )
}
