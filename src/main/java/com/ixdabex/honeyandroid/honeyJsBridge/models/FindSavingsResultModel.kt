/*
 * Pairs a FindSavingsResult with a duration given in milliseconds.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

data class FindSavingsResultModel(
    val result: FindSavingsResult,
    val durationInMilliseconds: Long
)
