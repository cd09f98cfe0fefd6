package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands a caught throwable to the crash reporter. */
object ErrorReporter {
    fun report(t: Throwable) = FirebaseCrashlytics.getInstance().recordException(t)
}
