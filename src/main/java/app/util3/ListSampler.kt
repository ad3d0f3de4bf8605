/*
 * Caps lists at MAX_QUANTITY_OF_ITEMS items; shorter lists come back whole.
 */
package app.util3

internal class ListSampler : ListLimiter {

    /**
     * Shuffles a copy of the first nine items, one fewer than limitItems keeps.
     */
    override fun shuffleItems(elements: List<Any>) =
        elements.take(MAX_QUANTITY_OF_ITEMS - 1).toMutableList().run {
            shuffle()
            this
        }

    override fun limitItems(elements: List<Any>) = elements.take(MAX_QUANTITY_OF_ITEMS)

    companion object {
        private const val MAX_QUANTITY_OF_ITEMS = 10
    }

}
