/*
 * Marker type shared by the queued, temporary-failure and result gift card responses.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

interface GiftcardsRequestCardResponse
