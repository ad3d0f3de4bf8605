package app.util3

/**
 * Util functions to work with iterables and lists.
 */
interface ListLimiter {

    /**
     * Takes the first elements of a given list and shuffles them.
     * @param elements the elements to shuffle.
     */
    fun shuffleItems(elements: List<Any>): List<Any>

    /**
     * Limits the size of a given list of elements.
     * @param elements the elements we need to limit.
     */
    fun limitItems(elements: List<Any>): List<Any>

}
