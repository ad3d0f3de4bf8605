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
)
