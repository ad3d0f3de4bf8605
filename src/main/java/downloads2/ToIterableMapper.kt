package downloads2

import ua.i_2

object ToIterableMapper : i_2<List<Any>, Iterable<Any>> {
    /**
     * Same as IterableMapper: the input list is returned as is, not copied.
     */
    override fun apply(list: List<Any>): Iterable<Any> = list
}
