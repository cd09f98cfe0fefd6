/*
 * Shows the profile screen as a RecyclerView menu whose entries depend on login state and the
 * stored country, and routes each entry's click to in-app navigation, a web page, login, email or
 * a logout dialog. onCreateView inflates the layout, installs the delegate adapter and observers,
 * then calls buildMenu, which runs again whenever user state or the view model's refresh signal
 * fires. Actions that need an account start LoginActivity through loginLauncher with a
 * target_directions extra, and the launcher's callback reads that extra from the result to
 * continue to the gold page, notifications or wallet. Web pages opened through webLauncher can ask
 * for a gold-only refetch on return.
 */
package com.ixdabex.honeyandroid.ui.profile

import analytics.SdataTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import login.AuthScreen as AuthAction
import app.ui2.BaseActionBarFragment
import app.databinding.ListBinding
import androidx.databinding.DataBindingUtil
import app.adapter.ClassDelegate
import app.adapter.Item
import profilelist.ChoiceItem
import profilelist.ProfileListItemView
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.sdata.events.AppProfileInteraction
import com.ixdabex.honeyandroid.ui.debug.DebugActivity
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import app.ui.common2.NavTarget as ProfileFragmentOrigin
import app.reward.ui.OptionDialogFragment
import app.reward.ui.RewardIconSelector
import app.ui.divider.ThickDividerItem
import app.ui.divider.ThickDividerView
import app.profile.ProfileFooterItem
import app.profile.ProfileFooterView
import app.profile.ui.ProfileGoldItem
import app.profile.ui.ProfileGoldView
import app.util2.LogLevel
import app.util2.CrashLogger
import app.storefront.model.OptionDialogFragmentSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import profile.AccountHeaderView
import profile.DividerDecoration
import profile.NotificationsNavAction
import profile.ProfilePageItem
import profile.WebNavAction
import profile.ProfileViewModel
import repository.ExternalLinks
import app.repository.LocalUserPreferencesRepository
import navigation.navigateSafely as navigateSafe
import java.util.ArrayList
import java.util.Date

/**
 * Implements OptionDialogFragment.ActionListener; the confirmation shown by logoutClick puts the
 * logout text on its right button and the cancel text on its left.
 */
class ProfileFragment : BaseActionBarFragment(), OptionDialogFragment.ActionListener {

    /**
     * Koin-provided view model that holds user state, preferences, the cache and the menu LiveData
     * shared by every click handler below.
     */
    val viewModel: ProfileViewModel by viewModel()

