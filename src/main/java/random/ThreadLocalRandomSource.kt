/*
 * Random source whose random property reads randomHolder.get() on every access.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    override val random: Random
        get() = randomHolder.get()

    val randomHolder: RandomHolder = RandomHolder(0)
}
