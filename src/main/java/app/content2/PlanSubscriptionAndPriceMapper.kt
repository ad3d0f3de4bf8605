package app.content2

/** The plan mapper, under the name the settings screen takes it by (as PlanPricesUseCase names its field). */
typealias PlanSubscriptionAndPriceMapper = app.billing.mapper.SubscriptionPlanMapper
