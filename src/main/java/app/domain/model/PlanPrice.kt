package app.domain.model

/**
 * salePrice is a Float, so decimal amounts may round; currency travels alongside.
 */
data class PlanPrice(

    val planId: String,
    val planType: PlanType,

    val billingFrequency: String,
    val salePrice: Float,
    val currency: String,
) {
    /** A Plus plan's price: its kind gives the plan type. */
    constructor(planId: String, kind: PlanBillingKind, billingFrequency: String, salePrice: Float, currency: String) :
        this(planId, kind.planType, billingFrequency, salePrice, currency)

    /** The plan's id, type and sale price, under the names the Plus landing's tracking reads them by. */
    val id: String get() = planId
    val type: PlanType get() = planType
    val price: Float get() = salePrice
}
