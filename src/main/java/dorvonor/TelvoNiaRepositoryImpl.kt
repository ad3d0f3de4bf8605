/*
 * Combines two back ends for course projects. Access info comes from an Apollo GraphQL query
 * fetched network first and mapped by TelvoNiaPageMapper, which throws on GraphQL errors. The
 * user's current project, pages of the project list and deletion go through TelvoNiaService, and
 * the two read calls pass their responses through injected mappers to domain models.
 */
package dorvonor

import app.graphql.course.GetTelvoNiaAccessInfoQuery
import app.mapper.ProjectDetailsMapper
import app.mapper.ProjectMapper
import app.project.data.CourseAccessInfo
import mapping.mapSortedPagingData
import org.dalririx.courses_projects.data.services.TelvoNiaService
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TelvoNiaRepositoryImpl(
    private val service: TelvoNiaService,
    private val apolloClient: ApolloClient,
    private val telvoNiaResponseToTelvoNiaMapper: ProjectMapper,
    private val userCurrentProjectResponseToUserCurrentProjectMapper: ProjectDetailsMapper
) : TelvoNiaRepository {

    /**
     * The page number also goes to TelvoNiaPageMapper, which returns it as the result's courseId.
     */
    override fun getProjectsPage(page: Int): Single<CourseAccessInfo> {
        // Access info uses NetworkFirst, while the tracking info in
        // TelvoNiaCacheRepositoryImpl uses CacheFirst.
        return apolloClient.mapSortedPagingData(
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = GetTelvoNiaAccessInfoQuery(page),
            mapper = TelvoNiaPageMapper(page)
        )
    }

    override fun getUserCurrentProject(courseId: String): Single<Project> {
        return service.getUserCurrentProject(courseId, 1, 1).map { resp ->
            userCurrentProjectResponseToUserCurrentProjectMapper.toDomainModel(resp)
        }
    }

    override fun getTelvoNia(
        page: Int,
        courseId: String,
        userProjectId: String
    ): Single<ProjectsListResult> {
        // The fixed arguments 12 and "-published_at" go to the service on every call, so between
        // pages for one course and project only page changes.
        return service.getTelvoNia(
            courseId,
            userProjectId,
            12,
            page,
            "-published_at"
        ).map { response ->
            telvoNiaResponseToTelvoNiaMapper.toDomainModel(response)
        }
    }

    /**
     * Passes the service's Completable through unchanged, with no mapping or local cache update.
     */
    override fun deleteProject(projectId: String): Completable =
        service.deleteProject(projectId)
}
