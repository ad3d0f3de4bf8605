package courses.filters

import app.plan.factory.PlanItemFactory
import org.dalririx.courses_core.domain.entities.Course

class CourseCardMapper {

    fun toCourseCards(courses: List<Course>, isForPlan: Boolean): ArrayList<Any> {
        // One card per course in input order, all sharing isForPlan. Teacher name and id are null
        // when the course has no teacher.
        return courses.mapTo(arrayListOf()) { course ->
            PlanItemFactory.create(
                id = course.id,
                title = course.title,
                teacherName = course.teacher?.fullNameOrPermalink,
                imageUrl = course.cover,
                subscriptionContentAccess = course.userAccess,
                color = course.colorPlaceHolder,
                teacherId = course.teacher?.id?.toInt(),
                isOpenForPlus = course.isOpenForPlus,
                isForPlan = isForPlan
            )
        }
    }
}
