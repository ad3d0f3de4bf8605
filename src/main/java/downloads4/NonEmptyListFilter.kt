package downloads4

import ua.i_2

class NonEmptyListFilter<T, R> : i_2<Any?, Any?> {
    /**
     * Returns true only for a non-empty list. Null or non-list input throws.
     */
    override fun apply(list: Any?): Any {
        return !(list as List<*>).isEmpty()
    }

    companion object {
        val instance = NonEmptyListFilter<Any?, Any?>()
    }
}
