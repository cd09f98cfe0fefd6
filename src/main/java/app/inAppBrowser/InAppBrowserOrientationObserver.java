/*
 * Fixes the in-app browser activity's orientation while an observed flag is true, and restores the
 * default orientation passed in when it is false.
 */
package app.inAppBrowser;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity;

public final class InAppBrowserOrientationObserver implements Observer<Object> {
    public final HoneyInAppBrowserActivity activity;
    public final int defaultOrientation;

    public InAppBrowserOrientationObserver(HoneyInAppBrowserActivity activity2, int defaultOrientation2) {
        this.activity = activity2;
        this.defaultOrientation = defaultOrientation2;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a non-null Boolean; anything else throws ClassCastException
        // or NullPointerException here.
        Boolean testing = (Boolean) value;
        HoneyInAppBrowserActivity activity2 = this.activity;
        // 5 is ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        activity2.setRequestedOrientation(testing.booleanValue() ? 5 : this.defaultOrientation);
    }
}
