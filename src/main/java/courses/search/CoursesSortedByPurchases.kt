/*
 * RxJava map step that takes a paginated response's courses and sorts them by purchase count,
 * highest first, via PurchasesCountOrder.
 */
package courses.search

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

object CoursesSortedByPurchases : Function<CoursesPaginatedResponse, List<Course>> {
    override fun apply(response: CoursesPaginatedResponse) = response.courses.sortedWith(PurchasesCountOrder())
}
