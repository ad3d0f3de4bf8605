package tracking

import app.logging2.Logger2

/**
 * Records each state a store purchase goes through, keyed by its order id, in the app log.
 */
class Analytics(private val logger: Logger2) {

    fun trackEvent(orderId: String, purchaseStatus: String, stateDetails: String = "") {
        logger.logTicketStatus(gpa = orderId, status = purchaseStatus, message = stateDetails)
    }
}
