package app.sdata.json

import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2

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
