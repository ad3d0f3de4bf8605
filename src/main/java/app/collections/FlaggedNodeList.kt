/*
 * Keeps bit flags for a NodeList in one AtomicInteger and sets them with a compare-and-set loop.
 */
package app.collections

import java.util.concurrent.atomic.AtomicInteger

abstract class FlaggedNodeList: NodeList {
    private val flags = AtomicInteger(0)

    fun hasFlag(flag: Int): Boolean =
        (flags.get() and flag) != 0

    fun addFlag(flag: Int) {
        var current: Int

        do {
            current = flags.get()
            // The loop stops once any bit of flag is already set.
            if ((current and flag) != 0) break
        } while (!flags.compareAndSet(current, current or flag))
    }
}
