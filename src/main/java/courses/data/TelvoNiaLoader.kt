/*
 * One Rx function with two jobs, chosen by the constructor that built it. Built from the courses
 * repository (kind 0), it is a search error fallback: with mostRecent it emits an empty page, and
 * otherwise it reloads cached course states. Built from the projects view model (kind 1), it reads
 * its input as a Result, sets the model's page size and paging header, calls loadProjects when a
 * Result has failed, and posts list rows to mutableProjects. The shared fields owner, first,
 * second and flag hold different things in each mode, and apply casts them to match kind.
 */
package courses.data

import app.content3.PageInfo
import app.content3.Result
import app.url.ImageUrlResolver
import app.course.mapping.orFalse
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import model.projects.TelvoNiaPaginated
import model.projects.UserCurrentProjectPaginated
import projects.list.UserProjectsViewModel
import app.dorvonor.EmptyStateRow
import app.dorvonor.ProjectItemRow
import app.dorvonor.ProjectsTitleRow
import projects2.InitialContentSuccessState
import app.util.unboxOrZero
import app.paging.Labeled
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TelvoNiaLoader : Function<Any, Any> {
    /**
     * 0 when the repository constructor is used and 1 when the view model constructor is used, and
     * it selects the branch of apply.
     */
    val kind: Int
    val owner: Any
    val first: Any
    val second: Any
    val flag: Boolean

    constructor(
        showDemoTelvoNia: UserProjectsViewModel,
        telvoNiaPaginatedState: Result<*>,
        currentProjectsPaginatedState: Result<*>,
        areProjectsEnabled: Boolean
    ) {
        kind = 1
        owner = showDemoTelvoNia
        first = telvoNiaPaginatedState
        second = currentProjectsPaginatedState
        flag = areProjectsEnabled
    }

    constructor(
        mostRecent: Boolean,
        repository: CoursesRepositoryImpl,
        categoriesIds: List<*>,
        areaIds: List<*>
    ) {
        kind = 0
        flag = mostRecent
        owner = repository
        first = categoriesIds
        second = areaIds
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                // With mostRecent, the error is dropped and an empty page is emitted without
                // touching the cache. Otherwise cached course states for the category and area ids
                // are reloaded and rebuilt by EmptyOrPageMapper.PAGE.
                if (flag) {
                    Single.just(
                        CoursesPaginatedResponse(
                            emptyList(),
                            PageInfo()
                        )
                    )
                } else {
                    (owner as CoursesRepositoryImpl).cacheDataSource.updateCourseStates(
                        first as List<*>,
                        second as List<*>,
                    ).map(EmptyOrPageMapper.PAGE)
                }
            }

            else -> {
                // Only a Success whose value is a TelvoNiaPaginated supplies the projects page,
                // and any other Result leaves it null.
                val resultTelvoNiaPaginated = t as Result<*>

                val showDemoTelvoNia = owner as UserProjectsViewModel

                val currentProjectsState = first as Result<*>
                // first is read as a Result, and only a Success yields a first project for the
                // review row; otherwise maybeCurrentProject is null.
                val currentProjectsPaginated =
                    (currentProjectsState as? Result.Success)?.value as UserCurrentProjectPaginated?
                val maybeCurrentProject = currentProjectsPaginated?.projects?.firstOrNull()

                // second is read as a Success holding the current project id, and any other value
                // gives a null id.
                val coursesProjects =
                    (resultTelvoNiaPaginated as? Result.Success)?.value as TelvoNiaPaginated?
                val currentProjectId = (second as? Result.Success<*>)?.value as String?

                showDemoTelvoNia.pageSize = coursesProjects?.totalProjectsCount.unboxOrZero()
                // A Failure in the input or in first triggers loadProjects, but the rows below are
                // still built and posted from whatever data exists.
                if (currentProjectsState is Result.Failure || resultTelvoNiaPaginated is Result.Failure) {
                    showDemoTelvoNia.loadProjects()
                }
                // Uses the page's end cursor, or "" when there is no page, and passes hasNextPage
                // through orFalse.
                showDemoTelvoNia.setUserHeader(
                    coursesProjects?.pageInfo?.endCursor ?: "",
                    false,
                    coursesProjects?.pageInfo?.hasNextPage.orFalse(),
                    false
                )
                val projectsLiveData = showDemoTelvoNia.mutableProjects
                val totalCount = coursesProjects?.totalProjectsCount.unboxOrZero()
                val projectsPage = coursesProjects?.projects ?: emptyList()
                val projectMapper = showDemoTelvoNia.projectMapper

                // Rows keep a fixed order: whatever addReviewRow adds, then a title row with the
                // total count, then either one EmptyStateRow or one ProjectItemRow per project.
                // For example, a page of 3 projects gives the title row followed by 3 item rows.
                val result = ArrayList<Labeled>()
                projectMapper.addReviewRow(result, maybeCurrentProject, currentProjectId, flag)
                result.add(ProjectsTitleRow(totalCount))
                if (projectsPage.isEmpty()) {
                    result.add(EmptyStateRow())
                } else {
                    // Each item keeps the project id and a cover URL resolved at HIGH quality from
                    // the cover public id.
                    result.addAll(projectsPage.map {
                        ProjectItemRow(
                            it.id,
                            projectMapper.imageUrlResolver.resolve(it.coverPublicId, ImageUrlResolver.Quality.HIGH)
                        )
                    })
                }

                // All rows go out together in a single InitialContentSuccessState.
                projectsLiveData.setValue(
                    InitialContentSuccessState(result)
                )
                // Kind 1 returns Unit, so the rows reach observers only through mutableProjects.
                Unit
            }
        }
    }


}
