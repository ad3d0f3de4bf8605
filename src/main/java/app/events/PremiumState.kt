package app.events

/** The course player's premium state: the course states, starting from Idle. */
typealias PremiumState = app.events4.SelvoLiaStateBase
