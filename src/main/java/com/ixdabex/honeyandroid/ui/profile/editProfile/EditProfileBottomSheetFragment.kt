/*
 * Shows a bottom sheet for either changing the account email or resetting the password, depending
 * on the type passed in its navigation arguments. onCreateView reads that type and fills the view
 * model with the matching title, button text, icon and body text. The action button then runs
 * SendEmailAction directly for email, or asks reCAPTCHA to verify a password-reset action with
 * this fragment as the RecaptchaCallback. The success callbacks run a password-reset action; the
 * failure callback opens a v2 challenge activity, whose result returns through recaptchaLauncher.
 * The companion object turns server error codes and the current type into user-facing strings.
 */
package com.ixdabex.honeyandroid.ui.profile.editProfile

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import analytics.SdataTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView
import com.ixdabex.honeyandroid.ui.login.recaptcha.RecaptchaV2ChallengeActivity
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import app.clicks.MultiCallbackAdapter
import app.databinding.LoadingButtonBinding
import app.editprofile.EditProfileBottomSheetArgs
import app.editprofile.EditProfileEmailViewModel
import app.editprofile.EditProfileErrorViewModel
import app.editprofile.ErrorAlertRunnable
import app.editprofile.PasswordResetEnterpriseAction
import app.editprofile.PasswordResetRecaptchaV2Action
import app.editprofile.SendEmailAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.textstate.TextBindingState as LoadingViewConfig
import logging.Logger2
import app.ui.common2.RecaptchaCallback
import com.google.android.gms.recaptcha.Recaptcha as RecaptchaClients
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.tasks.TaskExecutors
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditProfileBottomSheetFragment : BottomSheetDialogFragment(),
    RecaptchaCallback {
    /**
     * Assigned in onCreateView and read by the click handler, the log lines and getSuccessMessage,
     * so none of these may run before onCreateView, or the lateinit access throws.
     */
    lateinit var type: EditProfileBottomSheetType
    /**
     * Assigned in onCreateView and bound to the layout as its loading state.
     */
    lateinit var viewModel: EditProfileEmailViewModel
    private lateinit var binding: LoadingButtonBinding
    private val navArgs: EditProfileBottomSheetArgs by navArgs()
    /**
     * Stays null until setHandle is called; onDestroy detaches it only when it is non-null and
     * otherwise just logs.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    /**
     * Registered as a field initializer because the AndroidX result API must be registered before
     * the fragment is created. A result with no data Intent is dropped; otherwise it is passed to
     * dispatchResult with this fragment as the callback.
     */
    val recaptchaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            activityResult.data?.let { RecaptchaCallback.RecaptchaUtils.dispatchResult(this, it) }
        }

    /** Gets the reCAPTCHA handle (initRecaptchaHandle) that onDestroy detaches. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a success listener is attached, so a failed init is not handled here.
        RecaptchaClients.getClient(requireActivity()).init(EmailLoginFragment.RECAPTCHA_SITE_KEY).addOnSuccessListener(MultiCallbackAdapter(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_profile_bottom_sheet_fragment, container, false)
        binding.lifecycleOwner = this
        viewModel = getViewModel()
        binding.setLoadingState(viewModel)

        // The layout fields below depend on this value, so it must be set before they are filled.
        type = navArgs.editType
        // Skipped when there is no context, which leaves the title, icon and body fields unset.
        context?.resources?.let { resources: Resources ->
            if (type == EditProfileBottomSheetType.EMAIL) {
                viewModel.titleResId.set(R.string.edit_profile_change_email_title)
                viewModel.buttonTextResId.set(R.string.edit_profile_change_email_button)
                viewModel.iconResId.set(R.drawable.email_verified)
            } else {
                viewModel.titleResId.set(R.string.edit_profile_change_password_title)
                viewModel.buttonTextResId.set(R.string.edit_profile_change_password_button)
                viewModel.iconResId.set(R.drawable.lock_change_password)
            }
            // Both types store their body text in emailInput; for PASSWORD, for example, it holds
            // the change-password body string.
            when (type) {
                EditProfileBottomSheetType.EMAIL -> {
                    val description = resources.getString(R.string.edit_profile_change_email_body)
                    viewModel.emailInput.value = description
                }
                EditProfileBottomSheetType.PASSWORD -> {
                    val description =
                        resources.getString(R.string.edit_profile_change_password_body)
                    viewModel.emailInput.value = description
                }
                else -> {}
            }
        }
        val loadingView: LoadingView = binding.loadingView
        loadingView.binding.sectionState = LoadingViewConfig(0)
        // Uses the view's lifecycle, so the loading view stops observing when the view is
        // destroyed.
        loadingView.binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.run {
            setOnShowListener {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } ?: SdataTracker.fillAndSend(
            AppMobileInteraction(
                action = "dialog_is_null_failed_to_set_show_listener",
                subSrc = EditProfileBottomSheetFragment::class.java.canonicalName
            )
        )

        // The secondary button only closes the sheet.
        binding.button.setOnClickListener {
            dismiss()
        }

        // The email path runs in the fragment's lifecycleScope, while the reCAPTCHA callbacks
        // below launch in the view's lifecycle scope.
        binding.actionButton.setOnClickListener {
            // An email change is sent at once; a password reset is first checked by reCAPTCHA.
            if (type == EditProfileBottomSheetType.EMAIL) lifecycleScope.launch { SendEmailAction(this@EditProfileBottomSheetFragment)() }
            else RecaptchaCallback.RecaptchaUtils.verifyActionWithRecaptcha(requireActivity(), RecaptchaCallback.RecaptchaAction.PASSWORD_RESET, this)
        }
    }

    /**
     * Posts the alert to the UI thread so it can be called from any thread. When the fragment is
     * detached, the message is dropped.
     */
    fun showMessage(message: String?, helpText: String?) {
        activity?.let {
            it.runOnUiThread(ErrorAlertRunnable(it, message, helpText, this))
        }
    }

    /**
     * Exposes the stored handle to the RecaptchaCallback contract, so the shared reCAPTCHA code
     * can read it back.
     */
    override val handle: RecaptchaHandle?
        get() = recaptchaHandle

    override fun setHandle(handle: RecaptchaHandle?) {
        this.recaptchaHandle = handle
    }

    /**
     * Detaches the handle before super.onDestroy. Both listeners are empty, so the detach result
     * is ignored, and nothing happens when the activity is already gone.
     */
    override fun onDestroy() {
        activity?.let {
            recaptchaHandle?.let { handle ->
                RecaptchaClients.getClient(it).detachHandle(handle)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { }
                    .addOnFailureListener { }
            }
                ?: Logger2.log("clearUpRecaptchaResource called and the RecaptchaHandle was null")
        }
        super.onDestroy()
    }

    override fun onRecaptchaSuccess(
        action: RecaptchaCallback.RecaptchaAction,
        tokenMap: Map<String, String>
    ) {
        // Missing entries become empty strings; a map holding only "recaptcha_token" gives a v2
        // token of "".
        val recaptchaToken: String = tokenMap["recaptcha_token"] ?: ""
        val recaptchaV2Token = tokenMap["recaptcha_failed_token"]
        // viewLifecycleOwner throws when there is no view, so a result that arrives after the view
        // is destroyed is ignored.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                PasswordResetRecaptchaV2Action(
                    this@EditProfileBottomSheetFragment,
                    recaptchaToken,
                    recaptchaV2Token ?: ""
                )()
            }
        }
    }

    /**
     * Only PASSWORD_RESET starts an action here; the fragment is passed in both of the first and
     * third constructor slots.
     */
    override fun onRecaptchaSuccessLinked(
        action: RecaptchaCallback.RecaptchaAction,
        tokenMap: LinkedHashMap<String, String>
    ) {
        when (action) {
            RecaptchaCallback.RecaptchaAction.PASSWORD_RESET -> {
                val recaptchaToken: String = tokenMap["recaptcha_token"] ?: ""
                if (view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        PasswordResetEnterpriseAction(
                            this@EditProfileBottomSheetFragment,
                            recaptchaToken,
                            this@EditProfileBottomSheetFragment
                        )()
                    }
                }
            }
            else -> {
                // The token is logged as "<redacted>" when present and as null when absent, so its
                // value never reaches the log.
                Logger2.log(
                    "handleRecaptchaEnterpriseSuccess :: Successfully got a reCAPTCHA token for EditProfileBottomSheetType: $type :: action: ${action?.actionName} :: token: ${tokenMap["recaptcha_token"]?.let { "<redacted>" }}"
                )
            }
        }
    }

    /**
     * For PASSWORD_RESET, a failed check falls back to the interactive v2 challenge; other actions
     * are only logged.
     */
    override fun onRecaptchaFailed(action: RecaptchaCallback.RecaptchaAction, tokenMap: Map<String, String>?) {
        when (action) {
            RecaptchaCallback.RecaptchaAction.PASSWORD_RESET -> {
                // Fall back to the reCAPTCHA v2 challenge screen.
                activity?.let { context ->
                    val challengeAction = RecaptchaCallback.RecaptchaAction.PASSWORD_RESET
                    // Becomes "" when the map is null or lacks the key.
                    val failedRecaptchaToken = tokenMap?.get("recaptcha_token") ?: ""
                    val intent = Intent(context.applicationContext, RecaptchaV2ChallengeActivity::class.java)
                    intent.putExtra("url", "https://www.shopapp.example/mobile/recaptcha")
                    intent.putExtra(
                        "title",
                        context.getString(R.string.recaptcha_verification_v2_challenge_title)
                    )
                    intent.putExtra("recaptchaAction", challengeAction.actionName)
                    intent.putExtra("failedRecaptchaToken", failedRecaptchaToken)
                    // The challenge result comes back through recaptchaLauncher and is dispatched
                    // to this callback again.
                    recaptchaLauncher.launch(intent)
                } ?: run {
                    // onRecaptchaFailedWithoutToken also shows nothing without an activity, so
                    // this branch ends with no visible feedback.
                    onRecaptchaFailedWithoutToken(RecaptchaCallback.RecaptchaAction.ERROR)
                }
            }
            else -> {
                Logger2.log(
                    "handleRecaptchaEnterpriseError :: Failed to get a reCAPTCHA token for EditProfileBottomSheetType: $type :: action: ${action.actionName} :: "
                )
            }
        }
    }

    override fun onRecaptchaFailedWithoutToken(action: RecaptchaCallback.RecaptchaAction) {
        activity?.let {
            // The toast is shown only while the fragment is attached to an activity.
            RecaptchaCallback.RecaptchaUtils.showFailureToast(this, action)
        }
    }

    companion object {
        /**
         * Groups server error codes into three messages. For example, "RequestThrottled" gives the
         * throttled message, while null or any unknown code gives the unexpected-error message.
         * Returns "" when the fragment has no context.
         */
        fun getErrorMessage(fragment: EditProfileBottomSheetFragment, error: String?): String {
            return fragment.context?.resources?.let { resources: Resources ->
                when (error) {
                    "InvalidCredentials", "AlreadyExists" -> {
                        resources.getString(R.string.edit_profile_error_invalid_credentials_message)
                    }
                    "RequestThrottledError", "RequestThrottled" -> {
                        resources.getString(R.string.edit_profile_error_throttled_request_message)
                    }
                    else -> {
                        resources.getString(R.string.edit_profile_error_unexpected_unknown_message)
                    }
                }
            } ?: ""
        }

        /**
         * Reads fragment.type, so it must not be called before onCreateView. For PASSWORD it
         * returns the change-password email subject string. Returns "" without a context.
         */
        fun getSuccessMessage(fragment: EditProfileBottomSheetFragment): String {
            return fragment.context?.let { context ->
                when (fragment.type) {
                    EditProfileBottomSheetType.EMAIL -> {
                        context.resources.getString(R.string.edit_profile_change_email_success_message)
                    }
                    EditProfileBottomSheetType.PASSWORD -> {
                        context.resources.getString(R.string.edit_profile_change_password_email_subject)
                    }
                }
            } ?: ""
        }

        const val DEFAULT_VALUE = 0
    }

    val activityViewModel = sharedViewModel<EditProfileErrorViewModel>()
}
