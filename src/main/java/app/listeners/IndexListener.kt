package app.listeners

/**
 * Receives the index of the thumbnail the user picked; a thumbnail's tap arrives as
 * onThumbnailClick.
 */
interface IndexListener {
    fun onIndexSelected(index: Int)

    fun onThumbnailClick(index: Int) = onIndexSelected(index)
}
