/*
 * Password strength levels, declared from EMPTY through WEAK and FAIR to STRONG.
 */
package app.ui.avatar

enum class PasswordStrength {
    EMPTY,
    WEAK,
    FAIR,
    STRONG
}
