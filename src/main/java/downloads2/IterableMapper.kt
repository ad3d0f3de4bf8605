package downloads2

import ua.i_2

object IterableMapper : i_2<List<Any>, Iterable<Any>> {
    /**
     * Returns the same list instance as an Iterable; nothing is copied.
     */
    override fun apply(list: List<Any>): Iterable<Any> = list
}
