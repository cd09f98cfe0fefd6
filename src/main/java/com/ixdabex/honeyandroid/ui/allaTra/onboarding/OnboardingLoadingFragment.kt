/*
 * Shows the closing onboarding step: it sets the shared view model's step to FINISH, waits three
 * seconds and ends the flow with a true result. Two screen views are recorded along the way:
 * onboarding_preferences_customize in onCreate and onboarding_loading in onCreateView. After a
 * first creation the tracker therefore holds onboarding_loading as current and the customize name
 * as previous. The current-screen check keeps either name from being sent twice in a row.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.context.GlobalContext
import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.SdataTracker
import androidx.fragment.app.Fragment
import app.databinding.BaseSimpleBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import app.updates.onboarding.UpdatesOnboardingViewModel
import java.util.Date

class OnboardingLoadingFragment : Fragment() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Same activity-scoped instance the other steps use, created lazily on first access without
     * synchronization.
     */
    private val viewModel: UpdatesOnboardingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UpdatesOnboardingViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.setState(UpdatesOnboardingViewModel.OnboardingStep.FINISH)
        // The callback runs on the main thread after 3000 ms. If the fragment is detached by then,
        // activity is null, the as? cast yields null and no result is set.
        Handler(Looper.getMainLooper()).postDelayed(({
            (activity as? UpdatesOnboardingActivity)?.finishWithResult(true)
        }), 3000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.get<SdataTracker>()
        // Record the screen view only when the current screen changes.
        if ("onboarding_preferences_customize" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "onboarding_preferences_customize"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("onboarding_preferences_customize")
            CrashLogger.log("ScreenView: " + "onboarding_preferences_customize", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs after onCreate, so on a first creation this check sees
        // onboarding_preferences_customize as current. It then records onboarding_loading on top
        // of it, moving customize into previousScreen.
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.get<SdataTracker>()
        // Record the screen view only when the current screen changes.
        if ("onboarding_loading" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "onboarding_loading"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("onboarding_loading")
            CrashLogger.log("ScreenView: " + "onboarding_loading", LogLevel.BREADCRUMB)
        }
        // The binding is not kept, because nothing in this fragment touches the views after
        // inflation.
        return DataBindingUtil.inflate<BaseSimpleBinding>(inflater, R.layout.updates_loading, container, false).root
    }


}
