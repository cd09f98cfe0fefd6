package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Logs a caught throwable and hands it to the crash reporter. */
object ErrorLogger {
    fun log(t: Throwable) {
        Logger2.error(t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
