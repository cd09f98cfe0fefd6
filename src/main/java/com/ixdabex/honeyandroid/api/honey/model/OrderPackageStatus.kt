/*
 * Lists package states; OrderPackage.orderStatus picks the constant whose status string exactly
 * equals the raw status.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class OrderPackageStatus(val status: String) {
    PROCESSING("processing"), SHIPPED("shipped"), DELIVERED("delivered");
    companion object {}
}
