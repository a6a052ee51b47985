package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * ThreadLocalRandom.current() returns the calling thread's generator, so threads never share one.
 */
class ThreadLocalRandomProvider : c4.a_2() {
    override fun b(): Random {
        return ThreadLocalRandom.current()
    }
}
