/*
 * Two extension getters that read a store's url from storeMinimalFragment, one starting one
 * fragment level higher.
 */
package app.deals.mapping

import app.store2.StoreFragment2

fun StoreFragment2.toShortStoreUrl(): String = fragments.storeDisplayFragment.fragments.storeMinimalFragment.url

fun app.store2.StoreDisplayFragment.websiteUrl(): String = fragments.storeMinimalFragment.url
