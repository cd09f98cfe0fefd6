/*
 * Lists the two kinds of identity an IdentityContext can carry.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

enum class IdentityType {
  COOKIES,
  MERCHANT_ID
}
