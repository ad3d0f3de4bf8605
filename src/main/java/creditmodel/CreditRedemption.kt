package creditmodel

/** A credit redemption for a course, under the name the redemption observers import it by. */
typealias CreditRedemption = app.credits.CreditRedemptionParams
