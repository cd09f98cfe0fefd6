package sdata

import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2
import java.util.Date

/**
 * One shared instance, built on first access and reused for every event.
 */
object SDataJsonHolder {
    val moshi: w_2 = w_2.Builder().add(Date::class.java, c_2().nullSafe()).build()
}
