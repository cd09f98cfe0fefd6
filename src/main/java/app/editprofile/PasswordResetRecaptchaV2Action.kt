/*
 * Sends a password reset through the reCAPTCHA v2 call with the current email and the given email,
 * then reports the result on the sheet. Loading, success and the general error path match the
 * enterprise action. A reCAPTCHA error shows a failure toast instead of launching a challenge.
 */
package app.editprofile

import app.network.Result
import app.ui.common2.RecaptchaCallback.RecaptchaAction
import app.ui.common2.RecaptchaCallback.RecaptchaUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment

class PasswordResetRecaptchaV2Action(
    private val fragment: EditProfileBottomSheetFragment,
    private val email: String,
    private val newEmail: String
) {
    suspend operator fun invoke() {
        fragment.viewModel.isLoading.value = true
        // An empty string is used when the current email is unknown.
        val currentEmail = fragment.viewModel.currentEmail.value.orEmpty()

        val res = fragment.viewModel.emailRepository.sendPasswordResetRecaptchaV2(
            currentEmail,
            email,
        )
        fragment.viewModel.isLoading.value = false
        when (res) {
            is Result.Success -> {
                fragment.activityViewModel.value.errorMessage.value =
                    EditProfileBottomSheetFragment.getSuccessMessage(fragment)
                fragment.dismiss()
            }

            is Result.Failure -> {
                // With no activity the else branch runs, and it shows nothing if the context is
                // also missing.
                if (RecaptchaUtils.isRecaptchaError(res.throwable?.message) && fragment.activity != null) {
                    RecaptchaUtils.showFailureToast(fragment, RecaptchaAction.PASSWORD_RESET)
                } else {
                    fragment.context?.resources?.getString(R.string.edit_profile_password_reset_error_message)
                        ?.let {
                            fragment.showMessage(
                                it,
                                EditProfileBottomSheetFragment.getErrorMessage(fragment, res.throwable?.message),
                            )
                        }
                }
            }
        }
    }
}
