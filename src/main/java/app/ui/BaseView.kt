package app.ui

/**
 * Base of the listeners that comment and topic rows report to; each screen showing those rows
 * takes the like on a row, given by its adapter position and id.
 */
interface BaseView {
    fun onLikeAdded(position: Int, id: String?)

    /** The translation of the row at [position] with [id] was asked for: [onLikeAdded], which takes it. */
    fun onTranslateClick(position: Int, id: String?) = onLikeAdded(position, id)
}
