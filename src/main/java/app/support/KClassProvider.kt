package app.support

/**
 * A declaration container backed by a Java class.
 */
interface KClassProvider: ln.d_2 {

    /**
     * The java class corresponding to this Kotlin class.
     */
    val javaClass: Class<*>
}
