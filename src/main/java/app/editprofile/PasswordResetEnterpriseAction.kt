/*
 * Sends a password reset request through the enterprise reCAPTCHA call and updates the sheet from
 * the result. On success the success message goes to the activity view model and the sheet closes.
 * On failure, a reCAPTCHA error launches the challenge when an intent and resources are available.
 * Any other failure shows the reset error title along with the error details.
 */
package app.editprofile

import android.content.Intent
import app.network.Result
import app.ui.common2.RecaptchaCallback.RecaptchaAction
import app.ui.common2.RecaptchaCallback.RecaptchaUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment

class PasswordResetEnterpriseAction(
    private val fragment: EditProfileBottomSheetFragment,
    private val email: String,
    private val resultFragment: EditProfileBottomSheetFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.isLoading.value = true

        // A missing current email is sent as an empty string.
        val currentEmail = fragment.viewModel.currentEmail.value.orEmpty()
        val res =
            fragment.viewModel.emailRepository.sendPasswordResetRecaptchaEnterprise(currentEmail, email)
        // Cleared before branching, so loading ends for both results.
        fragment.viewModel.isLoading.value = false
        when (res) {
            is Result.Success -> {
                fragment.activityViewModel.value.errorMessage.value =
                    EditProfileBottomSheetFragment.getSuccessMessage(fragment)
                fragment.dismiss()
            }

            is Result.Failure -> {
                // Built from resultFragment before the error check, so it is created even when it
                // is not launched; it may be null.
                val recaptchaIntent: Intent? = RecaptchaUtils.createIntent(
                    resultFragment,
                    RecaptchaAction.PASSWORD_RESET,
                    email,
                )

                val resources = resultFragment.context?.resources
                if (RecaptchaUtils.isRecaptchaError(res.throwable?.message) && recaptchaIntent != null && resources != null) {
                    fragment.recaptchaLauncher.launch(recaptchaIntent)
                } else {
                    // Nothing is shown if the fragment has no context.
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
