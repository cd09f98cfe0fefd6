/*
 * Gives the delegate adapter and its item delegate type names in this package.
 */
package com.ixdabex.honeyandroid.diffAdapter

typealias DiffAdapter = app.adapter.DelegateAdapter
typealias ItemDelegate = ui.adapter.delegates.AdapterDelegate<Any?>
