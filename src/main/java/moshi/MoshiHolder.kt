package moshi

import com.squareup.moshi.Moshi

/** The Moshi instance of the feature-monitor (CyriVik) network layer and caches. */
object MoshiHolder {
    val cyriVikMoshi: Moshi = Moshi.Builder().build()
}
