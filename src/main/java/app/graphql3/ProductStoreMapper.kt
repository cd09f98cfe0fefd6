package app.graphql3

import app.store2.ProductDisplayFragment

object ProductStoreMapper : Function1<o2.d_2, ProductDisplayFragment> {
    override fun invoke(reader: o2.d_2): ProductDisplayFragment {
        // This adapts the fragment mapper to a function value. The result is declared non-null.
        return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
    }
}
