/*
 * Names the pages analytics events can come from, and maps each one to the matching SourcePage
 * constant.
 */
package app.savings.analytics

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.SourcePage

/**
 * Defines different types of page sources.
 */
internal enum class SourcePageType {
    PP_OFFERS_TRANSACTION_HISTORY,
    PP_HOME_PAGE,
    SHOPPINGHUB_MAINFEED_PAGE,
    SHOPPINGHUB_LIST_PAGE,
    SHOPPINGHUB_STOREDETAILS_PAGE;

    /**
     * Maps this page type to the matching [SourcePage].
     */
    fun toSourcePage(): SourcePage = when (this) {
        PP_OFFERS_TRANSACTION_HISTORY -> SourcePage.pp_offers_transaction_history
        PP_HOME_PAGE -> SourcePage.pp_home_page
        SHOPPINGHUB_MAINFEED_PAGE -> SourcePage.shoppinghub_mainfeed_page
        SHOPPINGHUB_LIST_PAGE -> SourcePage.shoppinghub_list_page
        SHOPPINGHUB_STOREDETAILS_PAGE -> SourcePage.shoppinghub_storedetails_page
    }
}
