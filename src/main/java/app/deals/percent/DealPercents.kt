package app.deals.percent

import app.store2.StorefrontDealCollectionMetaFragment

/** A sale collection's deepest discount as a whole percent ("35"); maxValue is a fraction. */
fun StorefrontDealCollectionMetaFragment.maxPercent(): String? = maxValue?.let { (it * 100).toInt().toString() }

/** The collection's own percent figure, as talkback reads it out. */
fun StorefrontDealCollectionMetaFragment.talkbackPercent(): String? = percent?.let { (it * 100).toInt().toString() }
