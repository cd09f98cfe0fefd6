/*
 * Walks a droplist entry's nested fragments down to the product's current price; each step gives
 * null as soon as any link in the chain is missing.
 */
package app.checkout

import app.store2.DroplistFragment
import app.store2.ProductDisplayFragment
import app.store2.ProductMinimalFragment

fun DroplistFragment.productDisplay(): ProductDisplayFragment? = product?.fragments?.productDisplayFragment

fun DroplistFragment.productMinimal(): ProductMinimalFragment? = productDisplay()?.fragments?.productMinimalFragment

fun DroplistFragment.currentPrice(): Int? = productMinimal()?.priceCurrent
