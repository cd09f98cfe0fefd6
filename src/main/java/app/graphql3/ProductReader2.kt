package app.graphql3

import app.store2.ProductDisplayFragment

/**
 * Function object that delegates to ProductDisplayFragment.invoke, usable where a reader lambda is
 * expected.
 */
object ProductReader2 : (o2.d_2) -> ProductDisplayFragment {
    override fun invoke(reader: o2.d_2): ProductDisplayFragment = ProductDisplayFragment.invoke(reader)
}
