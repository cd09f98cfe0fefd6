/*
 * Lets a user follow or unfollow stores during onboarding. onCreateView inflates the binding,
 * attaches the view model and drives the loading view from its viewEvent. onViewCreated wires the
 * continue button and registers observers for follow dialogs and followed-store events.
 * storeAction is the per-tap callback: it either shows an unfollow confirmation, shows a
 * notification prompt, or updates the follow directly. It records which dialog it opened in
 * followState.
 */
package com.ixdabex.honeyandroid.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.shared.core.analytics.Analytics
import app.shared.core.cards.CardUtils
import app.shared.core.data.FollowRepository
import app.shared.core.data.UserSession
import app.shared.core.databinding.OnboardingFollowStoresFragmentBinding
import app.shared.core.extensions.lifecycle.observeLiveData
import app.shared.core.ui.dialogs.ConfirmationDialog
import app.shared.core.ui.follow.FollowState
import app.shared.core.ui.loading.ViewEvent
import app.shared.core.ui.onboarding.FollowDialogObserver
import app.shared.core.ui.onboarding.FollowStoreDialogFragment
import app.shared.core.ui.onboarding.NextClickListener
import app.shared.core.ui.onboarding.OnboardingFollowStoresViewModel
import app.shared.core.ui.onboarding.StoreFollowedObserver
import app.shared.core.ui.onboarding.UnfollowDialogListener
import app.shared.core.ui.stores.StoreItemHolder
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput
import unnamed.FollowDialogListener
import x1.n.a

class OnboardingFollowStoresFragment : Fragment(), ConfirmationDialog.Listener {

    val viewModel: OnboardingFollowStoresViewModel by a.f(
    this,
    OnboardingFollowStoresViewModel::class,
    { viewModelStore },
    null
    )

    lateinit var binding: OnboardingFollowStoresFragmentBinding
    /**
     * This is set to Unfollow or Follow only when storeAction opens a dialog. The direct-update
     * branch leaves it unchanged, so it can still hold the value from an earlier dialog.
     */
    var followState: FollowState? = null

    override fun onFollowDialogDismissed() {
        UserSession.userIdLiveData.value
    }

    override fun onFollowDialogCancelled() {
        UserSession.userIdLiveData.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Analytics.trackScreen("onboarding_follow_stores")
        binding = OnboardingFollowStoresFragmentBinding.inflate(inflater, container, false)
        // viewLifecycleOwner ties the binding's observers to the view, which can be destroyed and
        // recreated while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.loadingView.bind(
            ViewEvent(viewModel.viewEvent, backgroundColor = R.color.grey000),
            viewLifecycleOwner
        )
        return binding.root
    }

    /**
     * Rebinding every row on resume picks up follow changes made while the fragment was hidden, at
     * the cost of a full list refresh.
     */
    override fun onResume() {
        super.onResume()
        // display any changes
        binding.trendingStoresList.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(NextClickListener(this))
        // Observers are registered only when the fragment has a context. Without one, neither
        // dialog nor followed-store events are observed for this view.
        context?.resources?.let { resources ->
            viewModel.followDialog.observe(viewLifecycleOwner, FollowDialogObserver(this))
            viewModel.userStoreFollowed.observeLiveData(
                viewLifecycleOwner,
                StoreFollowedObserver(this, resources)
            )
        }
    }

    /**
     * The lambda receives the store, the requested action, a tint colour and an optional holder,
     * and the order of its branches decides the outcome. An unfollow always gets a confirmation
     * dialog, even with no user id. A follow by a user with an id but no notification settings
     * gets the notification prompt. For example, userId "u1" with currentUser.value null counts as
     * missing settings and shows the prompt.
     */
    val storeAction: (StoreBasicInfo, UserFollowInput.UserFollowAction, Int, StoreItemHolder?) -> Unit = { storeBasicInfo, userFollowAction, tintColor, launcher ->
        val userId = UserSession.userIdLiveData.value
        if (userFollowAction == UserFollowInput.UserFollowAction.UNFOLLOW) {
            followState = FollowState.Unfollow
            context?.resources?.let { resources ->
                val userId = UserSession.userIdLiveData.value
                val iconUri = storeBasicInfo.logoUri
                val iconDescription = storeBasicInfo.name
                // The title resource is used as a format pattern, with the store name as its only
                // argument.
                val title = String.format(
                    resources.getString(R.string.onboarding_follow_stores_unfollow_dialog_title),
                    storeBasicInfo.name
                )
                val subtitle = resources.getString(R.string.onboarding_follow_stores_unfollow_dialog_subtitle)
                val leftButtonText = resources.getString(R.string.onboarding_follow_stores_unfollow_dialog_cancel_button)
                val rightButtonText = resources.getString(R.string.onboarding_follow_stores_unfollow_dialog_unfollow_button)
                UnfollowDialogListener(storeBasicInfo, userFollowAction, userId, launcher, tintColor)
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("subtitle", subtitle)
                    // Content is passed empty in both dialogs. Only the title, subtitle and button
                    // texts carry text.
                    putString("content", "")
                    putString("left_button_text", leftButtonText)
                    putString("right_button_text", rightButtonText)
                    putBoolean("cancel_on_touch_outside", false)
                    putBoolean("nonStandardIconSize", false)
                    // The icon keys are added only when the store supplies them, so the dialog
                    // gets no key at all rather than a null value.
                    if (iconUri != null) {
                        putString("iconUri", iconUri)
                    }
                    if (iconDescription != null) {
                        putString("iconDescription", iconDescription)
                    }
                }
                // Showing the dialog through childFragmentManager scopes it to this fragment
                // instead of the hosting activity.
                FollowStoreDialogFragment().apply { arguments = bundle }.show(childFragmentManager, "")
            }
        } else if (userId != null && UserSession.currentUser.value?.notificationSettings == null) {
            this.followState = FollowState.Follow
            context?.resources?.let { resources ->
                val userId = UserSession.userIdLiveData.value
                val title = resources.getString(R.string.onboarding_follow_stores_follow_dialog_title)
                val subtitle = resources.getString(R.string.onboarding_follow_stores_follow_dialog_subtitle)
                val leftButtonText = resources.getString(R.string.onboarding_follow_stores_follow_dialog_maybe_later_button)
                val rightButtonText = resources.getString(R.string.onboarding_follow_stores_follow_dialog_enable_dialog_button)
                FollowDialogListener(0, tintColor, storeBasicInfo, userFollowAction, userId, launcher)
                FollowDialogListener(1, tintColor, storeBasicInfo, userFollowAction, userId, launcher)
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("subtitle", subtitle)
                    putString("content", "")
                    putString("left_button_text", leftButtonText)
                    putString("right_button_text", rightButtonText)
                    putBoolean("cancel_on_touch_outside", false)
                    // The notification prompt uses a drawable resource with nonStandardIconSize
                    // true, whereas the unfollow dialog uses the store's logo URI.
                    putBoolean("nonStandardIconSize", true)
                    putInt("iconId", R.drawable.ic_honey_notifications)
                }
                FollowStoreDialogFragment().apply { arguments = bundle }.show(childFragmentManager, "")
            }
        } else {
            // This branch handles a follow when there is no user id or the user already has
            // notification settings, so the userId passed here can be null.
            FollowRepository.updateFollow(userId, storeBasicInfo, userFollowAction)
            // CardUtils is told of the change only when a holder was supplied, but the repository
            // update above always runs.
            if (launcher != null) {
                CardUtils.onFollowChanged(launcher, storeBasicInfo, tintColor)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
