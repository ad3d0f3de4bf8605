package app.aldaren

/**
 * Moves the tab strip to the given position once it has been posted to the view.
 */
class ScrollToTabRunnable(
    private val owner: AldaRenTabBarViewHolder,
    private val position: Int
) : Runnable {

    /**
     * Runs from the view's message queue, after bindItem has returned.
     */
    override fun run() {
        owner.binding.target.setScrollPosition(position, 0f, false, true)
    }
}
