// Stand-in for Firebase Analytics (not served by the registry): only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserProperty(String name, String value) { userProperties.put(name, value); }

    public String currentScreen;

    public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) { currentScreen = screenName; }
}
