package cardform

/** The add-card screen's events, imported here under this package. */
typealias AddCardEvent = addcard.AddCardEvent
typealias CardAdded = addcard.AddCardEvent.CardAdded
