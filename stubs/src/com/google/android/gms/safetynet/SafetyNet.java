// Stand-in for Play services SafetyNet (not served): only the members the app calls.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {}

    public static SafetyNetClient getClient(Activity activity) { return new SafetyNetClient(); }
}
