/*
 * Tags which dialog StoreFollowHelper opened, so its answer can be applied.
 */
package app.store.search

enum class FollowDialogChoice {
    Follow,
    Unfollow
}
