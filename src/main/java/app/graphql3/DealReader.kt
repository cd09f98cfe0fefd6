/*
 * Reads a Deal in FIELDS order and throws on a missing typename or isOutChainStore. It then passes
 * the values to Deal in that class's own order, with percent and visiblePrice first.
 */
package app.graphql3

import app.store2.Deal
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

val DealReader = { reader: ResponseReader ->
        val typename = reader.readString(Deal.FIELDS[0])!!
        val isOutChainStore = reader.readBoolean(Deal.FIELDS[1])!!
        val percent = reader.readCustomType<Any>(Deal.FIELDS[2] as ResponseField.CustomTypeField)
        val visiblePrice = reader.readCustomType<Any>(Deal.FIELDS[3] as ResponseField.CustomTypeField)
        Deal(percent, visiblePrice, typename, isOutChainStore)
        }
