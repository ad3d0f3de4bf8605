package sequences

/**
 * True for a null element. A FilteringSequence built with sendWhen false drops what this matches,
 * so only the non-null elements pass.
 */
object NotNullPredicate : (Any?) -> Boolean {
    override fun invoke(element: Any?): Boolean = element == null
}
