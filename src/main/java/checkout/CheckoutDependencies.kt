package checkout

import apierror.ErrorMapper
import app.plan.contract.PlanRepository

/**
 * Holds the plan repository and error mapper as one bundle.
 */
class CheckoutDependencies(
    val cartRepository: PlanRepository,
    val errorParser: ErrorMapper,
)
