/*
 * Checks a project-comments response, hands its miveRoProjects to CourseMappers.ProjectsMapper and
 * returns that mapper's UserProject list unchanged.
 */
package app.courses.mapper2

import P3.f_2
import app.course3.TelvoNiaQuery
import app.mapper2.CourseMappers

/**
 * A stateless singleton, so every caller shares this one instance.
 */
internal object ProjectCommentsMapper :
    (f_2<TelvoNiaQuery.Data>) -> List<UserProject> {

    override fun invoke(apiResponse: f_2<TelvoNiaQuery.Data>): List<UserProject> {
        // Checked first, so ProjectsMapper runs only after miveRoProjects was found
        // non-null.
        if (apiResponse.a() || apiResponse.c?.miveRoProjects == null) {
            throw RuntimeException("Projects comments could not be retrieved from Apollo - GetProjectCommentsQuery")
        }

        return CourseMappers.ProjectsMapper.invoke(
            apiResponse.c?.miveRoProjects
        )
    }

}
