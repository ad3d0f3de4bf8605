package dorvonor

import app.graphql.course.GetTelvoNiaAccessInfoQuery
import app.mapper.ProjectDetailsMapper
import app.mapper.ProjectMapper
import app.project.data.CourseAccessInfo
import mapping.mapSortedPagingData
import org.dalririx.courses_projects.data.services.TelvoNiaService

class TelvoNiaRepositoryImpl(
    private val service: TelvoNiaService,
    private val apolloClient: O3.b_2,
    private val telvoNiaResponseToTelvoNiaMapper: ProjectMapper,
    private val userCurrentProjectResponseToUserCurrentProjectMapper: ProjectDetailsMapper
) : TelvoNiaRepository {

    override fun getProjectsPage(page: Int): Da.o_2<CourseAccessInfo> {
        // Access info uses NetworkFirst, while the tracking info in
        // TelvoNiaCacheRepositoryImpl uses CacheFirst.
        return apolloClient.mapSortedPagingData(
            fetchPolicy = V3.g_2.NetworkFirst,
            query = GetTelvoNiaAccessInfoQuery(page),
            mapper = TelvoNiaPageMapper(page)
        )
    }

    override fun getUserCurrentProject(courseId: String): Da.o_2<Project> {
        return service.getUserCurrentProject(courseId, 1, 1).f { resp ->
            userCurrentProjectResponseToUserCurrentProjectMapper.toDomainModel(resp)
        }
    }

    override fun getTelvoNia(
        page: Int,
        courseId: String,
        userProjectId: String
    ): Da.o_2<ProjectsListResult> {
        // The 12 and the sort string are fixed here; callers choose only page, course and user
        // project.
        return service.getTelvoNia(
            courseId,
            userProjectId,
            12,
            page,
            "-published_at"
        ).f { response ->
            telvoNiaResponseToTelvoNiaMapper.toDomainModel(response)
        }
    }

    override fun deleteProject(projectId: String): ra.b_2 =
        service.deleteProject(projectId)
}
