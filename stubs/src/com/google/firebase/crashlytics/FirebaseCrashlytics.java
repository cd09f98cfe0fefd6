// Stand-in for Firebase Crashlytics (crash reporting, not served by the registry): only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private boolean collectionEnabled;
    private String userId;

    public static FirebaseCrashlytics getInstance() { return instance; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setUserId(String id) { userId = id; }

    /** Keeps the breadcrumb in the device log; no report is uploaded. */
    public void log(String message) { if (collectionEnabled) Log.i("Crashlytics", message); }

    public void recordException(Throwable throwable) { if (collectionEnabled) Log.w("Crashlytics", throwable); }
}
