package app.util.collections

/**
 * Small list helpers shared by mappers and screens.
 */
object ListUtils {

    /** True when the list exists and holds at least one item. */
    @JvmStatic
    fun isNotNullOrEmpty(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** The items' strings joined with ", ". */
    @JvmStatic
    fun join(list: List<*>): String = list.joinToString()

    /** At most the first count items, in order. */
    @JvmStatic
    fun <T> takeFirst(count: Int, list: List<T>): List<T> = list.take(count)
}

/** True when the list is null or holds no item. */
fun List<*>?.isListNullOrEmpty(): Boolean = isNullOrEmpty()
