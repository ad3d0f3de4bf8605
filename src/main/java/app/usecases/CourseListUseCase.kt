package app.usecases

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import projectapi.ProjectApi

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
}
