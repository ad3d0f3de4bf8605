package app.domain.mapping

/** The plan types and billing frequencies of the plans response, as the backend names them. */
class PlanTypeResponseToDomainMapper {

    enum class PlanType(val value: String) {
        PLUS("pro_plus"),
    }

    enum class BillingFrequency(val value: String) {
        MONTHLY("monthly"),
        YEARLY("yearly"),
    }
}
