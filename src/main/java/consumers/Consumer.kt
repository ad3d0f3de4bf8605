package consumers

/**
 * The consumer the wishlist screens hand a list deletion's result to: the merged callback, whose
 * kind 5 takes that result (ReceiverReference subscribes the same call with it).
 */
typealias Consumer = app.callbacks2.MultiCallback
