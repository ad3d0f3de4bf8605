package app.course.item

/**
 * Reports the current item, the item total, and whether a user scroll caused the change.
 */
interface CarouselEventListener {
    fun onItemChanged(position: Int, totalItemCount: Int, userTriggeredScroll: Boolean)
}
