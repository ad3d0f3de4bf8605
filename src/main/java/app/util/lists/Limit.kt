package app.util.lists

/** At most the first count elements of the list. */
fun <T> limit(count: Int, list: List<T>): List<T> = list.take(count)
