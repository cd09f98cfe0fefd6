/*
 * Enum of sign-up actions, each carrying its string value.
 */
package analytics2

enum class SignUpAction(val value: String) {
    COMPLETE_SIGN_UP("complete_sign_up"),
    CONTINUE("continue"),
}
