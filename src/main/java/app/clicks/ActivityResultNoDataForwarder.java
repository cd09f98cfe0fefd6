/*
 * Passes an activity result to the stored login result handler with a null Facebook callback, so
 * the handler gets the result code and intent but has no callback to report through.
 */
package app.clicks;

import android.content.Intent;

import callbacks.CallbackRegistry;

public final class ActivityResultNoDataForwarder implements CallbackRegistry.ResultCallback {
    public final LoginResultHandler handler;

    public ActivityResultNoDataForwarder(LoginResultHandler LoginResultHandler) {
        this.handler = LoginResultHandler;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        LoginResultHandler handler = ActivityResultNoDataForwarder.this.handler;
        handler.handleResult(resultCode, data, null);
    }
}
