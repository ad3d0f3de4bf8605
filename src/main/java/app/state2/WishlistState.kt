package app.state2

/**
 * The state of the wish-lists screen as its observer reads it: the lists view model posts it as a
 * ParcelableState (ParcelableEventObject when there are no lists, WishlistSuccessState with them).
 */
typealias WishlistState = ParcelableState
