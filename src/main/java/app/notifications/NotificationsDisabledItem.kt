/*
 * List item for the notifications-off banner that carries a click callback. Any two such items
 * compare as the same item with the same content, so a diff never sees a change between them.
 */
package app.notifications

import androidx.databinding.BaseObservable
import app.adapter.Item

/**
 * Item bound to [NotificationsDisabledView].
 */
class NotificationsDisabledItem(val onClick: () -> Unit) : BaseObservable(), Item {
    override fun isSameItem(other: Item): Boolean {
        return other is NotificationsDisabledItem
    }

    override fun isSameContent(other: Item, isSameFollowedState: Boolean): Boolean {
        return other is NotificationsDisabledItem
    }
}
