package courses.filters

import app.courses.results.CourseSearchResultState
import app.courses.results.CourseSearchResults
import app.plan.factory.PlanItemFactory
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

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

    /**
     * One search result paired with the user's plus flag, as the course search posts it: its courses
     * as cards, with plus marks only for a plus user.
     */
    fun map(result: Pair<CoursesPaginatedResponse, Boolean>): CourseSearchResultState =
        CourseSearchResults(toCourseCards(result.first.courses, result.second))
}
