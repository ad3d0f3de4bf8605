/*
 * Callback that can be written as a lambda and receives the course id when a see-more control is
 * pressed.
 */
package app.course

fun interface SeeMoreListener {
    fun onSeeMoreClicked(courseId: Int)
}
