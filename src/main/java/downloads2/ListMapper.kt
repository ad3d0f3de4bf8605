package downloads2

import io.reactivex.rxjava3.functions.Function

class ListMapper(val kind: Int) : Function<List<Boolean>, Any> {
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
