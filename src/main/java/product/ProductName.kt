package product

import app.domain.model.PlanType
import app.payment.analytics.PlanTypeMapper

/** A plan's product name in the purchase events: its billing period's tracking value. */
fun PlanType.toProductName(): String = PlanTypeMapper.toTrackingValue(this)
