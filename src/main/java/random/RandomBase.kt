package random

import java.io.Serializable

import app.random.ThreadLocalRandomProvider
import sdk.SdkVersion

/**
 * This class provides elementary operations upon which the random functions are implemented.
 *
 * A subclass is required to implement only [nextBits] method.
 * However, for better performance a subclass might and should override other methods.
 *
 * @see [nextBits]
 */
abstract class RandomBase {

    /**
     * Generates an [Int] random number with the specified number [bitCount] of significant bits.
     *
     * The [bitCount] value doesn't exceed 32.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Generates an [Int] random number from 32 random bits.
     */
    open fun nextInt(): Int = nextBits(32)

    open fun nextIntInRange(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
        val range = until - from

        // range is negative only when until - from overflowed. Int.MIN_VALUE stands for exactly
        // 2^31, e.g. from = Int.MIN_VALUE, until = 0.
        return if (range > 0 || range == Int.MIN_VALUE) { // common case
            val offset = if ((range and -range) == range) { // range is a power of 2
                // specialized version
                val bitCount = 31 - range.countLeadingZeroBits()
                nextBits(bitCount)
            } else {
                // range % n will be distributed uniformly for any int n <= range.
                // We have to discard the last partial range (if any) to eliminate bias.
                var bits: Int
                var nextNumber: Int

                // bits - nextNumber is the start of the size-range block holding bits. If that
                // start + range - 1 overflows, the block is cut short at Int.MAX_VALUE, so retry.
                do {
                    // ushr 1 keeps bits in [0, 2^31), so the remainder is never negative.
                    bits = nextInt() ushr 1
                    nextNumber = bits % range
                } while (range - 1 + (bits - nextNumber) < 0) // overflow means nextNumber is from the partial range

                nextNumber
            }
            from + offset
        } else {
            // the range doesn't fit into an Int, so draw until a value falls inside it
            var nextNumber: Int
            // The range covers more than half of all Ints, so on average fewer than two draws are
            // needed.
            do {
                nextNumber = nextInt()
            } while (from > nextNumber || nextNumber >= until)
            nextNumber
        }
    }

    public companion object Default : RandomBase(), Serializable {

        /**
         * The default random number generator source.
         */
        private val implementation: JavaRandomBase =
            if (SdkVersion.Holder.value != null && SdkVersion.Holder.value < 34)
                /**
                 * A null version also selects ThreadLocalRandomProvider.
                 */
                ThreadLocalRandomSource() // used when the version is known and below 34
            else
                ThreadLocalRandomProvider()

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextIntInRange(from: Int, until: Int): Int =
            implementation.nextIntInRange(from, until)

        override fun nextBits(bitCount: Int): Int =
            implementation.nextBits(bitCount)

        /**
         * Serialization writes SerializedDefault, and its readResolve returns the existing
         * Default, so deserializing never creates a second instance.
         */
        private fun writeReplace(): Any = SerializedDefault

        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = Default
        }
    }
}
