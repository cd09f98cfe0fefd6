/*
 * Wraps the store search-meta fragment parser as a function from a response reader to a possibly
 * null fragment.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.StoreSearchMetaFragment

object ProductMapper2 : Function1<ResponseReader, StoreSearchMetaFragment?> {
    override fun invoke(reader: ResponseReader): StoreSearchMetaFragment? {
        return StoreSearchMetaFragment.StoreSearchMetaFragmentParser.parse(reader)
    }
}
