/*
 * Shows the notification settings screen for the channel named by the navigation argument: an
 * index of push and email categories, a list of email toggles, or a list of push toggles headed by
 * a banner when system notifications are off. updateItems builds the rows for that channel and
 * submits them to a delegate adapter, whose row views call back into the click, toggle and
 * settings handlers held here. Toggles go to addNotificationChanged in the view model's scope.
 * Opening system settings sets pushSubscribed, so on return onStart compares the system permission
 * with the stored state, reports any change, stores it and rebuilds the push list.
 */
package com.ixdabex.honeyandroid.ui.profile.notifications

import app.notifications.addNotificationChanged
import analytics.SdataTracker
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import com.ixdabex.honeyandroid.sdata.events.PNOSPermissions
import app.databinding.ListBinding
import androidx.databinding.DataBindingUtil
import app.decoration.DividerDecoration
import kotlinx.coroutines.launch
import app.util2.CrashLogger
import app.util2.LogLevel
import app.notifications.NotificationCategoryAction
import app.notifications.NotificationCategoryItem
import app.notifications.NotificationCategoryView
import app.notifications.NotificationItemModel
import app.notifications.NotificationItemView
import app.notifications.NotificationsDisabledItem
import app.notifications.NotificationsDisabledView
import app.notifications.NotificationsFragmentArgs
import app.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import ui.clearItemDecorations
import util.areNotificationsEnabled
import java.util.Date

