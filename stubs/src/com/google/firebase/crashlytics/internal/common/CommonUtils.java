// Stand-in for Firebase Crashlytics (crash reporting, not served by the registry): only the members the app calls.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;
import java.io.File;

public class CommonUtils {
    /** A device counts as rooted when its build is signed with test keys or an su binary exists. */
    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        return new File("/system/app/Superuser.apk").exists() || new File("/system/xbin/su").exists();
    }
}
