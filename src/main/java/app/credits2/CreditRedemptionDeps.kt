package app.credits2

import app.store.TelvaDexRepository
import apierror.ErrorMapper

/**
 * Plain holder of a credit pack repository and an error mapper.
 */
class CreditRedemptionDeps(
    val creditsRepository: TelvaDexRepository,
    val errorParser: ErrorMapper
)
