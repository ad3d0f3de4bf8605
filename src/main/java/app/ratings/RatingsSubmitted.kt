/*
 * Ratings action singleton carrying no fields; its equality is by identity.
 */
package app.ratings

object RatingsSubmitted : RatingsAction()
