/*
 * Runs the follow and unfollow flow for one store. update checks whether the store is already
 * followed and the user's state, then either saves a follow at once or shows a confirmation
 * dialog. It returns which dialog choice applies. When the dialog is answered, the caller passes
 * that choice to handleDialogResult, which fetches the store again and saves the follow or
 * unfollow. Every saved change is reported through trackFollowEvent, tagged with the optional
 * source, and both repositories come from Koin rather than the constructor.
 */
package app.store.search

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import analytics.SdataTracker
import app.deals.mapping.CouponUtils
import app.reward.ui.OptionDialogFragment
import app.repository.StoreDirectoryApi
import app.repository.UserRepository
import app.search.FollowAction
import app.storefront.model.OptionDialogFragmentSettings
import app.store2.StoreFragment2
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppStoreFollow
import org.koin.java.KoinJavaComponent

class StoreFollowHelper(
    private val storeId: String,
    private val resources: Resources,
    private val fragmentManager: FragmentManager,
    private val source: String?
) {
    /**
     * Both repositories are resolved lazily through Koin on first use, so Koin must be started
     * before update or handleDialogResult runs.
     */
    private val userRepository by KoinJavaComponent.inject<UserRepository>(UserRepository::class.java)
    private val storeRepository by KoinJavaComponent.inject<StoreDirectoryApi>(StoreDirectoryApi::class.java)

    /**
     * Holds the store and the choice matching the path update took. Follow is returned both when a
     * follow was saved at once and when the notifications dialog was shown, so the value alone
     * does not tell whether a dialog is open.
     */
    data class Result(
        val store: StoreFragment2,
        val currentDialog: FollowDialogChoice
    )

    /**
     * Returns null, with no dialog and no save, when the store details resolve to null.
     */
    suspend fun update(isCurrentlyFollowed: Boolean): Result? {
        val email = userRepository.observeEmail().value
        val store = storeRepository.getStoreDetails(storeId).valueOrFirst
        return if (store == null) {
            null
        } else {
            if (isCurrentlyFollowed) {
                // Showing a dialog after the fragment manager has saved its state would throw, so
                // the dialog is skipped then. The Unfollow result is still returned.
                if (!fragmentManager.isStateSaved) {
                    OptionDialogFragment.newInstance(
                        OptionDialogFragmentSettings(
                            iconId = null,
                            iconURI = CouponUtils.getLogoUrl(store),
                            iconDescription = CouponUtils.getStoreName(store),
                            title = String.format(
                                resources.getString(R.string.store_unfollow_store_dialog_title),
                                CouponUtils.getStoreName(store)
                            ),
                            subtitle = resources.getString(R.string.store_are_you_sure_unfollow_store_dialog_subtitle),
                            content = "",
                            leftButtonText = resources.getString(R.string.store_unfollow_cancel_dialog_button),
                            rightButtonText = resources.getString(R.string.store_unfollow_dialog_button),
                            onLeftButtonClicked = null,
                        )
                    )
                        .show(fragmentManager, "")
                }
                Result(
                    store = store,
                    currentDialog = FollowDialogChoice.Unfollow
                )
            } else if (email != null) {
                // A signed-in user (non-null email) whose state has no push notification store
                // list gets the notifications dialog instead of an immediate follow. When the list
                // is present, the follow is saved directly.
                val pushStores = userRepository
                    .observeUserState()
                    .value
                    ?.pushNotificationStores

                if (pushStores == null) {
                    if (!fragmentManager.isStateSaved) {
                        OptionDialogFragment.newInstance(
                            OptionDialogFragmentSettings(
                                iconId = R.drawable.honey_notifications,
                                iconURI = null,
                                iconDescription = null,
                                title = resources.getString(R.string.store_push_notification_hang_tight_dialog_title),
                                subtitle = resources.getString(R.string.store_push_notification_may_take_several_minutes_dialog_subtitle),
                                content = "",
                                leftButtonText = resources.getString(R.string.store_push_notification_maybe_later_button),
                                rightButtonText = resources.getString(R.string.store_push_notification_enable_button),
                                onLeftButtonClicked = null,
                            )
                        )
                            .show(fragmentManager, "")
                    }
                    Result(
                        store = store,
                        currentDialog = FollowDialogChoice.Follow
                    )
                } else {
                    storeRepository.saveStore(
                        store = store.fragments.storeDisplayFragment,
                        followAction = FollowAction.FOLLOW
                    )

                    // Log that the user has followed the store on the storefront.
                    trackFollowEvent(AppStoreFollow.ActionType.FOLLOW, store)

                    Result(
                        store = store,
                        currentDialog = FollowDialogChoice.Follow
                    )
                }
            } else {
                // With no email, the follow is saved and tracked at once, with no dialog.
                storeRepository.saveStore(store = store.fragments.storeDisplayFragment, followAction = FollowAction.FOLLOW)

                // Log that the user has followed the store on the storefront.
                trackFollowEvent(AppStoreFollow.ActionType.FOLLOW, store)

                Result(
                    store = store,
                    currentDialog = FollowDialogChoice.Follow
                )
            }
        }
    }

    suspend fun handleDialogResult(dialog: FollowDialogChoice, storeId: String) {
        // The store is fetched again by the passed id, which may differ from the constructor's
        // storeId. If it cannot be loaded, the answer is dropped with no message.
        val store = storeRepository.getStoreDetails(storeId).valueOrFirst ?: return

        when (dialog) {
            FollowDialogChoice.Follow -> {
                userRepository.logout()
                storeRepository.saveStore(
                    store = store.fragments.storeDisplayFragment,
                    followAction = FollowAction.FOLLOW
                )

                // Log that the user has followed the store on the storefront.
                trackFollowEvent(AppStoreFollow.ActionType.FOLLOW, store)
            }
            FollowDialogChoice.Unfollow -> {
                // The Unfollow answer saves the store with the UNFOLLOW action and logs the
                // matching action type.
                storeRepository.saveStore(
                    store = store.fragments.storeDisplayFragment,
                    followAction = FollowAction.UNFOLLOW
                )

                // Log that the user has unfollowed the store on the storefront.
                trackFollowEvent(AppStoreFollow.ActionType.UNFOLLOW, store)
            }
        }
    }

    private fun trackFollowEvent(
        actionType: AppStoreFollow.ActionType,
        store: StoreFragment2
    ) {
        // Every event is sent as a CLICK action, and only the action type and store id vary.
        // sub_src is the constructor's source, which may be null.
        SdataTracker.fillAndSend(
            AppStoreFollow(
                action = AppStoreFollow.Action.CLICK,
                action_type = actionType,
                store = SdataEvent.SdataStore(CouponUtils.getStoreId(store)),
                sub_src = source
            )
        )
    }
}
