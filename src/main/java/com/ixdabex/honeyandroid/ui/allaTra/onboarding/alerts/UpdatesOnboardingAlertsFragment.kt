/*
 * Shows the notifications step of onboarding, where either button moves on to the loading step.
 * onCreate records the screen view, onCreateView inflates the layout into binding, and
 * onViewCreated sets the shared view model's step to ALERTS and wires the buttons. The primary
 * button differs only in calling toggleNotifications on the view model first; the secondary button
 * skips that call.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding.alerts

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.context.GlobalContext
import androidx.databinding.DataBindingUtil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.SdataTracker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixdabex.honeyandroid.R
import app.databinding.OnboardingBaseBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import app.updates.onboarding.UpdatesOnboardingViewModel
import java.util.Date

class UpdatesOnboardingAlertsFragment : Fragment() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Declared nullable, so calls go through ?.; the shared instance belongs to the host activity
     * and outlives this fragment.
     */
    private val viewModel: UpdatesOnboardingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UpdatesOnboardingViewModel>()
    }

    /**
     * Assigned in onCreateView, which the lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: OnboardingBaseBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.setState(UpdatesOnboardingViewModel.OnboardingStep.ALERTS)
        binding.primaryButton.setOnClickListener {
            // Toggled before navigating, while this fragment is still the current destination. The
            // loading step that both buttons reach then ends the flow with true after its delay.
            viewModel?.toggleNotifications()
            findNavController().navigate(R.id.action_alertsFragment_to_loadingFragment)
        }
        binding.secondaryButton.setOnClickListener {
            findNavController().navigate(R.id.action_alertsFragment_to_loadingFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if Koin has not been started, so the tracker lookup below never sees a missing
        // container.
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.get<SdataTracker>()
        // Record the screen view only when the current screen changes.
        if ("onboarding_preferences_notifications" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "onboarding_preferences_notifications"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("onboarding_preferences_notifications")
            CrashLogger.log("ScreenView: " + "onboarding_preferences_notifications", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<OnboardingBaseBinding>(inflater, R.layout.updates_alerts, container, false)
        return binding.root
    }


}
