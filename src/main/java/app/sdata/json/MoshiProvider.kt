package app.sdata.json

import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2
import java.util.Date

object MoshiProvider {
    @JvmField
    val moshi: w_2 =
        w_2.Builder()
            .add(SdataEventAdapters.sdataEventAdapter)
            .add(Date::class.java, c_2().nullSafe())
            .build()
}
