package unitmappers

import app.courses.ui.GetSelvoLia
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CourseUnit

/**
 * Prepares a course's units for the player; [kind] 9 marks each lesson video watched to within its
 * last seconds as complete (see GetSelvoLia.markNearlyComplete), in place.
 */
class UnitsTransformer(private val useCase: GetSelvoLia, private val kind: Int) : Function<List<CourseUnit>, List<CourseUnit>> {
    override fun apply(units: List<CourseUnit>): List<CourseUnit> {
        units.forEach { unit -> unit.lessons?.forEach { GetSelvoLia.markNearlyComplete(it.videoItem) } }
        return units
    }
}
