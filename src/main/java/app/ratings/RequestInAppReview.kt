package app.ratings

/**
 * The user agreed to rate the app: the store's in-app review flow is asked for.
 */
object RequestInAppReview : RatingsAction()
