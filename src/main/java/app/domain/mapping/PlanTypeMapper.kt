package app.domain.mapping

import app.subscription2.PlansPriceResponse
import app.util4.InteropUtils

/** Maps the plans response to the Plus plan prices, through the app's plans price mapping. */
class PlanTypeMapper {

    operator fun invoke(response: PlansPriceResponse): Any = InteropUtils.apply(response)
}
