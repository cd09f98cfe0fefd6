package login

/**
 * Validation state of the email login form.
 */
data class LoginFormState(
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false,
    val passwordIsLargerThanEight: Boolean = false,
    val passwordHasUpperAndLowerCase: Boolean = false,
    val passwordHasNumberAndSymbol: Boolean = false
)
