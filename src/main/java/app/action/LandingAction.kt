package app.action

/** What the landing's purchase area does next (open the course, hide the purchase, ...), under the name the landing view model posts it by. */
typealias LandingAction = PurchaseViewState
