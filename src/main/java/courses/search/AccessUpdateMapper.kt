/*
 * Used as an RxJava flatMap step: each course list goes to the use case's sendBatch, and the
 * Single that call returns replaces the list.
 */
package courses.search

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

class AccessUpdateMapper(private val useCase: CoursesSearchUseCase) :
    Function<List<Course>, Single<List<Course>>> {
    override fun apply(courses: List<Course>): Single<List<Course>> {
        return useCase.updateUserHasAccessInfo.sendBatch(courses)
    }

}
