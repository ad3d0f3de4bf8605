package app.usecases

import org.koin.core.context.GlobalContext
import app.courses.tracking.CoursesTracker
import app.courses.api.CourseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import projectapi.ProjectApi
import io.reactivex.rxjava3.functions.Function

/**
 * Only a ProjectApi and an ErrorMapper; no operations are declared.
 */
class CourseListUseCase(
    val repository: ProjectApi,
    val errorParser: ErrorMapper,
)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /** The projects API, under the name the projects tab's load-more reads it by. */
    val api: ProjectApi get() = repository

    /** Where a project's course is read from, for the project menu's tracking. */
    val courseSource: CourseRepository by lazy { GlobalContext.get().get<CourseRepository>() }

    /** The project events' tracker. */
    val projectsTracker: CoursesTracker by lazy { GlobalContext.get().get<CoursesTracker>() }

    /** A projects page goes on as the API returns it; its reader takes it apart. */
    val mapper: Function<Any, Any> = Function { page -> page }
}
