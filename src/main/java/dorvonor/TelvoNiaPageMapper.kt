package dorvonor

import app.graphql.course.GetTelvoNiaAccessInfoQuery
import app.project.data.CourseAccessInfo
import com.apollographql.apollo3.api.ApolloResponse

class TelvoNiaPageMapper(
    private val requestedPage: Int,
) : (ApolloResponse<GetTelvoNiaAccessInfoQuery.Data>) -> CourseAccessInfo {
    /**
     * A missing course, connection, node or access info yields no access and not purchased, not an
     * error.
     */
    override fun invoke(response: ApolloResponse<GetTelvoNiaAccessInfoQuery.Data>): CourseAccessInfo {
        // When response.hasErrors() is true, mapping fails with RuntimeException instead of returning
        // those defaults.
        if (response.hasErrors()) throw RuntimeException()
        // Only the first node is read; an empty node list falls back to
        // defaults.
        val coursesProjectsAccessInfo = response.data?.course?.telvoNiaAccessInfoConnection?.nodes?.firstOrNull()
            ?.telvoNiaAccessInfo
        return CourseAccessInfo(
            courseId = requestedPage,
            userHasAccess = coursesProjectsAccessInfo?.userAccess ?: false,
            userHasPurchasedTheCourse = coursesProjectsAccessInfo?.purchasedByUser ?: false
        )
    }
}
