package app.lazy

/**
 * Something that exposes a sequence of child [LazyItem]s.
 */
interface LazyParent {
    /**
     * The child items.
     */
    val items: Iterable<LazyItem>
}
