package app.credits2

import app.store.TelvaDexRepository
import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * Plain holder of a credit pack repository and an error mapper.
 */
class CreditRedemptionDeps(
    val creditsRepository: TelvaDexRepository,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: TelvaDexRepository get() = creditsRepository
}
