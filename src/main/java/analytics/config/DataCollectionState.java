/*
 * Decides once, at construction, whether default data collection is on for one named instance. A
 * preference stored under that name wins. If none is stored, the flag is read from the
 * application's manifest meta-data. If neither source has the key, the value stays true.
 */
package analytics.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import options.FirebaseOptionsProvider;

public final class DataCollectionState {
    public final FirebaseOptionsProvider dependency;
    public final boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String name, FirebaseOptionsProvider provider) {
        Object lock = c0.a_2.a;
        Context storageContext = c0.a_2.e_2.a(context);
        // The file name is the fixed prefix plus the given name, so each name keeps its own flag;
        // mode 0 is private.
        SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        dependency = provider;
        // Checking contains first tells a stored false apart from an absent key, which instead
        // falls through to the manifest.
        boolean contains = preferences.contains("firebase_data_collection_default_enabled");
        boolean enabled = true;
        if (contains) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no stored preference exists
            try {
                // If the package lookup throws NameNotFoundException, the exception is swallowed
                // and enabled keeps its default of true.
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it the metaData bundle is
                    // not filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {}
        }
        dataCollectionEnabled = enabled;
    }
}
