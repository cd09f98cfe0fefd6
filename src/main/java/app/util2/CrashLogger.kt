/*
 * Formats a message with a label chosen by its LogLevel and records it in the Firebase Crashlytics
 * log, which is attached to later crash reports.
 */
package app.util2

import app.repository.UserPreferences as SettingsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.context.GlobalContext

/**
 * A lightweight centralized logger to capture diagnostic breadcrumbs.
 */
object CrashLogger {
    private val _settingsRepository: SettingsRepository by lazy { GlobalContext.get().get<SettingsRepository>() }

    @JvmStatic
    fun log(message: String, level: LogLevel) {
        // The when covers every LogLevel value, so adding a level requires a new branch; WARN with
        // "x" gives "Warn: x".
        val formattedMessage = when (level) {
            LogLevel.BREADCRUMB -> "Breadcrumb: $message"
            LogLevel.INFO -> "Info: $message"
            LogLevel.WARN -> "Warn: $message"
            LogLevel.ERROR -> "Error: $message"
        }
        FirebaseCrashlytics.getInstance().log(formattedMessage)
    }
}
