/*
 * Callbacks for teacher bio rows; the view holder sends its clicks to onTeacherBioParamsChanged.
 */
package app.course

import app.course.projects.TeacherBioParams

interface TeacherBioActions {
  fun onTeacherNameClick(teacherName: String)
  fun onTeacherBioParamsChanged(teacherBioParams: TeacherBioParams)
}
