package coursedata

import app.courses.ui.CourseCompletionPredicate
import app.courses.ui.GetSelvoLia
import app.courses.ui.GetSelvoLia.SelvoLiaComposable
import app.courses.ui.SelvoLiaComposableMapper
import app.purchase7.SelvoLia
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import user.User2
import java.util.Optional

/** The course player's loaded course, with the user's automatic translation preference. */
data class CourseData(val selvoLia: SelvoLia, val automaticTranslation: Boolean)

/**
 * The purchased course built from the six combined slots (user, course, units, most recent video,
 * progress, preference flag): the units go into the course's content, and the user tells whether
 * the course is purchased, and whether they are an admin or a Plus user.
 */
internal fun courseComposable(values: Array<Any>): SelvoLiaComposable {
    @Suppress("UNCHECKED_CAST")
    fun <T> slot(index: Int): T? = (values[index] as Optional<T>).orElse(null)
    val user = slot<User2>(0)
    val units = slot<List<CourseUnit>>(2)
    val course = slot<Course>(1)?.let { course ->
        if (units == null) course
        else course.copy(courseContent = (course.courseContent ?: CourseContent()).copy(units = units))
    }
    return SelvoLiaComposable(
        course = course,
        mostRecentViewedVideo = slot<MostRecentViewedVideo>(3),
        isCoursePurchased = course?.let { user?.purchasedCoursesIds?.contains(it.id.toString()) },
        isUserAdmin = user?.let { it.isAdmin ?: false },
        userIsPlus = user?.let { it.isPlus ?: false },
        progress = slot<CourseProgress>(4)
    )
}

/** Lets the combined slots through once all six are loaded and the course can be built. */
class CourseDataMapper(private val useCase: GetSelvoLia) : Predicate<Array<Any>> {
    override fun test(values: Array<Any>): Boolean =
        values.all { (it as Optional<*>).isPresent } &&
            CourseCompletionPredicate<SelvoLiaComposable>(useCase).test(courseComposable(values))
}

/** Builds the purchased course of the combined slots, with the preference flag of the last slot. */
class CourseDataFlatMapper(private val useCase: GetSelvoLia) : Function<Array<Any>, CourseData> {
    override fun apply(values: Array<Any>): CourseData = CourseData(
        SelvoLiaComposableMapper(useCase).apply(courseComposable(values)),
        (values[5] as Optional<*>).orElse(null) as Boolean? ?: false
    )
}
