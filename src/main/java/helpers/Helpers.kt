package helpers

/** Small collection helpers for the merged callbacks. */
object Helpers {
    /** The elements of [array] as a list backed by it, as listOf(*array) builds it. */
    @JvmStatic
    fun fromArray(array: Array<Any?>): List<Any?> = array.asList()
}
