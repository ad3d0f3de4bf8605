package app.comments.ui

/**
 * Told when the toggle that shows or hides the comments changes, and when a row is reported.
 */
interface CommentsVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
    fun onReportComment(position: Int, id: String?)
}
