/*
 * Known touchpoint codes. from compares a string exactly against the constant names and returns
 * null for null or unmatched input.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

enum class Touchpoint {
    HNY_IAB_MODAL_PROMO,
    HNY_IAB_TOOLTIP_PROMO;

    companion object {
        fun from(type: String?) = entries.firstOrNull { it.name == type }
    }
}
