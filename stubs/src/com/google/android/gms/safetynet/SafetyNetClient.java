// Stand-in for Play services SafetyNet (not served): the verify-apps check answers that it is unavailable.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SafetyNetClient {
    public Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled() {
        return Tasks.forException(new UnsupportedOperationException("SafetyNet is not available"));
    }
}
