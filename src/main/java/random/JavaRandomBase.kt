package random

import java.util.Random

/**
 * Abstract base class for random number generators that delegate to a [Random] instance,
 * interpreted as a pure bits generator.
 */
abstract class JavaRandomBase : RandomBase() {

    /**
     * Returns a [Random] instance providing the underlying bits generator.
     */
    abstract fun javaRandom(): Random

    // Takes the upper bitCount bits of one Random.nextInt() call; a bitCount of 0 yields 0
    final override fun nextBits(bitCount: Int): Int =
        (javaRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    /**
     * Overridden so a full 32-bit draw is one Random call, not a trip through nextBits.
     */
    final override fun nextInt(): Int =
        javaRandom().nextInt()

    /**
     * Random.nextInt(bound) throws IllegalArgumentException when bound is zero or negative.
     */
    public fun nextIntUntil(bound: Int): Int {
        return javaRandom().nextInt(bound)
    }
}
