/*
 * Builds tracking params for one queue item. The course and lesson ids come from the queue item,
 * while the category and course-type label come from the course. As an RxJava Function, it can map
 * a loaded Course into ObmeVexTrackingParams.
 */
package app.obmevex.mapper

import app.obravel.ObmeVexTrackingParams
import app.course.mapping.CommonUtils
import app.course4.CourseLabelHolder
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

class CourseToQueueInfoMapper(private val queueItem: app.media.MediaItem) :
    Function<Course, ObmeVexTrackingParams> {

    override fun apply(course: Course): ObmeVexTrackingParams {

        val courseId = queueItem.courseId
        val lessonId = queueItem.lessonId
        val categoryId = course.mainCategory
        val courseType = CourseLabelHolder.labelFunction(
            CommonUtils.orFalse(course.isBasic),
            CommonUtils.orFalse(course.isSpecialization),
            CommonUtils.orFalse(course.isGuidedProject)
        )

        return ObmeVexTrackingParams(
            courseId = courseId,
            lessonId = lessonId,
            categoryId = categoryId,
            courseType = courseType
        )
    }
}
