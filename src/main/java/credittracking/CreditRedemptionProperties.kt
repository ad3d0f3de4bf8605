package credittracking

import app.credits.CreditRedemptionParams
import creditmapping.toEventParams

/** The event properties of a credit redemption, with [origin] when one is known. */
fun creditRedemptionProperties(redemption: CreditRedemptionParams, origin: String?): Array<Pair<String, Any?>> =
    redemption.toEventParams(origin)
