/*
 * Shows a generic modal telling the user that the wallet has moved. onCreate builds a ResourceIds
 * holding one drawable and three string ids and sets the app bar title. onCreateView records the
 * screen view, inflates generic_modal and binds that ResourceIds to it. onViewCreated gives the
 * action button its click handler.
 */
package com.ixdabex.honeyandroid.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import app.util2.CrashLogger
import app.util2.LogLevel
import app.databinding.ActionBinding as GenericModalBinding
import core.resources.ResourceIds
import org.koin.core.context.GlobalContext
import analytics.SdataTracker as ScreenTracker
import java.util.Date

class WalletMovedFragment : BaseActionBarFragment() {
    lateinit var binding: GenericModalBinding
    /**
     * Built in onCreate, which runs before onCreateView binds it.
     */
    lateinit var viewModel: ResourceIds

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(app.click.ClickHandler(28, this))
    }

    private fun close() {
        // Goes up one destination in the navigation graph.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments in order: image, title text, detail text and button label.
        viewModel = ResourceIds(
            R.drawable.wallet
            ,
            R.string.wallet_moved_looking_for_saved_payment_title
            ,
            R.string.wallet_moved_if_youve_saved_wallet_detail
            ,
            R.string.wallet_moved_view_on_website_button
        )

        title = getString(R.string.wallet_moved_app_bar_title)

        focusPageTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Record the screen view only when the current screen changes
        val screenName = "profile_wallet_moved"
        val screenTracker = GlobalContext.get().get<ScreenTracker>()
        // A repeat of the current screen, such as recreating this view, is not tracked again.
        if (screenName != screenTracker.currentScreen) {
            val date = Date()
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = screenName
            screenTracker.currentScreenStart = date
            screenTracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.generic_modal, container, false)
        // The layout reads its image and texts from the ResourceIds bound here.
        binding.setViewModel(viewModel)
        // Lets LiveData in the binding follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
