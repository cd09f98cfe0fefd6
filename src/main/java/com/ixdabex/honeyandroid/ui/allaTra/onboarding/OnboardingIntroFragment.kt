/*
 * Shows the first onboarding step, whose two buttons either end the flow or hand the click to a
 * separate handler. onCreate records a screen view on the shared tracker, and onCreateView
 * inflates the layout into binding. onViewCreated then sets the shared view model's step to INTRO
 * and wires the buttons. The view model comes from the host activity's scope, so it is the same
 * instance the activity's own binding is given.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.context.GlobalContext
import androidx.databinding.DataBindingUtil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.SdataTracker
import androidx.fragment.app.Fragment
import com.ixdabex.honeyandroid.R
import app.databinding.ButtonPairBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import app.updates.onboarding.UpdatesOnboardingViewModel
import java.util.Date

class OnboardingIntroFragment : Fragment() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Created on first access without thread synchronization. getSharedViewModel returns the
     * instance scoped to the host activity, the one UpdatesOnboardingActivity also obtains.
     */
    val viewModel: UpdatesOnboardingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UpdatesOnboardingViewModel>()
    }

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: ButtonPairBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.setState(UpdatesOnboardingViewModel.OnboardingStep.INTRO)
        // The hard cast requires the host to be UpdatesOnboardingActivity and throws otherwise.
        // Passing false ends the flow without the pair being finished, which leaves ads enabled.
        binding.primaryButton.setOnClickListener {
            (activity as UpdatesOnboardingActivity).finishWithResult(false)
        }
        binding.secondaryButton.setOnClickListener(app.click.ClickHandler(22, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when Koin has not been started, so this fragment cannot be created before the
        // dependency container is up.
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.get<SdataTracker>()
        // Record the screen view only when the current screen changes.
        if ("onboarding_preferences_start" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "onboarding_preferences_start"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("onboarding_preferences_start")
            CrashLogger.log("ScreenView: " + "onboarding_preferences_start", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ButtonPairBinding>(inflater, R.layout.updates_intro, container, false)
        return binding.root
    }


}
