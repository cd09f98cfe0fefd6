package app.graphql

import app.store2.DroplistFragment

/**
 * Function1 wrapper so DroplistFragment.read can be passed wherever a reader function is expected.
 */
object DroplistFragmentReader : Function1<o2.d_2, DroplistFragment> {
    override fun invoke (reader: o2.d_2): DroplistFragment {
        return DroplistFragment.read(reader)
    }
}
