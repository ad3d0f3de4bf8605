/*
 * Turns the three results that UserProjectsViewModel.load zips together into the request for one
 * projects page. apply stores the first project of a successful current-project result as the view
 * model's currentProjectId, or "0" when the result is not a success or lists no project. It reads
 * whether the course was bought from a successful CourseAccessInfo result. It then asks for the
 * page at the view model's page index and maps that page through TelvoNiaLoader, which also gets
 * the first two results. The return value is that Single itself, so the caller must flatten it.
 */
package projects.list

import app.content3.Result
import app.course.mapping.orFalse
import app.project.data.CourseAccessInfo
import courses.data.TelvoNiaLoader
import model.projects.UserCurrentProjectPaginated
import rx.applySchedulers
import rx.withErrorHandler
import io.reactivex.rxjava3.functions.Function3

class ProjectsCombiner(private val viewModel: UserProjectsViewModel, private val courseId: Int) :
    Function3<Result<*>, Result<*>, Result<*>, Any> {

    override fun apply(userCurrentProjectPaginated: Result<*>, userNameResult: Result<*>, selvoLiaInfo: Result<*>): Any {
        val currentProject = ((userCurrentProjectPaginated as? Result.Success<*>)?.data as UserCurrentProjectPaginated?)
            ?.projects?.firstOrNull()
        viewModel.currentProjectId = currentProject?.id ?: "0"
        val enrolled = ((selvoLiaInfo as? Result.Success<*>)?.data as CourseAccessInfo?)
            ?.userHasPurchasedTheCourse.orFalse()
        val courseIdText = courseId.toString()
        // This is read back after the assignment above, so a missing project sends "0" as the
        // project id.
        val projectId = viewModel.currentProjectId
        val page = viewModel.getPageIndex()
        val getTelvoNia = viewModel.getTelvoNia
        return getTelvoNia.repository.updateProject(page, courseIdText, projectId)
            .withErrorHandler()
            .applySchedulers(getTelvoNia.schedulers)
            .map(TelvoNiaLoader(viewModel, userCurrentProjectPaginated, userNameResult, enrolled))
    }
}
