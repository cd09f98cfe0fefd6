package ui.rewards

import app.adapter.Item

/**
 * Represents the rewards sign up action.
 */
class SignUpListItem(val listener: () -> Unit) : Item {

    /**
     * Any two sign-up items match, and their contents always count as unchanged.
     */
    override fun isSameContent(item: Item, samePosition: Boolean) = true

    override fun isSameItem(item: Item) = item is SignUpListItem
}
