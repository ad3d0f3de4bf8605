package creditmapping

import app.credits.CreditRedemptionParams

/** The credit redemption's event parameters; a null [origin] is left out by the tracker. */
fun CreditRedemptionParams.toEventParams(origin: String?): Array<Pair<String, Any?>> = arrayOf(
    "available_credits" to availableCredits,
    "course_id" to courseId,
    "category_id" to categoryId,
    "area_ids" to areaIds,
    "course_type" to courseType,
    "audio_language" to audioLanguage,
    "price" to price,
    "sale_price" to salePriceUSA,
    "origin" to origin
)
