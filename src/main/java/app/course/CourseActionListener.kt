package app.course

/**
 * Receives a tapped link's url or a tapped piece of text.
 */
interface CourseActionListener {
    fun onLinkClick(url: String?)

    fun onTextClick(text: String?)

    /** An item carrying [text] was clicked, reported as a tapped piece of text. */
    fun onItemClicked(text: String) = onTextClick(text)
}
