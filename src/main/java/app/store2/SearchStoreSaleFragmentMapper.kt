package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

object SearchUserSavingsMapper : l_2(1), Function1<d_2, UserFragment.UserSavings> {
    override fun invoke(reader: d_2): UserFragment.UserSavings {
        val fields = UserFragment.UserSavings.FIELDS
        // Reads by index into FIELDS, so reordering FIELDS breaks this; a null __typename throws.
        return UserFragment.UserSavings(
            __typename = reader.c(fields[0])!!,
            totalSavingsFound = reader.a(fields[1])
        )
    }
}
