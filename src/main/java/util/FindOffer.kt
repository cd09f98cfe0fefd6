/*
 * Reads d's product offer fragment; null when offer or fragments is null.
 */
package util

import app.store2.ProductDisplayFragment

fun findOffer(d: ProductDisplayFragment) = d.offer?.fragments?.productOfferFragment
