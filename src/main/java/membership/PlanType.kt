package membership

/** The billing period of a plan, under the name this package imports it by. */
typealias PlanType = app.domain.model.PlanType
