/*
 * Adds a course-action click, with list position, id and URL, to viewer callbacks.
 */
package courses.actions

import projectviewer.callbacks.ProjectViewerCallback

interface CourseActionListener : ProjectViewerCallback {
    fun onActionClicked(position: Int, id: Int, actionUrl: String)
}
