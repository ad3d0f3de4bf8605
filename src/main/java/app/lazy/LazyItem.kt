package app.lazy

/**
 * A single item that may itself hold child items.
 */
interface LazyItem : LazyParent {
    /**
     * Text describing this item.
     */
    val content: String?

    /**
     * Any additional data attached to this item; `null` unless overridden.
     */
    val extra: Any?
        get() = null

    /**
     * The values held by this item.
     */
    val data: Iterable<Any?>

    /**
     * The key identifying this item.
     */
    val key: Any

    /**
     * The element this item refers to.
     */
    val element: Any?
}
