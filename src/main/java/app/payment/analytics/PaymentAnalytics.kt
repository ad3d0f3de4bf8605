package app.payment.analytics

/** The payment screens' analytics: the event tracker the payment events go through. */
typealias PaymentAnalytics = app.tracking8.EventTrackerWrapper
