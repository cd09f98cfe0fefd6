/*
 * Shows the onboarding welcome screen, where the user picks a preference from a dropdown, signs
 * in, registers, or goes straight to the onboarding carousel. onCreateView records the screen view
 * and inflates the binding, and onViewCreated then wires it up, so that order must hold. Sign-in
 * and registration both start LoginActivity through loginLauncher, and the carousel is reached
 * from there only on RESULT_OK, while the primary button goes there directly.
 */
package com.ixdabex.honeyandroid.ui.onboarding

import analytics.SdataTracker
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import app.databinding.FilterFormBinding as OnboardingWelcomeFragmentBinding
import java.util.Date
import app.util2.CrashLogger
import app.util2.LogLevel
import login.AuthScreen
import app.ui.common2.NavTarget
import app.onboarding.OnboardingPrefsViewModel
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext

class OnboardingWelcomeFragment: Fragment() {

    private lateinit var binding: OnboardingWelcomeFragmentBinding

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A completed login or registration goes on to the carousel it was asked for.
        if (it.resultCode == android.app.Activity.RESULT_OK) navigateToCarousel()
    }

    /**
     * Resolved lazily by Koin on first use, which here is in onViewCreated.
     */
    private val viewModel by inject<OnboardingPrefsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the fragment has no context, this block is skipped and the dropdown gets no
        // adapter, text or listener.
        context?.let {
            val dropdownAdapter =
                ArrayAdapter(
                    it,
                    R.layout.simple_dropdown_item_view,
                    viewModel.options
                )
            binding.dropdown.setAdapter(dropdownAdapter)
            // Shows the repository's current value as text, and false keeps the change from
            // filtering the list.
            binding.dropdown.setText(viewModel.localUserPreferencesRepository.getCurrent().toString(), false)
            // position indexes viewModel.options, the same list given to the adapter, so the saved
            // item is the one shown in that row.
            binding.dropdown.setOnItemClickListener { _, _, position, _ ->
                viewModel.localUserPreferencesRepository.addHistoryItem(viewModel.options[position])
            }
        }

        binding.tertiaryButton.setOnClickListener {
            continueOnboarding(false)
        }

        binding.secondaryButton.setOnClickListener {
            continueOnboarding(true)
        }

        binding.primaryButton.setOnClickListener { navigateToCarousel() }
    }

    private fun navigateToCarousel() {
        // Expects the activity's R.id.content container to hold a NavHostFragment, otherwise the
        // cast throws.
        val navHost = requireActivity().supportFragmentManager.findFragmentById(R.id.content)
            as NavHostFragment
        val navController = navHost.navController
        navController.navigate(
            R.id.action_onboardingWelcomeFragment_to_onboardingCarouselFragment
        )
    }

    fun continueOnboarding(isRegister: Boolean) {
        // Returns without launching when the fragment is not attached.
        val context = context ?: return
        val intent = Intent(context, LoginActivity::class.java).apply {
            // Sign-in leaves is_register absent rather than false.
            if (isRegister) {
                putExtra("is_register", true)
            }
            putExtra(
                "target_directions",
                NavTarget.ONBOARDING_CAROUSEL as? Parcelable
            )
            putExtra(
                "login_source",
                AuthScreen.ONBOARDING.value
            )
        }
        loginLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // record the screen view only when the screen changes
        val sdataTracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "onboarding_welcome_carousel"
        // Example: coming from "home", previousScreen becomes "home" and currentScreen becomes
        // this name, and recreating the view while still on this screen tracks nothing.
        if (screenName != sdataTracker.currentScreen) {
            val date = Date()
            sdataTracker.previousScreen = sdataTracker.currentScreen
            sdataTracker.currentScreen = screenName
            sdataTracker.currentScreenStart = date
            sdataTracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_welcome_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
