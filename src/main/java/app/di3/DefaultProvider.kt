package app.di3

object DefaultProvider : ar.a_2 {
    /**
     * Delegates to zp.a_2.t() on every call; nothing is cached here.
     */
    override fun W(): zq.b_2 {
        return zp.a_2.t()
    }
}
