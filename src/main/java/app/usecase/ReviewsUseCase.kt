package app.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.category.CategoryLandingRepository

/**
 * The view model reads the repository; the error parser stays private. Its one member is the scheduler results are delivered on.
 */
class ReviewsUseCase(val repository: CategoryLandingRepository, private val errorParser: ErrorMapper)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
}
