package ui.rewards

import app.adapter.Item

/**
 * Represents the rewards sign up action.
 */
class SignUpListItem(val listener: () -> Unit) : Item {

    /**
     * Any two sign-up items match, and their contents always count as unchanged.
     */
    override fun areContentsTheSame(item: Item) = true

    override fun areItemsTheSame(item: Item, strictCompare: Boolean) = item is SignUpListItem
}
