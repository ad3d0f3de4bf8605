package app.domain.mapping

import app.subscription2.PlansPriceResponse
import app.util4.InteropUtils

/** Maps the plans response to the Plus plan prices, through the app's plans price mapping. */
class PlanTypeMapper {

    /** The plan prices of the response, in its order; plans of other kinds are left out. */
    operator fun invoke(response: PlansPriceResponse): List<*> = InteropUtils.apply(response) as List<*>
}
