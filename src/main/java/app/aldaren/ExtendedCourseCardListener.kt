/*
 * Adds favorite, share and download callbacks, each taking the course id and the parent id.
 */
package app.aldaren

// Interfaz extendida con métodos adicionales
interface ExtendedCourseCardListener : CourseCardListener {
    fun onFavoriteClick(position: Int, courseId: Int?)
    fun onShareClick(position: Int, courseId: Int?)
    fun onDownloadClick(position: Int, courseId: Int?)
}
