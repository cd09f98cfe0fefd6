package app.store2

import kotlin.jvm.functions.Function1

class CashbackReader : Function1<o2.d_2, Cashback> {
    /**
     * Parsing is done by Cashback.parse; this class only adapts it to Function1.
     */
    override fun invoke(reader: o2.d_2): Cashback {
        val responseFields = Cashback.RESPONSE_FIELDS
        return Cashback.parse(reader)
    }

    companion object {
        val instance = CashbackReader()
    }
}
