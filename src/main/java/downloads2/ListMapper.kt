package downloads2

import ua.i_2

class ListMapper(val kind: Int) : i_2<List<Boolean>, Any> {
    override fun apply(list: List<Boolean>): Any {
        // Kind 0 returns the list itself as an Iterable; any other kind yields true, even for an
        // empty list.
        return when (kind) {
            0 -> list as Iterable<*>
            else -> {
                // Every result is visited, but none of them changes the outcome
                for (result in list) {
                }
                true
            }
        }
    }

    companion object {
        @JvmField
        val TO_ITERABLE = ListMapper(0)

        @JvmField
        val ALL_TRUE = ListMapper(1)
    }
}
