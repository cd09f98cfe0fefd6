/*
 * Supplies random values from the calling thread's ThreadLocalRandom instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** [`in`.a_2] implementation backed by [ThreadLocalRandom]. */
class RandomProvider : `in`.a_2() {
    /**
     * from is inclusive and until exclusive; until must exceed from, or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun d(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun e(): Random = ThreadLocalRandom.current()
}
