/*
 * RxJava map step that sorts a course list by purchase count, highest first.
 */
package courses.search

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

object SortedByPurchases : Function<List<Course>, List<Course>> {

    override fun apply(courses: List<Course>) = courses.sortedWith(PurchasesCountComparator())
}
