package app.tracking.providers

/** The destination of the campaign (marketing) events: the Customer.io one. */
typealias CampaignAnalyticsEvents = analytics.AppDestination
