/*
 * Defines Sequence extensions for filtering, taking the first element, mapping, and collecting to
 * a list. filter and map wrap the receiver lazily. The file-level suppression lets the code reach
 * members that would otherwise be invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sequences

fun <T> Sequence<T>.filter(predicate: (T)->Boolean) : Sequence<T> {
    return FilteringSequence(this, true, predicate);
}

/**
 * Pulls at most one element, so a lazy sequence is evaluated only up to its first item. It returns
 * null both for an empty sequence and for a null first element.
 */
fun <T> Sequence<T>.firstOrNull(): T? {
    val iterator = this.iterator()

    return if (!iterator.hasNext()) null
    else iterator.next()
}

// Transforms every element and skips the null results.
fun <T,R> Sequence<T>.map(transform: (T)->R) : Sequence<R> {
    return FilteringSequence<R>(TransformingSequence<T, R>(this, transform), false, NotNullPredicate);
}

/**
 * Empty input gives emptyList, and a single element gives listOf(first). Only two or more elements
 * build an ArrayList, filled in iteration order.
 */
fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()

    if (!iterator.hasNext()) return emptyList();
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)

    return ArrayList<T>().apply {
        this.add(first)
        while (iterator.hasNext()) {
            this.add(iterator.next())
        }
    }
}
