package app.graphql3

import app.store2.StoreSearchMetaFragment

object ProductMapper2 : Function1<o2.d_2, StoreSearchMetaFragment?> {
    override fun invoke(reader: o2.d_2): StoreSearchMetaFragment? {
        // A null result is passed through unchanged, so callers must handle a missing fragment.
        return StoreSearchMetaFragment.StoreSearchMetaFragmentParser.parse(reader)
    }
}
