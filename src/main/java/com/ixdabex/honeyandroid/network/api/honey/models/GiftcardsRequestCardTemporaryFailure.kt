/*
 * Response variant that holds a failure message and an integer retryAfter value.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

data class GiftcardsRequestCardTemporaryFailure(val message: String, val retryAfter: Int) : GiftcardsRequestCardResponse
