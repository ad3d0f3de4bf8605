package app.courses.mapper2

import com.apollographql.apollo3.api.ApolloResponse
import app.course3.TelvoNiaQuery
import app.mapper2.CourseMappers

internal object ProjectCommentsMapper :
    (ApolloResponse<TelvoNiaQuery.Data>) -> List<UserProject> {

    override fun invoke(apiResponse: ApolloResponse<TelvoNiaQuery.Data>): List<UserProject> {
        // Checked first, so ProjectsMapper runs only after miveRoProjects was found
        // non-null.
        if (apiResponse.hasErrors() || apiResponse.data?.miveRoProjects == null) {
            throw RuntimeException("Projects comments could not be retrieved from Apollo - GetProjectCommentsQuery")
        }

        return CourseMappers.ProjectsMapper.invoke(
            apiResponse.data?.miveRoProjects
        )
    }

}
