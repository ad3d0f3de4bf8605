/*
 * Pairs a course id with its list of lesson downloads.
 */
package org.dalririx.downloadmanager.data.entities

class CourseDownload(
    val courseId: Int,
    val lessonsList: List<LessonDownload>
)
