/*
 * One entry with nine required, non-null fields; its adapter rejects any field that is missing or
 * null.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyriVikModel(
    val seed: String,
    val cyriVikId: String,
    val isAA: Boolean,
    val type: String,
    val populationAllocation: Int,
    val storeId: String,
    val monitorVersion: String,
    val startTime: Long,
    val endTime: Long
)
