package app.plus2

/** The subscribe button row of the Plus plans, under the name the landing dialog reads it by. */
typealias PlusSubscribeButtonRow = PlusSubscriptionSubscribeButtonRow
