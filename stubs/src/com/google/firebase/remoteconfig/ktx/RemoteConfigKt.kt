// Stand-in for Firebase Remote Config KTX (not served by the registry): only the members the app calls.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsBuilder {
    var minimumFetchIntervalInSeconds: Long = 43200
}

fun remoteConfigSettings(init: RemoteConfigSettingsBuilder.() -> Unit): FirebaseRemoteConfigSettings {
    val values = RemoteConfigSettingsBuilder().apply(init)
    return FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(values.minimumFetchIntervalInSeconds).build()
}
