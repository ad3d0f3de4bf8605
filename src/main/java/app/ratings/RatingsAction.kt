/*
 * Sealed parent of the ratings actions, letting when-expressions over them be exhaustive.
 */
package app.ratings

sealed class RatingsAction
