package org.dalririx.downloadmanager.data.entities

/** A downloaded lesson as the per-course download count reads it: the lesson within its unit. */
class DownloadedLessonEntity(val lessonId: Int, val title: String?, private val unit: DownloadedUnitEntity) {
    fun getUseCaseEntity(): DownloadedUnitEntity = unit
}

/** The unit a downloaded lesson belongs to, within its course. */
class DownloadedUnitEntity(val number: Int, val title: String?, private val course: DownloadedCourseEntity) {
    fun getUseCaseEntity(): DownloadedCourseEntity = course
}

/** The course a downloaded lesson belongs to; its id is read as a String, as the course entities hold it. */
class DownloadedCourseEntity(private val id: Int, val title: String?) {
    fun getId(): String = id.toString()
}
