/*
 * Supplies PlatformRandom values from the calling thread's ThreadLocalRandom, so threads share no
 * generator state.
 */
package app.random

import app.random.base.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class JvmRandom : PlatformRandom() {
    /**
     * until is exclusive; from must be below it.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override val javaRandom: Random
        get() = ThreadLocalRandom.current()
}
