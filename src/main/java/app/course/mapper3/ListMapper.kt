package app.course.mapper3

import app.courses4.GetPurchasedCoursesByUserIdQuery
import app.course.mapping2.CourseMappers2
import com.apollographql.apollo3.api.ApolloResponse

object ListMapper : (ApolloResponse<GetPurchasedCoursesByUserIdQuery.PurchasedCoursesData>) -> List<*> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): ListMapper = this

    override fun invoke(response: ApolloResponse<GetPurchasedCoursesByUserIdQuery.PurchasedCoursesData>): List<*> {
        // Errors fail the whole call. The possibly null node list goes straight to
        // purchasedCoursesMapper.
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        return CourseMappers2.courseListMapper(response.data?.courses?.nodes)
    }
}
