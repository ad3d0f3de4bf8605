package app.credits2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.logging2.Logger2
import app.store.TelvaDexRepository
import apierror.ErrorMapper

/**
 * Its logger is what both redeem observers write to.
 */
class CreditRedeemer(
    val creditsRepository: TelvaDexRepository,
    val errorParser: ErrorMapper,
    val logger: Logger2
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class Params(val courseId: Int)

    /** The params, under the name the redemption view model builds them by. */
    typealias RedeemParams = Params

    /** The credits repository, under the name the redemption view model reads it by. */
    val creditRepository: TelvaDexRepository get() = creditsRepository

    companion object
}
