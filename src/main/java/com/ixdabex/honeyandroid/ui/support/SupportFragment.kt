/*
 * Shows the support screen. onCreateView records the screen view in the shared tracker, sets the
 * app bar title and inflates the layout, and then onViewCreated wires the two buttons.
 */
package com.ixdabex.honeyandroid.ui.support

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.BaseActionBarFragment
import app.clicks3.ClickHandler
import intents.IntentUtils
import com.ixdabex.honeyandroid.R
import app.util2.CrashLogger
import app.util2.LogLevel
import app.databinding.FaqBinding as SupportFragmentBinding
import org.koin.core.context.GlobalContext
import analytics.SdataTracker as ScreenTracker
import java.util.Date

class SupportFragment :
    BaseActionBarFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: SupportFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any kind without its own branch opens the support email.
        binding.secondButton.setOnClickListener(ClickHandler(28, this))
        // The FAQ address comes from a string resource.
        binding.firstButton.setOnClickListener {
            openURL(getString(R.string.support_faq_url))
        }
    }

    /**
     * If resolveIntent returns null, no activity is started.
     */
    private fun openURL(url: String) =
        IntentUtils.resolveIntent(activity, childFragmentManager, Uri.parse(url))?.also { startActivity(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Record the screen view only when the current screen changes
        val screenName = "profile_support"
        // The tracker comes from the global Koin container, so currentScreen carries over between
        // fragments.
        val screenTracker = GlobalContext.get().get<ScreenTracker>()
        // For example, arriving from profile_wallet_moved sets previousScreen to that name and
        // currentScreen to profile_support, while recreating this view when it is already current
        // skips tracking.
        if (screenName != screenTracker.currentScreen) {
            val date = Date()
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = screenName
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }

        title = getString(R.string.support_app_bar_title)

        binding = SupportFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        focusPageTitle()
        return binding!!.root
    }
}
