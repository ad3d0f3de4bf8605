package app.credits2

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

    data class Params(val courseId: Int)

    companion object
}
