/*
 * Passes each boolean result, unchanged, to the host activity's onVisibilityChanged. The host is
 * fixed when the callback is constructed.
 */
package app.ui2;

import app.lifecycle.ActivityCallback;
import com.ixdabex.honeyandroid.BaseActivity;

public final class VisibilityCallback implements ActivityCallback {
    public final BaseActivity host;

    public VisibilityCallback(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean output) {
        BaseActivity activity = this.host;
        activity.onVisibilityChanged(output);
    }
}
