/*
 * Runs one of two deferred tasks, chosen by kind. Kind 0 processes a Facebook login response
 * bundle and then completes the request with either the bundle or the FacebookException raised
 * while processing it. Every other kind casts its fields and passes them to a static gauge manager
 * method.
 */
package app.clicks;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.google.firebase.perf.session.gauges.GaugeManager;

import com.google.firebase.perf.v1.ApplicationProcessState;

public final class RequestRunnable implements Runnable {
    // Selects which of the two tasks this runnable performs.
    public final int kind;
    public final Object target;
    public final Object request;
    public final Object values;

    public RequestRunnable(int kind, Object target, Object request, Object values) {
        this.kind = kind;
        this.target = target;
        this.request = request;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GraphRequestHandler requestRunnable = (GraphRequestHandler) target;
                RequestManager.Request loginRequest = (RequestManager.Request) request;
                Bundle bundle = (Bundle) values;
                try {
                    // If processValues throws, the bundle is not passed on; complete gets a null
                    // bundle and the exception instead, so exactly one of the two is non-null.
                    requestRunnable.processValues(bundle, loginRequest);
                    requestRunnable.complete(loginRequest, bundle, null);
                    return;
                } catch (FacebookException e) {
                    requestRunnable.complete(loginRequest, null, e);
                    return;
                }
            default:
                // Other kinds read the three fields as gauge manager, string and process state.
                GaugeManager.c((GaugeManager) this.target, (String) this.request, (ApplicationProcessState) this.values);
        }

    }
}
