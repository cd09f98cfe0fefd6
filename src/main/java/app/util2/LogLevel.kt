package app.util2

/**
 * Severity levels; CrashLogger maps each one to a message prefix.
 */
enum class LogLevel {
    BREADCRUMB, INFO, WARN, ERROR
}
