package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object ProductFragmentMapper : Function1<Reader, Store2> {
    override fun invoke(reader: Reader): Store2 {
        // The type name comes from Store2.FIELDS[0]; the store fragment is required and throws
        // when absent.
        val typename = reader.readString(Store2.FIELDS[0])!!
        return Store2(
            typename,
            Store2.StoreFragments(
                reader.readFragment(Store2.StoreFragments.FIELDS[0], StoreMinimalFragmentReader)!! as StoreMinimalFragment
            )
        )
    }
}
