/*
 * Shows the stores of one category and lets the user open a store or follow or unfollow it.
 * Navigation arguments supply the tracking event and store tag given to the view model, and the
 * list adapter gets two click handlers. A follow click stores the store, action, position and
 * tracking event in fields, then either acts at once or shows a ConfirmDialogFragment. The
 * dialog's buttons call back into resumePendingAction or cancelPendingFollow, which read those
 * same fields. A successful follow result, and every resume, redraws the list.
 */
package com.ixdabex.honeyandroid.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.main.core.BaseFragment
import app.main.core.StoreDirections
import app.main.core.analytics.trackFollow
import app.main.core.analytics.trackUnfollow
import app.main.core.data.network.result.Resource
import app.main.core.databinding.StoresCategoryFragmentBinding
import app.main.core.metrics.ScreenTracker
import app.main.core.ui.dialog.ConfirmDialogFragment
import app.main.core.ui.stores.CategoryStoresAdapter
import app.main.core.ui.stores.PendingAction
import app.main.core.ui.stores.StoreListObserver
import app.main.core.ui.stores.StoresCategoryArgs
import app.main.core.ui.stores.StoresCategoryViewModel
import app.main.core.ui.tracking.TrackingEvent
import app.main.core.user.StoreFollowManager
import app.data.UserSession
import navigation.navigateSafely
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput
import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput.UserFollowAction
import com.ixdabex.honeyandroid.api.honey.resource.Status

class StoresCategoryFragment : BaseFragment(), ConfirmDialogFragment.Listener {
    private lateinit var binding: StoresCategoryFragmentBinding
    private val categoryViewModel: StoresCategoryViewModel by viewModels()
    private val argumentsViewModel: StoresCategoryArgs by navArgs()
    /**
     * These five fields are written by FollowActionHandler on each follow click and read later by
     * the dialog callbacks. Nothing here clears them, so they keep the last click's values.
     */
    private var pendingAction: PendingAction? = null
    private var selectedStore: StoreBasicInfo? = null
    private var selectedAction: UserFollowAction? = null
    private var selectedPosition: Int? = null
    private var trackingEvent: TrackingEvent? = null

    private val followClickListener = FollowActionHandler()
    private val exploreClickListener = ExploreClickHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ScreenTracker.trackScreen("filter_modal_categories")
        binding = StoresCategoryFragmentBinding.inflate(layoutInflater, container, false).apply {
            // Data-bound LiveData in the layout updates only while this fragment's view is the
            // lifecycle owner.
            lifecycleOwner = viewLifecycleOwner
        }
        // This must happen in onCreateView because onViewCreated, which runs afterwards, passes
        // this event to the adapter.
        categoryViewModel.trackingEvent = TrackingEvent(
            "tab option result",
            argumentsViewModel.parentTrackingEventName,
            argumentsViewModel.category,
            argumentsViewModel.subcategory,
            categoryViewModel.trackingSource
        )
        // Both the fragment and the view model get the same store tag from the navigation
        // arguments.
        storeTag = argumentsViewModel.storeTag
        categoryViewModel.storeTag.value = argumentsViewModel.storeTag
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each resume, so rows show the latest follow state.
        binding.categoryStoresList.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Explore clicks open a store page and follow clicks go through the confirm flow below.
        val adapter = CategoryStoresAdapter(exploreClickListener, categoryViewModel.trackingEvent, followClickListener, categoryViewModel.trackingSource)
        binding.categoryStoresList.adapter = adapter

