package selectors

/**
 * Orders positions in a list: ascending for a positive [direction], descending otherwise; a
 * missing position sorts after every known one either way.
 */
class KeySelector(private val direction: Int) : Comparator<Int?> {
    override fun compare(first: Int?, second: Int?): Int = when {
        first == null && second == null -> 0
        first == null -> 1
        second == null -> -1
        direction > 0 -> first.compareTo(second)
        else -> second.compareTo(first)
    }
}
