package pagination

/** Told when the last item of a paged list comes into view, so the next page can be loaded. */
interface OnLastItemListener {
    fun onLastItemIsShow()
}