        categoryViewModel.stores.observe(viewLifecycleOwner, StoreListObserver(adapter))
        // Only a SUCCESS status redraws the rows. Any other status leaves the list as it is.
        categoryViewModel.followResult.observe(viewLifecycleOwner, { resource: Resource<*>? ->
            if (resource!!.status === Status.SUCCESS) {
                binding.categoryStoresList.adapter?.notifyDataSetChanged()
            }
        })
    }

    // Right dialog button: carries out the follow or unfollow the dialog was shown for.
    override fun resumePendingAction() {
        val userId = UserSession.userId.value
        val store = selectedStore
        val action = selectedAction
        val position = selectedPosition
        // All three values are set together by a follow click. Before any click they are null and
        // the dialog button does nothing.
        if (store != null && action != null && position != null) {
            val tracking = trackingEvent
            when (pendingAction) {
                // The user accepted notifications, so push is switched on before the follow.
                // FOLLOW is sent explicitly rather than the stored action.
                PendingAction.Follow -> {
                    UserSession.setPushNotificationsEnabled(true)
                    StoreFollowManager.updateFollow(userId, store, UserFollowInput.UserFollowAction.FOLLOW)
                    tracking?.trackFollow(store, position)
                }
                PendingAction.Unfollow -> {
                    // The stored action comes from the same click that set Unfollow, which only
                    // happens when that action is UNFOLLOW.
                    StoreFollowManager.updateFollow(userId, store, action)
                    tracking?.trackUnfollow(store, position)
                }
                else -> {}
            }
        }
    }

    // Left dialog button: a pending follow still goes ahead, without notifications.
    override fun cancelPendingFollow() {
        val userId = UserSession.userId.value
        val store = selectedStore
        // Only a pending follow reacts to the left button. For a pending unfollow, "cancel" leaves
        // the follow unchanged.
        if (store != null && pendingAction == PendingAction.Follow) {
            UserSession.setPushNotificationsEnabled(false)
            StoreFollowManager.updateFollow(userId, store, UserFollowInput.UserFollowAction.FOLLOW)
        }
    }

    private inner class ExploreClickHandler : Function2<StoreBasicInfo, Int, Unit> {
        override fun invoke(storeBasicInfo: StoreBasicInfo, position: Int) {
            // The store page is reached with the source "explore_page". The clicked position plays
            // no part in navigation.
            findNavController().navigateSafely(
                StoreDirections(storeBasicInfo.storeId, "explore_page")
            )
        }
    }

    private inner class FollowActionHandler :
        Function4<StoreBasicInfo, UserFollowAction, Int, TrackingEvent?, Unit> {
        /**
         * The click state is saved before any branch runs, so a dialog shown below can finish the
         * action later through the Listener callbacks.
         */
        override fun invoke(store: StoreBasicInfo, action: UserFollowAction, currentPosition: Int, tracking: TrackingEvent?) {
            val userId = UserSession.userId.value
            selectedAction = action
            selectedStore = store
            selectedPosition = currentPosition
            trackingEvent = tracking

            // There are three outcomes. UNFOLLOW always asks for confirmation. A follow with no
            // user id, or by a user who already has push notification settings, goes through at
            // once. Otherwise a signed-in user without those settings is asked to enable
            // notifications first.
            if (action == UserFollowAction.UNFOLLOW) {
                pendingAction = PendingAction.Unfollow
                // If the fragment is detached, this returns after pendingAction is set, and no
                // dialog is shown.
                val context = this@StoresCategoryFragment.context ?: return
                val resources = context.resources ?: return

                val iconUri: String? = store.logoUrl
                val iconDescription: String? = store.name
                // The title string is formatted with the store name, so its format placeholder
                // receives that name.
                val title: String = resources.getString(R.string.store_category_unfollow_store_dialog_title).format(store.name)
                val subtitle: String = resources.getString(R.string.store_category_unfollow_store_are_you_sure_unfollow_store_dialog_subtitle)
                val cancelButton: String = resources.getString(R.string.store_category_unfollow_store_cancel_dialog_button)
                val unfollowButton: String = resources.getString(R.string.store_category_unfollow_store_unfollow_dialog_button)
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("subtitle", subtitle)
                bundle.putString("content", "")
                bundle.putString("left_button_text", cancelButton)
                bundle.putString("right_button_text", unfollowButton)
                bundle.putBoolean("cancel_on_touch_outside", false)
                bundle.putBoolean("nonStandardIconSize", false)
                // The icon keys are added only when the store has a logo or name, so the dialog
                // gets no null entries for them.
                if (iconUri != null) {
                    bundle.putString("iconUri", iconUri)
                }
                if (iconDescription != null) {
                    bundle.putString("iconDescription", iconDescription)
                }
                // The dialog goes on the child fragment manager with an empty tag. It cannot be
                // dismissed by touching outside it, so one of its two buttons decides the outcome.
                ConfirmDialogFragment().apply { arguments = bundle }.show(childFragmentManager, "")
            } else if (userId == null || UserSession.user.value?.pushNotificationSettings != null) {
                // Tracking is optional here. A null event still lets the follow go through, it
                // just records nothing.
                StoreFollowManager.updateFollow(userId, store, action)
                tracking?.trackFollow(store, currentPosition)
            } else {
                // From here the follow waits on the dialog. The right button follows with push
                // enabled, and the left button follows with push disabled.
                pendingAction = PendingAction.Follow
                val context = this@StoresCategoryFragment.context ?: return
                val resources = context.resources ?: return

                val drawable: Int = R.drawable.ic_honey_notifications
                val title: String = resources.getString(R.string.store_category_push_notification_dialog_title)
                val subtitle: String = resources.getString(R.string.store_category_push_notification_enable_store_sale_dialog_subtitle)
                val cancelButton: String = resources.getString(R.string.store_category_push_notification_maybe_later_dialog_button)
                val enableButton: String = resources.getString(R.string.store_category_push_notification_enable_dialog_button)
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("subtitle", subtitle)
                bundle.putString("content", "")
                bundle.putString("left_button_text", cancelButton)
                bundle.putString("right_button_text", enableButton)
                bundle.putBoolean("cancel_on_touch_outside", false)
                // This dialog uses a drawable resource id rather than a URI, with the non-standard
                // icon size flag set to true.
                bundle.putBoolean("nonStandardIconSize", true)
                bundle.putInt("iconId", drawable)
                ConfirmDialogFragment().apply { arguments = bundle }.show(childFragmentManager, "")
            }
        }
    }
}
