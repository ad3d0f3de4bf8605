package app.courses.ui

import apierror.ErrorMapper
import app.resources.providers.LabelResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class SelvoLiaUseCase(
    val selvoLiaRepository: LabelResourceProvider,
    val errorParser: ErrorMapper
) { 
    /**
     * Params wraps only the id and is compared by value.
     */
    data class Params(val id: Int)

    /** The repository that marks units and lessons completed, as the course content calls it. */
    val repository: LabelResourceProvider get() = selvoLiaRepository

    /** Where the completion results are delivered: the main thread. */
    val postExecutionThread: Scheduler get() = AndroidSchedulers.mainThread()
}
