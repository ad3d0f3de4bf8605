package transforms

/**
 * Maps one value to another.
 */
fun interface Transformer {
    fun transform(value: Double): Double
}
