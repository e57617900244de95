/*
 * Hands RandomSource the calling thread's own ThreadLocalRandom on each request.
 */
package app.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
