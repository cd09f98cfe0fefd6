/*
 * Formats the ends of a price range as whole-number currency text and derives slider values and
 * range checks. A missing minimum counts as 1, and for the slider a missing maximum counts as 200.
 */
package com.ixdabex.honeyandroid.ui.model.productsearch

import app.support2.CurrencyExt
import java.text.NumberFormat

/** Whole-number currency labels for the ends of a price range; a missing maximum shows [cap]. */
object PriceLabels {
  @JvmStatic fun minPriceLabel(range: PriceRange): String = format(range.minPrice ?: 1)

  @JvmStatic fun maxPriceLabel(range: PriceRange, cap: Int): String = format(range.maxPrice ?: cap)

  /**
   * The formatter is built once for the currency locale and cached in
   * CurrencyExt.wholeNumberFormatter, and every later call reuses it. With no fraction digits,
   * 12.6 prints as 13 units.
   */
  @JvmStatic fun format(value: Number): String =
    (CurrencyExt.wholeNumberFormatter ?: NumberFormat.getCurrencyInstance(CurrencyExt.getCurrencyLocale())
      .apply { maximumFractionDigits = 0 }.also { CurrencyExt.wholeNumberFormatter = it }).format(value)
}

fun PriceRange.minPriceText(): String = PriceLabels.minPriceLabel(this)

fun PriceRange.maxPriceText(cap: Int): String = PriceLabels.maxPriceLabel(this, cap)

fun PriceRange.isInfinite(): Boolean = minPrice == null && maxPrice == null

/**
 * No maximum and a minimum of at most 1, or none at all, count as the default; a minimum of 5 does
 * not.
 */
fun PriceRange.isDefaultRange(): Boolean = (minPrice ?: 1) <= 1 && maxPrice == null

fun PriceRange.toSliderValues(): List<Float> = listOf((minPrice ?: 1).toFloat(), (maxPrice ?: 200).toFloat())
