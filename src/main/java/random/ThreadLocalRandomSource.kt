package random

import java.util.Random

/**
 * Uses the [Random] supplied by [holder] as a pure bits generator.
 */
class ThreadLocalRandomSource : JavaRandomBase() {

    val holder = ThreadLocalRandomHolder()

    /**
     * Asks holder on every call instead of caching the Random in a field.
     */
    override fun javaRandom(): Random =
        holder.get()
}
