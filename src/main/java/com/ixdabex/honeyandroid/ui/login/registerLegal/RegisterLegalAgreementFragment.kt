/*
 * Shows the registration legal-agreements screen. It records a screen view with the tracker unless
 * the tracker already shows this screen, then inflates a data-bound layout tied to the legal view
 * model. Policy links open through IntentUtils. The check boxes and cancel button hand off to
 * click dispatchers that receive this fragment. The close button goes through the activity's back
 * handling.
 */
package com.ixdabex.honeyandroid.ui.login.registerLegal

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.SdataTracker
import app.databinding.UnderlinedButtonsBinding
import app.ui.legal.LegalAgreementViewModel
import intents.IntentUtils
import app.util2.CrashLogger
import app.util2.LogLevel
import login.LoginSharedViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * A [Fragment] subclass that displays a registration page with Legal Agreement Buttons
 */
class RegisterLegalAgreementFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding : UnderlinedButtonsBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Koin scopes this model to the fragment, while authViewModel below is scoped to the host
     * activity and shared with the activity's other fragments.
     */
    val legalViewModel : LegalAgreementViewModel by viewModel()
    
    val authViewModel by sharedViewModel<LoginSharedViewModel>()

    /**
     * When resolveIntent returns null nothing is started, so a tap on a link that resolves to
     * nothing is silently ignored.
     */
    fun openLink(url: String) {
        IntentUtils.resolveIntent(requireContext(), childFragmentManager, Uri.parse(url))?.let { startActivity(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        get<SdataTracker>().let {
            // Records the screen view only when the current screen changes
            if("register_legal_agreements" != it.currentScreen){
                val date = Date()
                // The old screen must be copied before currentScreen is overwritten, or
                // previousScreen would equal the new screen.
                it.previousScreen = it.currentScreen
                it.currentScreen = "register_legal_agreements"
                // The start time is taken only when the screen changes, so recreating the view on
                // the same screen keeps the earlier start.
                it.currentScreenStart = date
                it.networkSDataRepository.trackScreen("register_legal_agreements")
                CrashLogger.log("ScreenView: " + "register_legal_agreements", LogLevel.BREADCRUMB)
            }
        }
        binding = DataBindingUtil.inflate<UnderlinedButtonsBinding>(inflater, R.layout.register_legal_agreements, container, false)

        binding.setViewModel(legalViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views;
        // tying it to viewLifecycleOwner stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.firstLink.setOnClickListener { openLink(AppSource.Companion.openCookiesPolicy) }
        binding.secondLink.setOnClickListener { openLink(AppSource.Companion.openPrivacyPolicy) }
        binding.thirdLink.setOnClickListener { openLink(AppSource.Companion.openTermsOfUse) }
        binding.openUsePolicy.setOnClickListener { openLink(AppSource.Companion.openUsePolicy) }
        // A legal box enables the accept button (ClickDispatcher 12), which then submits to the
        // shared view model and finishes (ClickDispatcher 13).
        binding.checkBox.setOnClickListener(app.clicks.ClickDispatcher(12, this))
        binding.secondCheckBox.setOnClickListener(app.clicks.ClickDispatcher(12, this))
        binding.cancelButton.setOnClickListener(app.clicks2.ClickDispatcher(13, this))
        // Closing uses the activity's back handling rather than finishing the activity directly.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }

        return binding.root
    }

}
