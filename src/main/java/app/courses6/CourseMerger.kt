/*
 * Overlays per-course fields onto a list of courses, and can serve as an RxJava BiFunction. Each
 * course keeps its order and its other data, while eleven fields come from the map entry under its
 * id.
 */
package app.courses6

import io.reactivex.rxjava3.functions.BiFunction
import org.dalririx.courses_core.domain.entities.Course

internal object CourseMerger : BiFunction<List<Course>, Map<Int, Course>, List<Course>> {
  /**
   * A course with no entry in the map gets null in all eleven of these fields.
   */
  override fun apply(courses: List<Course>, course: Map<Int, Course>) = courses.map {
    it.copy(
      isHighlighted = course[it.id]?.isHighlighted,
      purchasesCount = course[it.id]?.purchasesCount,
      votesUpRate = course[it.id]?.votesUpRate,
      votesUpCount = course[it.id]?.votesUpCount,
      aasmState = course[it.id]?.aasmState,
      isTopSales = course[it.id]?.isTopSales,
      startsAt = course[it.id]?.startsAt,
      overallVideoDuration = course[it.id]?.overallVideoDuration,
      realTier = course[it.id]?.realTier,
      tierInApp = course[it.id]?.tierInApp,
      openForPlusUntil = course[it.id]?.openForPlusUntil
    )
  }
}