    /**
     * After the base class runs, profile data is reset and a screen view is recorded for this
     * screen.
     */
    override fun clearSecureFlag() {
        super.clearSecureFlag()
        viewModel.resetProfileData()

        val tracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "profile_support"
        // A screen view is recorded only when the tracker's current screen differs, so repeated
        // calls while already on this screen send nothing.
        if (screenName != tracker.currentScreen) {
            val date = Date()
            // The current screen moves into previousScreen before being overwritten, so the
            // tracker keeps one step of history plus a start time for the new screen.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
    }

    /**
     * Clears the observed user and drops every cache entry; setting the user LiveData to null is
     * what observers of the user see as the logged-out state.
     */
    override fun onRightButtonClick() {
        val source = AuthAction.PROFILE.value
        viewModel.userRepository.setEmail(source)
        viewModel.user.value = null
        viewModel.storage.getCache().invalidateAll()
    }

    /**
     * Cancelling the logout dialog needs no action.
     */
    override fun onLeftButtonClick() {}

    // resolved from Koin on every access
    val stringResolver = object : Lazy<RewardIconSelector> {
        override val value: RewardIconSelector
            get() = GlobalContext.get().get()

        // Always reports true even though nothing is cached, because value fetches a
        // RewardIconSelector from Koin on each read.
        override fun isInitialized(): Boolean = true
    }

    /**
     * Shared by the wallet, notifications, gold and plain login flows; only a RESULT_OK result
     * whose data carries a known target continues anywhere.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // set when login was started on the way to a specific destination
        val directionsId = result.data?.getParcelableExtra<ProfileFragmentOrigin>("target_directions")
        if (result.resultCode == Activity.RESULT_OK) {
            // A null or unrecognised target, as from loginClick, which sends none, leaves the user
            // on this screen, where the user-state observer rebuilds the menu.
            when (directionsId) {
                ProfileFragmentOrigin.HONEY_GOLD -> openHoneyGold()
                ProfileFragmentOrigin.NOTIFICATIONS -> openNotificationSettings()
                ProfileFragmentOrigin.WALLET -> findNavController().navigateSafe(
                    ActionOnlyNavDirections(R.id.action_profile_fragment_to_wallet_moved_fragment)
                )
                else -> {}
            }
        }
    }

    /**
     * Used for web pages whose closing may change gold data; any other result code is ignored.
     */
    private val webLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == ProfileViewModel.RESULT_REFETCH_USER) {
            // Refetches only the gold data, with an empty completion callback.
            viewModel.fetchGoldOnly {}
        }
    }

    /**
     * Listeners for each of the profile list items.
     */
    val headerItem = ProfileGoldItem(::onHoneyGoldClick)
    /**
     * The navigation action IDs used here must exist on the profile destination in the nav graph.
     */
    private val supportClick: () -> Unit = {
        findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_profile_fragment_to_support_fragment))
    }
    /**
     * Logged-out users are sent to login with WALLET as the target, so a successful login lands on
     * the same wallet destination.
     */
    private val walletClick: () -> Unit = {
        if (viewModel.isUserLoggedIn()) {
            findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_profile_fragment_to_wallet_moved_fragment))
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(
                "login_instructions",
                resources.getString(R.string.login_from_profile_wallet_instructions)
            )
            intent.putExtra("target_directions", ProfileFragmentOrigin.WALLET as Parcelable)
            intent.putExtra("login_source", AuthAction.PROFILE_WALLET.value)
            loginLauncher.launch(intent)
        }
    }
    /**
     * Both guards must pass before the dialog is shown: the fragment has to be attached and the
     * user logged in, otherwise the click does nothing.
     */
    private val logoutClick: () -> Unit = {
        if (isAdded) {
            if (viewModel.isUserLoggedIn()) {
                context?.let {
                    val confirmSettings = OptionDialogFragmentSettings(
                        iconId = R.drawable.warning_line,
                        title = it.resources.getString(R.string.profile_logout_dialog_confirm_title),
                        subtitle = it.resources.getString(R.string.profile_logout_dialog_subtitle),
                        content = "",
                        leftButtonText = it.resources.getString(R.string.profile_logout_dialog_cancel_button),
                        rightButtonText = it.resources.getString(R.string.profile_logout_dialog_logout_button)
                    )
                    // The dialog goes into childFragmentManager, so its button callbacks reach
                    // this fragment as the ActionListener.
                    OptionDialogFragment.newInstance(confirmSettings).show(childFragmentManager, "")
                }
            }
        }
    }
    /**
     * Starts login with no target_directions, so on success the launcher callback takes no
     * navigation branch.
     */
    private val loginClick: () -> Unit = {
        if (isAdded) {
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                intent.putExtra(
                    "login_instructions",
                    it.resources.getString(R.string.login_from_profile_instructions_default)
                )
                intent.putExtra("login_source", AuthAction.PROFILE.value)
                loginLauncher.launch(intent)
            }
        }
    }
    /**
     * Records the interaction first, then opens the profile settings web page through webLauncher
     * so a refetch result on return can refresh gold data.
     */
    private val editProfileClick: () -> Unit = {
        SdataTracker.fillAndSend(AppProfileInteraction("edit_profile"))
        val intent = Intent(context, HoneyWebActivity::class.java)
        intent.putExtra("url", "https://www.shopping-app.example/settings")
        intent.putExtra("webViewTitle", context?.resources?.getString(R.string.profile_profile_title)
                ?: "")
        webLauncher.launch(intent)
    }
    /**
     * Opens the legal section through the nav graph.
     */
    private val legalClick: () -> Unit = {
        findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_profile_fragment_to_legal_fragment))
    }
    /**
     * Tracks the imprint screen the same way as clearSecureFlag, then navigates to a web page
     * whose URL path includes the current country segment from ExternalLinks.
     */
    private val imprintClick: () -> Unit = {
        // Record the imprint as a screen view
        val tracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "profile_legal_imprint"
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
        val title = resources.getString(R.string.web_legal_imprint_app_bar_title)
        val url = "https://www.shopping-app.example/" + ExternalLinks.countryPath() + "/imprint?text"
        val destination = WebNavAction(url, title)
        findNavController().navigateSafe(destination)
    }
    /**
     * Opens the settings section through the nav graph.
     */
    private val settingsClick: () -> Unit = {
        findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_profile_fragment_to_settings_fragment))
    }
    /**
     * Logged-out users log in first with NOTIFICATIONS as the target, so success opens
     * notification settings via the launcher callback.
     */
    private val notificationsClick: () -> Unit = {
        if (viewModel.isUserLoggedIn()) openNotificationSettings()
        else {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(
                "login_instructions",
                resources.getString(R.string.login_from_profile_instructions_default)
            )
            intent.putExtra("target_directions", ProfileFragmentOrigin.NOTIFICATIONS as Parcelable)
            intent.putExtra("login_source", AuthAction.PROFILE.value)
            loginLauncher.launch(intent)
        }
    }
    /**
     * Does nothing if the fragment has no context.
     */
    private val emailSupportClick: () -> Unit = {
        context?.let {
            // ACTION_SENDTO with a mailto URI limits handlers to email apps, while recipients,
            // subject and body come from the extras below.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(it.resources.getString(R.string.honey_support_email))
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                it.resources.getString(R.string.email_subject)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                it.resources.getString(R.string.email_body, "3.19.0(111276)")
            )
            try {
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        it.resources.getString(R.string.send_mail)
                    )
                )
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(
                    it,
                    it.resources.getString(R.string.profile_error_no_email_client_message),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
    private val debugClick: () -> Unit = { startActivity(Intent(context, DebugActivity::class.java)) }

    /**
     * Picks the channel shown first: US users get ALL, every other country EMAIL, passed to the
     * destination as the enum's name string.
     */
    private fun openNotificationSettings() {
        val defaultChannel =
            if (viewModel.preferences.getCurrent() == LocalUserPreferencesRepository.Country.UNITED_STATES) {
                NotificationsFragment.NotificationChannel.ALL
            } else {
                NotificationsFragment.NotificationChannel.EMAIL
            }
        findNavController().navigateSafe(NotificationsNavAction(defaultChannel.name))
    }

    /**
     * The interaction is sent before the login check, so it is recorded for logged-in and
     * logged-out users alike.
     */
    private fun onHoneyGoldClick() {
        // track honey gold click in SDATA
        SdataTracker.fillAndSend(AppProfileInteraction("honey_gold"))

        if (viewModel.isUserLoggedIn()) {
            openHoneyGold()
        } else {
            context?.let { activityContext ->
                val intent = Intent(activityContext, LoginActivity::class.java)
                // The instruction text is a resource picked by pickByRegion between a default and
                // a usValue string.
                intent.putExtra(
                    "login_instructions",
                    activityContext.resources.getString(stringResolver.value.pickByRegion(
                        default = R.string.login_from_profile_honey_gold_instructions,
                        usValue = R.string.login_from_profile_honey_gold_instructions_paypal_legal)
                    )
                )
                intent.putExtra("target_directions", ProfileFragmentOrigin.HONEY_GOLD as Parcelable)
                intent.putExtra("login_source", AuthAction.PROFILE_HONEY_GOLD.value)
                loginLauncher.launch(intent)
            }
        }
    }

    /**
     * Launched with plain startActivity rather than webLauncher, so returning from this page
     * triggers no gold refetch.
     */
    private fun openHoneyGold() {
        val intent = Intent(context, HoneyWebActivity::class.java)
        intent.putExtra("url", "https://www.shopping-app.example/" + ExternalLinks.localePath() + "/gold/redeem?text")
        intent.putExtra(
            "webViewTitle",
            context?.resources?.getString(stringResolver.value.pickByRegion(
                default = R.string.profile_honey_gold_title,
                usValue = R.string.paypal_legal_gold_rewards
                )
            )
        )
        intent.putExtra("displaysSensitiveData", true)
        // CLEAR_TOP reuses an existing web activity in the task, dropping any activities above it,
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Builds the profile menu and hands it to the list adapter.
     */
    fun buildMenu() {
        // Order in the list is the order on screen: account header, gold header, thick divider,
        // the main entries, then the footer.
        val menuItems = ArrayList<Item>()
        menuItems.add(ProfilePageItem(ProfilePageItem.PageType.ACCOUNT_USERNAME))
        menuItems.add(headerItem)
        menuItems.add(ThickDividerItem())

        val mainMenuItems = ArrayList<Item>()

        // Edit profile, wallet, and notifications menu items - only shown when logged in
        if (viewModel.isUserLoggedIn()) {
            mainMenuItems.add(
                ChoiceItem(
                    resources.getString(R.string.profile_profile_button),
                    editProfileClick
                )
            )

            // The wallet entry also requires the stored country to be the United States, on top of
            // being logged in.
            if (viewModel.preferences.getCurrent() == LocalUserPreferencesRepository.Country.UNITED_STATES) {
                mainMenuItems.add(
                    ChoiceItem(
                        resources.getString(R.string.profile_wallet_button),
                        walletClick
                    )
                )
            }

            mainMenuItems.add(
                ChoiceItem(
                    resources.getString(R.string.profile_notifications_button),
                    notificationsClick
                )
            )
        }

        // Settings button
        mainMenuItems.add(
            ChoiceItem(
                resources.getString(R.string.profile_settings_button),
                settingsClick
            )
        )

        // Imprint option is only shown for users in Germany
        if (viewModel.preferences.getCurrent() == LocalUserPreferencesRepository.Country.GERMANY) {
            mainMenuItems.add(
                ChoiceItem(
                    resources.getString(R.string.legal_imprint_button),
                    imprintClick
                )
            )
        }

        // Legal and support menu items
        mainMenuItems.add(
            ChoiceItem(
                resources.getString(R.string.profile_legal_button),
                legalClick
            )
        )
        mainMenuItems.add(
            ChoiceItem(
                resources.getString(R.string.profile_support_button),
                supportClick
            )
        )

        // Logout/Login button
        if (viewModel.isUserLoggedIn()) {
            mainMenuItems.add(
                ChoiceItem(
                    resources.getString(R.string.profile_logout_button),
                    logoutClick
                )
            )
        // for logged out users, show login option
        } else {
            mainMenuItems.add(
                ChoiceItem(
                    resources.getString(R.string.profile_login_button),
                    loginClick
                )
            )
        }

        menuItems.addAll(mainMenuItems)
        val bottomMenuItems = ArrayList<Item>()
        bottomMenuItems.add(ProfileFooterItem(emailSupportClick))

        menuItems.addAll(bottomMenuItems)

        // A new MutableLiveData replaces the previous instance on every build, so anything
        // observing the old one keeps the old list.
        viewModel.menuItems = MutableLiveData(menuItems)
        (binding.list.adapter as DiffAdapter).submitItems(menuItems)
    }

    /**
     * Disables the list while the view model reports busy and re-enables it afterwards.
     */
    private fun updateBusy(isBusy: Boolean) {
        binding.list.isEnabled = !isBusy
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView; buildMenu and updateBusy read it, so neither may run before the view
     * exists.
     */
    lateinit var binding: ListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // title and showAppBar are base-class properties, set before the view is returned.
        title = getString(R.string.profile_app_bar_title)
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        showAppBar = true

        // Lifecycle-aware observers only deliver once the view lifecycle reaches STARTED, so these
        // rebuilds cannot run before the adapter below is set.
        viewModel.userRepository.observeUserState().observe(
            viewLifecycleOwner
        ) { buildMenu() }

        viewModel.observeBusy.observe(viewLifecycleOwner, Observer { isBusy -> updateBusy(isBusy) })
        viewModel.refreshMenu.observe(viewLifecycleOwner) { buildMenu() }

        // initialize list view
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
            // The divider decoration is added only when a context exists and the drawable
            // resolves; otherwise the list has no dividers.
            this@ProfileFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.divider) }?.let { dividerDrawable ->
                addItemDecoration(DividerDecoration(dividerDrawable))
            }
            // Each item class that buildMenu creates needs a matching delegate here, so a new row
            // type needs its own ClassDelegate entry.
            adapter = DiffAdapter(
                listOf(
                    ClassDelegate(ChoiceItem::class.java, ProfileListItemView::class.java, this@ProfileFragment),
                    ClassDelegate(ProfileGoldItem::class.java, ProfileGoldView::class.java, this@ProfileFragment),
                    ClassDelegate(ProfilePageItem::class.java, AccountHeaderView::class.java, this@ProfileFragment),
                    ClassDelegate(ProfileFooterItem::class.java, ProfileFooterView::class.java, this@ProfileFragment),
                    ClassDelegate(ThickDividerItem::class.java, ThickDividerView::class.java, this@ProfileFragment)
                )
            )
        }
        // Builds the first menu directly, without waiting for an observer to fire.
        buildMenu()

        focusPageTitle()
        return binding.root
    }
}
