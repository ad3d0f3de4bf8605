package collections

/** Small list helpers. */
object CollectionUtils {
    /** The list's first element, or null when it is empty. */
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()
}