class NotificationsFragment : BaseActionBarFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView; onViewCreated and updateItems both read it, so neither may run
     * before the view is inflated.
     */
    private lateinit var binding: ListBinding
    private val viewModel: NotificationsViewModel by viewModel()
    /**
     * notificationCategory is compared as a plain string with NotificationChannel names, so only
     * the exact values EMAIL, PUSH or ALL select a specific list.
     */
    private val args: NotificationsFragmentArgs by navArgs()
    override fun onStart() {
        super.onStart()
        // Re-check the system notification permission after returning from the settings screen
        if (viewModel.pushSubscribed.value == true) {
            context?.let {
                val enableChecked = it.areNotificationsEnabled()
                // emailSubscribed holds the last permission state seen, first written in
                // onViewCreated; the event and rebuild fire only when the system value differs,
                // e.g. false stored and true now sends "enabled" and stores true.
                if (viewModel.emailSubscribed.value != enableChecked) {
                    SdataTracker.fillAndSend(PNOSPermissions(if (enableChecked) "enabled" else "disabled"))
                    viewModel.mutableEmailSubscribed.value = enableChecked
                    // Only the push list shows the disabled banner, so other channels need no
                    // rebuild.
                    if (args.notificationCategory == NotificationChannel.PUSH.name) updateItems()
                }
            }
        }
    }
    /**
     * Row callback for the category index; it receives the category name and navigates with
     * NotificationCategoryAction built from it.
     */
    private val categoryClickHandler = { categoryName: String ->
        findNavController().navigate(
            NotificationCategoryAction(
                categoryName
            )
        )
    }
    private val itemToggleHandler: (NotificationCategory, Boolean, Boolean) -> Unit = { notificationItem, email, enabled ->
        viewModel.viewModelScope.launch {
            addNotificationChanged(
                email,
                viewModel,
                notificationItem,
                enabled
            )
        }
    }
    /**
     * Opens the system notification settings page for this app's package in a new task.
     */
    private val settingsIntentHandler = {
        val intent = Intent()
        val packageName: String? = context?.packageName
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        viewModel.mutablePushSubscribed.value = true
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        stateBundle: Bundle?
    ): View {
        // The tracker comes from the global Koin container rather than being injected into this
        // class.
        val sdataTracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "notification_settings"
        // Record the screen view only when the current screen changes
        if (screenName != sdataTracker.currentScreen) {
            val date = Date()
            sdataTracker.previousScreen = sdataTracker.currentScreen
            sdataTracker.currentScreen = screenName
            sdataTracker.currentScreenStart = date
            sdataTracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
        // Any category string other than EMAIL or PUSH, including ALL, gets the generic title.
        title = if (args.notificationCategory == NotificationChannel.EMAIL.name) getString(R.string.email_notifications_title)
        else if (args.notificationCategory == NotificationChannel.PUSH.name) getString(R.string.push_notifications_title)
        else getString(R.string.notifications_app_bar_title)
        focusPageTitle()
        binding = DataBindingUtil.inflate(inflater, R.layout.notifications_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        context?.apply {
            // Dividers are drawn only on the category index; every other list has any existing
            // decorations cleared.
            if (args.notificationCategory == NotificationChannel.ALL.name) {
                ContextCompat.getDrawable(this, R.drawable.divider)?.let {
                    binding.list.addItemDecoration(DividerDecoration(it))
                }
            } else {
                binding.list.clearItemDecorations()
            }
        }
        // Each delegate pairs an item class with the view class that renders it; updateItems only
        // emits these three item types.
        val delegates = listOf(
            ClassDelegate(NotificationCategoryItem::class.java, NotificationCategoryView::class.java, this),
            ClassDelegate(NotificationItemModel::class.java, NotificationItemView::class.java, this),
            ClassDelegate(NotificationsDisabledItem::class.java, NotificationsDisabledView::class.java, this)
        )
        // The adapter must exist before updateItems runs, since that method casts it to
        // DiffAdapter to submit the list.
        binding.list.adapter = DiffAdapter(delegates)

        updateItems()
        val isEnabled = context?.areNotificationsEnabled() ?: false
        // Seeds the stored permission state so onStart has a baseline to compare with after a trip
        // to settings.
        viewModel.mutableEmailSubscribed.value = isEnabled
    }

    /**
     * Rebuilds the whole row list for the current channel and hands it to the adapter; called from
     * onViewCreated and again from onStart when the permission changes.
     */
    fun updateItems() {
        val items =
            when (args.notificationCategory) {
                NotificationChannel.ALL.name -> {
                    mutableListOf(
                        NotificationCategoryItem(NotificationChannel.PUSH, categoryClickHandler),
                        NotificationCategoryItem(NotificationChannel.EMAIL, categoryClickHandler)
                    )
                }
                NotificationChannel.EMAIL.name -> {
                    mutableListOf(
                        NotificationItemModel(NotificationCategory.DROPLIST, itemToggleHandler, true),
                        NotificationItemModel(NotificationCategory.STORES, itemToggleHandler, true),
                        NotificationItemModel(NotificationCategory.REWARDS, itemToggleHandler, true),
                        NotificationItemModel(NotificationCategory.MARKETING, itemToggleHandler, true),
                        NotificationItemModel(NotificationCategory.OFFERS, itemToggleHandler, true),
                        NotificationItemModel(NotificationCategory.FEEDBACK, itemToggleHandler, true)
                    )
                }
                NotificationChannel.PUSH.name -> {
                    val newItems = mutableListOf<Item>()
                    // When system notifications are off the settings banner is put first, e.g.
                    // four rows with it, three without.
                    val enableChecked = context?.areNotificationsEnabled() ?: false
                    if (!enableChecked) {
                        newItems.add(NotificationsDisabledItem(settingsIntentHandler))
                    }
                    newItems.addAll(listOf(
                        NotificationItemModel(NotificationCategory.DROPLIST, itemToggleHandler, false),
                        NotificationItemModel(NotificationCategory.STORES, itemToggleHandler, false),
                        NotificationItemModel(NotificationCategory.OFFERS, itemToggleHandler, false)
                    ))
                    newItems
                }
                else -> {
                    // Unrecognised category values fall back to the same index shown for ALL.
                    mutableListOf(
                        NotificationCategoryItem(NotificationChannel.PUSH, categoryClickHandler),
                        NotificationCategoryItem(NotificationChannel.EMAIL, categoryClickHandler)
                    )
                }
            }

        (binding.list.adapter as DiffAdapter).submitItems(items)
    }

    /**
     * Values are matched by name against the navigation argument, so renaming one changes which
     * screen a given argument opens.
     */
    enum class NotificationChannel { EMAIL, PUSH, ALL }

    /**
     * The email list uses all six values; the push list uses only DROPLIST, STORES and OFFERS.
     */
    enum class NotificationCategory {
        DROPLIST,
        STORES,
        OFFERS,
        REWARDS,
        MARKETING,
        FEEDBACK
    }
}
