package settings

/** Process-wide settings of the checkout browser, set by its activity and fragment. */
object CheckoutSettings {
    var enabled: Boolean = false
    var showFollowStores: Boolean = false
    var followBtnRefactorEnabled: Boolean = false
    var country: String? = null
    var languageTag: String? = null
    var accountId: String? = null
    var accountKey: String? = null
}
