/*
 * Lazily created process-wide logger that writes error and warning messages to Android's Log under
 * the FirebasePerformance tag, and only while enabled is true, which it is not by default.
 * Messages with arguments go through String.format in Locale.ENGLISH, so numbers do not follow the
 * device locale.
 */
package app.perf.log;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    public final AnalyticsContext logger;

    public PerfLogger() {
        AnalyticsContext analyticsContext;
        // Creates the shared AnalyticsContext once under its class lock, so every PerfLogger holds
        // the same one.
        synchronized (AnalyticsContext.class) {
            if (AnalyticsContext.INSTANCE == null) {
                AnalyticsContext.INSTANCE = new AnalyticsContext();
            }
            analyticsContext = AnalyticsContext.INSTANCE;
        }
        this.logger = analyticsContext;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str, Object... objArr) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, str, objArr);
        }
    }

    public final void error(String str, Object... objArr) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, str, objArr);
            Log.e("FirebasePerformance", message);
        }
    }

    public final void verbose() {
        if (this.enabled) {
            // Nothing is emitted at this level.
        }
    }

    public final void info(String str, Object... objArr) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, str, objArr);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warn(String str, Object... objArr) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, str, objArr);
            Log.w("FirebasePerformance", message);
        }
    }
}
