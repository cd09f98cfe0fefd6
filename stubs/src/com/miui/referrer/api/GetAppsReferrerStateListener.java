// Stands in for the Xiaomi GetApps referrer library's listener, which the attribution SDK implements
// (the library itself is not in the build, so the SDK finds no referrer client and skips it).
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
