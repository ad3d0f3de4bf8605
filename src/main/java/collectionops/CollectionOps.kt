package collectionops

/** Collection helpers for the merged callbacks. */
object CollectionOps {
    /** Adds every element of [items] to [target], in order; true when [target] changed. */
    @JvmStatic
    fun <T> appendAll(target: MutableCollection<in T>, items: Array<out T>): Boolean = target.addAll(items)
}
