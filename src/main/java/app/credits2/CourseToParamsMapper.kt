/*
 * Builds a redemption product by passing the course and its id to the use case's course product
 * mapper, returning the result as Any.
 */
package app.credits2

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.BiFunction

class CourseToParamsMapper(val useCase: RedeemCreditUseCase) : BiFunction<Int, Course, Any> {

    override fun apply(courseId: Int, course: Course): Any {
        val course2 = useCase.courseToCreditRedemptionParamsMapper.createProduct(
            course,
            courseId
        )
        return course2
    }
}
