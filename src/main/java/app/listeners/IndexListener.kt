package app.listeners

/**
 * Receives the index of the thumbnail the user picked.
 */
interface IndexListener {
    fun onIndexSelected(index: Int)
}
