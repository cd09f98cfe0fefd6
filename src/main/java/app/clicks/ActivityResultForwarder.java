/*
 * Forwards an activity result from the callback registry to the stored login result handler. The
 * Facebook login callback given at construction goes with it, so the handler can report the
 * outcome through that callback.
 */
package app.clicks;

import android.content.Intent;

import com.facebook.FacebookCallback;
import app.login.FacebookLoginCallback;

import callbacks.CallbackRegistry;

public final class ActivityResultForwarder implements CallbackRegistry.ResultCallback {
    public final LoginResultHandler handler;
    public final FacebookCallback callback;

    public ActivityResultForwarder(LoginResultHandler LoginResultHandler, FacebookLoginCallback facebookCallback) {
        this.handler = LoginResultHandler;
        this.callback = facebookCallback;
    }

        /**
         * Sends the result code and intent unchanged, plus the stored callback, to handleResult.
         */
        @Override
        public final void onActivityResult(int resultCode, Intent data) {
            LoginResultHandler handler = ActivityResultForwarder.this.handler;
            handler.handleResult(resultCode, data, callback);
    }
}
