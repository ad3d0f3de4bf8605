/*
 * Declares two callbacks that receive new title and subtitle text.
 */
package app.courses.callbacks

interface CourseTextCallbacks {
    fun onTitleChanged(title: String)
    fun onSubtitleChanged(subtitle: String)
}
