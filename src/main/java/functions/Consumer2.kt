package functions

/** Combines five values into one result, as a screen joins its five loads. */
interface Consumer2<T> {
    fun combine(p1: T, p2: T, p3: T, p4: T, p5: T): T
}
