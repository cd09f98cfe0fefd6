// Stand-in for Play services SafetyNet (not served): only the members the app calls.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    interface VerifyAppsUserResponse {
        boolean isVerifyAppsEnabled();
    }
}
